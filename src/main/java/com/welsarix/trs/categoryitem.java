/*
 * Builds a rounded card panel that shows a title above a list of key/value rows. `_initialize`
 * stores the parent, title and item list, then builds the header, which styles the panel and the
 * title label once. `_buildrows` lays the rows out from the panel's current width, so the panel
 * should be sized first; it can be called again to rebuild the layout. `_getpanel` hands the panel
 * to the caller for placement.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class categoryitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by the first instance and shared by every later
     * one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first initialize; repeat calls keep the existing
        // one but still rerun the globals step below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.categoryitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run `_class_globals`, resetting the fields before `_initialize` assigns
        // its arguments.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", categoryitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _parent = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public String _title = "";
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _main_2 = null;
public com.welsarix.trs.starter _starter = null;
public com.welsarix.trs.kepservice _kepservice = null;
public com.welsarix.trs.xuiassets _xuiassets = null;
public com.welsarix.trs.settingsactivity _settingsactivity = null;
public com.welsarix.trs.wizardactivity _wizardactivity = null;
public com.welsarix.trs.remotecodesactivity _remotecodesactivity = null;
public com.welsarix.trs.ehsadminactivity _ehsadminactivity = null;
public com.welsarix.trs.ehsusersactivity _ehsusersactivity = null;
public com.welsarix.trs.xcipher _xcipher = null;
public com.welsarix.trs.xuiviewsutils _xuiviewsutils = null;

public String _class_globals() throws Exception{
// These are fresh, uninitialized wrappers; `_buildheader` initializes the panel and title label.
_parent = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_title = "";
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String _initialize(BA ba,Object _parent,String _title,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
innerInitialize(ba);
this._parent = _parent;
this._title = _title;
this._items = _items;
// The header must be built before `_buildrows`, which adds the title label to the panel and reads
// the panel's width.
_buildheader();
return "";
}
public String  _buildheader() throws Exception{
_panel.Initialize(ba,"");
// The panel gets a white drawable built from two dip sizes and the shared text colour.
_panel.setBackground((android.graphics.drawable.Drawable)(_xuiassets._createcolordrawable(ba,__c.Colors.White,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (1)),_xuiassets._textcolor).getObject()));
_titlelabel.Initialize(ba,"");
_xuiassets._stylecaptionlabel(ba,_titlelabel);
_titlelabel.setText(BA.ObjectToCharSequence(_title));
_titlelabel.setGravity(__c.Gravity.CENTER);
// The title gets white text on a background in the shared text colour, set next.
_titlelabel.setTextColor(__c.Colors.White);
// only the top corners of the title are rounded
_xuiassets._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_titlelabel.getObject()))),new float[]{(float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (10))),(float) (0),(float) (0)},_xuiassets._textcolor);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Rebuilds every child of the panel, using `_v` as the running top offset of the next view.
 */
public String  _buildrows() throws Exception{
int _v = 0;
int _width = 0;
anywheresoftware.b4a.objects.LabelWrapper _pos = null;
anywheresoftware.b4a.objects.LabelWrapper _value = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_v = (int) (0);
_width = _panel.getWidth();
// Clearing first lets the method be called again without duplicating rows; the title is removed
// too, so it is re-added at the top.
_panel.RemoveAllViews();
_panel.AddView((android.view.View)(_titlelabel.getObject()),(int) (0),(int) (0),_panel.getWidth(),__c.DipToCurrent((int) (40)));
// The first row starts just below the 40dip title.
_v = (int) (_v+__c.DipToCurrent((int) (40)));
{
final int step5 = 1;
// With an empty list the limit is -1, so the loop is skipped and only the title remains.
final int limit5 = (int) (_items.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_pos = new anywheresoftware.b4a.objects.LabelWrapper();
_value = new anywheresoftware.b4a.objects.LabelWrapper();
_pos.Initialize(ba,"");
_xuiassets._stylecaptionlabel(ba,_pos);
_pos.setGravity((int) (__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL));
// Each list entry must be a `java.util.Map`; the left label shows its "Key" entry and the right
// label its "Value" entry.
_pos.setText(BA.ObjectToCharSequence(BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_items.Get(_i))))).Get((Object)("Key")))));
_value.Initialize(ba,"");
_xuiassets._stylecaptionlabel(ba,_value);
_value.setGravity(__c.Gravity.CENTER);
_value.setText(BA.ObjectToCharSequence(BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_items.Get(_i))))).Get((Object)("Value")))));
// Two columns split at half the width: with a 400px panel at density 1, the key label sits at x=10
// and the value label at x=200, each 180px wide and 35px tall.
_panel.AddView((android.view.View)(_pos.getObject()),__c.DipToCurrent((int) (10)),_v,(int) ((_width/(double)2)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (35)));
_panel.AddView((android.view.View)(_value.getObject()),(int) ((_width/(double)2)),_v,(int) ((_width/(double)2)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (35)));
// Each row takes 45dip: 35 for the labels plus a 10dip gap.
_v = (int) (_v+__c.DipToCurrent((int) (45)));
if (_i<_items.getSize()-1) { 
// separator line below every row except the last
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setBackground((android.graphics.drawable.Drawable)(_xuiassets._setcolordrawable(ba,__c.Colors.DarkGray).getObject()));
// The separator spans the full width, 5dip below the key label's bottom, which puts it in the
// middle of the 10dip gap.
_panel.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pos.getObject()))))+__c.DipToCurrent((int) (5))),_width,__c.DipToCurrent((int) (1)));
 };
 }
};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// The sender is recorded, but every sub name reports not found, so no sub is dispatched by name
// through this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
