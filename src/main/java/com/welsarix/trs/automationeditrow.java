/*
 * Builds one row of an automation list: a panel holding a title label with the automation's name
 * plus Remove and Edit buttons. `_initialize` stores the event target, the prefix and the item
 * map, then styles the views. `_layoutcontents` places them using the panel's current width.
 * Clicking Edit passes the item map to `<prefix>_Edit` on the target. Clicking Remove asks for
 * confirmation, calls the starter's `_removeautomation` with the map's "Name", then raises
 * `<prefix>_Removed`.
 */
package com.welsarix.trs;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class automationeditrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub lookup table; it is loaded only by the first
     * instance that initializes.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _eventtarget = null;
    public String _eventprefix = "";
    public PanelWrapper _panel = null;
    public LabelWrapper _lbltitle = null;
    public ButtonWrapper _removebutton = null;
    public ButtonWrapper _editbutton = null;
    public Map _itemmap = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public kepservice _kepservice = null;
    public xuiassets _xuiassets = null;
    public settingsactivity _settingsactivity = null;
    public wizardactivity _wizardactivity = null;
    public remotecodesactivity _remotecodesactivity = null;
    public ehsadminactivity _ehsadminactivity = null;
    public ehsusersactivity _ehsusersactivity = null;
    public xcipher _xcipher = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates this instance's BA only once, then runs `_class_globals` to reset the fields to
     * fresh wrappers, by reflection in shell mode or through `raiseEvent2` otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.automationeditrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.welsarix.trs.automationeditrow.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception{
_eventtarget = new Object();
_eventprefix = "";
_panel = new PanelWrapper();
_lbltitle = new LabelWrapper();
_removebutton = new ButtonWrapper();
_editbutton = new ButtonWrapper();
_itemmap = new Map();
return "";
}
public String  _edit_click() throws Exception{
if (Common.SubExists(ba,_eventtarget,_eventprefix+"_Edit")) { 
Common.CallSubNew2(ba,_eventtarget,_eventprefix+"_Edit",(Object)(_itemmap));
 };
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Must run before any other member, because it creates the BA and the views that the click
 * handlers and `_layoutcontents` use. `_itemmap` is expected to hold a "Name" entry, which is
 * shown as the title and later passed to the remove call.
 */
public String  _initialize(BA _ba,Object _target,String _prefix,Map _itemmap) throws Exception{
innerInitialize(_ba);
ColorDrawable _cd = null;
_eventtarget = _target;
_eventprefix = _prefix;
this._itemmap = _itemmap;
// An empty event name means the panel raises no events.
_panel.Initialize(ba,"");
_cd = new ColorDrawable();
// Gives the panel a transparent fill, corners of 5 dip and a 2 dip border in the app's back color.
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (2)),_xuiassets._backcolor);
_panel.setBackground(_cd.getObject());
_lbltitle.Initialize(ba,"");
_lbltitle.setTypeface(_xuiassets._apptypeface.getObject());
_lbltitle.setGravity(Common.Gravity.CENTER);
_lbltitle.setEllipsize("END");
_lbltitle.setText(BA.ObjectToCharSequence(BA.ObjectToString(_itemmap.Get((Object)("Name")))));
_lbltitle.setTextSize((float) (15));
_cd = new ColorDrawable();
// The title gets a solid back-color fill with corners of 5 dip, so the white text reads against
// it.
_cd.Initialize(_xuiassets._backcolor,Common.DipToCurrent((int) (5)));
_lbltitle.setBackground(_cd.getObject());
_lbltitle.setTextColor(Common.Colors.White);
// The event name "Remove" routes this button's clicks to `_remove_click`, just as "Edit" routes
// the other button to `_edit_click`.
_removebutton.Initialize(ba,"Remove");
_xuiassets._applybuttonstyle(ba,_removebutton);
// Text is built from two spans: the app typeface at size 14 for the word, then a FontAwesome
// character at size 18, both red.
_removebutton.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(_xuiassets._apptypeface.getObject()).Color(Common.Colors.Red).Size((int) (14)).Append(BA.ObjectToCharSequence("حذف ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Color(Common.Colors.Red).Size((int) (18)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf014)))).PopAll().getObject()));
_editbutton.Initialize(ba,"Edit");
_xuiassets._applybuttonstyle(ba,_editbutton);
_editbutton.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Color(_xuiassets._backcolor).Size((int) (14)).Typeface(_xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("ویرایش ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (18)).Color(_xuiassets._backcolor).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf040)))).PopAll().getObject()));
return "";
}
/**
 * Reads the panel's width at call time, so the panel should already be sized. It removes all views
 * first, so calling it again after a resize re-adds the three views and does not duplicate them.
 */
public String  _layoutcontents() throws Exception{
int _width = 0;
_panel.RemoveAllViews();
_width = _panel.getWidth();
_panel.AddView((View)(_lbltitle.getObject()),(int) (0),(int) (0),_width,Common.DipToCurrent((int) (30)));
// Two buttons side by side below the title, each taking half of the width
_panel.AddView((View)(_removebutton.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (40)),(int) (_width/(double)2-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
// At a scale of 1 dip per pixel and a width of 400, Remove sits at x=10 with width 190 and Edit at
// x=210 with width 180, both at y=40 with height 50.
_panel.AddView((View)(_editbutton.getObject()),(int) (Common.DipToCurrent((int) (10))+_width/(double)2),Common.DipToCurrent((int) (40)),(int) (_width/(double)2-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Starts the resumable sub; the first `resume` runs until the dialog is shown, then returns
 * control to the caller.
 */
public void  _remove_click() throws Exception{
ResumableSub_Remove_Click rsub = new ResumableSub_Remove_Click(this);
rsub.resume(ba, null);
}
// Asks for confirmation, then removes the automation and notifies the event target
public static class ResumableSub_Remove_Click extends BA.ResumableSub {
public ResumableSub_Remove_Click(com.welsarix.trs.automationeditrow parent) {
this.parent = parent;
}
com.welsarix.trs.automationeditrow  parent;
/**
 * Holds the dialog response once state 11 has read it from the event result.
 */
int _result = 0;
CSBuilder _csb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // Each case sets the next state before doing its work. The path is 0 (show the dialog
            // and wait), 11 (read the result), 1 (test for POSITIVE), 3 (remove), 4 and 6 (raise
            // Removed if the sub exists), 9, 10, then -1 to finish.
            case -1:
return;

case 0:
this.state = 1;
_csb = new CSBuilder();
_csb.Initialize().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (30)).Color(Common.Colors.Red).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf014)))).Pop().Append(BA.ObjectToCharSequence("\n")).Typeface(parent._xuiassets._apptypeface.getObject()).Size((int) (14)).Color(Common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Append(BA.ObjectToCharSequence("آیا میخواهید اتوماسیون '")).Append(BA.ObjectToCharSequence(BA.ObjectToString(parent._itemmap.Get((Object)("Name"))))).Append(BA.ObjectToCharSequence("' را حذف کنید؟")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(_csb.getObject()),BA.ObjectToCharSequence(""),"بله","","خیر",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),ba,true);
// Suspends this sub until the `msgbox_result` event arrives. It is resumed in state 11 with the
// dialog response in `result[0]`.
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 10;
// Any answer other than the positive button skips straight to state 10, so nothing is removed.
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Removes by the "Name" value, so items sharing a name are not told apart here.
parent._starter._removeautomation(BA.ObjectToString(parent._itemmap.Get((Object)("Name"))));
break;

case 4:
this.state = 9;
// The `_Removed` event is optional. When the target has no such sub, the removal still happens,
// just silently.
if (Common.SubExists(ba,parent._eventtarget,parent._eventprefix+"_Removed")) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
Common.CallSubNew(ba,parent._eventtarget,parent._eventprefix+"_Removed");
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void  _msgbox_result(int _result) throws Exception{
}
}
