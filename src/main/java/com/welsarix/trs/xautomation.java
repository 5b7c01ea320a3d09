/*
 * Builds a panel listing the entries of the shared starter._client_automation list, one editable
 * row per entry inside a scroll view, with an Add button above it. Clicks and row events are
 * passed on to the parent object by calling subs whose names are the event-name prefix plus
 * "_Form", "_Edit" or "_Refresh", and only when the parent has such a sub. Callers must call
 * _initialize first, which creates the views and fixes the scroll height, then size the panel and
 * call _loadrows, which reads the panel's width and height to place everything.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xautomation extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    /**
     * Static, so all instances share one sub lookup table, filled on the first instance's
     * initialization.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _panel = null;
    public Object _parent = null;
    public String _eventname = "";
    public ButtonWrapper _cmdadd = null;
    public ScrollViewWrapper _scroller = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public kepservice _kepservice = null;
    public xuiassets _uiassets = null;
    public settingsactivity _settingsactivity = null;
    public wizardactivity _wizardactivity = null;
    public remotecodesactivity _remotecodesactivity = null;
    public ehsadminactivity _ehsadminactivity = null;
    public ehsusersactivity _ehsusersactivity = null;
    public xcipher _xcipher = null;
    public xuiviewsutils _uiviewsutils = null;

	 private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so repeated initialization keeps the same one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xautomation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", xautomation.class).invoke(this, new Object[] {null});
			return;
		}
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * The button is initialized with event name "Add", so its clicks arrive here.
 */
public String  _add_click() throws Exception{
        if (Common.SubExists(ba, _parent,_eventname + "_Form")) 
		Common.CallSubNew(ba, _parent,_eventname + "_Form");
		return "";
}
/**
 * Rows are created with prefix "ARow" and this object as parent, so a row's Edit event lands here
 * with its item map and is passed through unchanged.
 */
public String  _arow_edit(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
 if (Common.SubExists(ba, _parent,_eventname + "_Edit")) 
		Common.CallSubNew2(ba, _parent,_eventname + "_Edit", _item);
		return "";
}
/**
 * This panel does not rebuild its rows itself; the parent is asked to refresh.
 */
public String  _arow_removed() throws Exception{
 if (Common.SubExists(ba, _parent,_eventname + "_Refresh")) 
		Common.CallSubNew(ba, _parent,_eventname + "_Refresh");
		return "";
}
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_parent = new Object();
_eventname = "";
_cmdadd = new ButtonWrapper();
_scroller = new ScrollViewWrapper();
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _initialize(BA _ba,Object _par,String _evtname) throws Exception{
innerInitialize(_ba);
_parent = _par;
_eventname = _evtname;
_panel.Initialize(ba,"");
_cmdadd.Initialize(ba,"Add");
xuiassets._applybuttonstyle(ba, _cmdadd);
// The label text is a 14-size run in the app typeface followed by a 20-size FontAwesome glyph,
// both in the back color.
_cmdadd.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._backcolor).Size(14).Append(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0648\u062f\u0646 \u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646 ")).Pop().Size(20).Color(xuiassets._backcolor).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61543)))).PopAll().getObject()));
// _trows is size minus one, so the loop runs once per entry; with an empty list it is -1 and the
// height stays 0.
int _trows = starter._client_automation.getSize()-1;
int _viewheight = 0;
// the scroll area needs room for every row plus its gutter
for (int _i = 0; _i <= _trows; _i++) {
// Each row takes 110 dip, a 100 dip row plus a 10 dip gap; three entries give 330 dip.
_viewheight += Common.DipToCurrent(110);
}
// The scroll height is fixed here; _loadrows does not resize it.
_scroller.Initialize(ba,_viewheight);
return "";
}
public String  _loadrows() throws Exception{
int _panelw = _panel.getWidth();
int _panelh = _panel.getHeight();
// A 180 dip button at width minus 190 leaves a 10 dip right margin.
_panel.AddView(_cmdadd.getObject(),_panelw-Common.DipToCurrent(190),Common.DipToCurrent(10),Common.DipToCurrent(180),Common.DipToCurrent(40));
// The scroller starts 20 dip below the button's bottom edge at 50, and its height of panel height
// minus 80 leaves a 10 dip bottom margin.
_panel.AddView(_scroller.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(70),_panelw-Common.DipToCurrent(20),_panelh-Common.DipToCurrent(80));
List _list1 = new List();
// The shared list itself is iterated, not a copy.
_list1 = starter._client_automation;
// vertical position of the next row inside the scroller
int _top = Common.DipToCurrent(10);
final int limit9 = _list1.getSize()-1;
for (int _c = 0; _c <= limit9; _c++) {
automationeditrow _roweditor = new automationeditrow();
_roweditor._initialize(ba,this,"ARow",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list1.Get(_c)));
_scroller.getPanel().AddView(_roweditor._getpanel().getObject(),Common.DipToCurrent(10),_top,_panelw-Common.DipToCurrent(40),Common.DipToCurrent(100));
// Layout runs after the row panel has been added with its size.
_roweditor._layoutcontents();
_top += Common.DipToCurrent(110);
}
return "";
}

@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// Only the sender is recorded; no sub is resolved here, so dispatch relies on the htSubs table.
return BA.SubDelegator.SubNotFound;
}
}
