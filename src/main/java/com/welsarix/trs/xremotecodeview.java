/*
 * Builds a card-style row that shows one starter._remcodes record: a centered title label, three
 * status labels, Edit and Remove icon buttons and a thin divider, all on one panel. _initialize
 * stores the callback target, event-name prefix and record, then _initviews creates and styles
 * every view. The caller must then size the panel from _getpanel and call _layoutpanel, which
 * positions everything from the panel's current width. Button clicks are forwarded to the callback
 * as delayed "<eventname>_Edit" or "<eventname>_Remove" calls that carry the record.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xremotecodeview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, and fills the static htSubs table on the first
     * instance so later instances reuse it. Then it runs _class_globals, by reflection in shell
     * mode and otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xremotecodeview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", xremotecodeview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
/**
 * Object whose subs receive the Edit and Remove events. It is replaced in _initialize.
 */
public Object _callback = null;
/**
 * Prefix for the callback sub names, e.g. "Row" gives Row_Edit and Row_Remove.
 */
public String _eventname = "";
public anywheresoftware.b4a.objects.LabelWrapper _iplabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _f0label = null;
public anywheresoftware.b4a.objects.LabelWrapper _f1label = null;
public anywheresoftware.b4a.objects.LabelWrapper _f2label = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _removebutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _divider = null;
/**
 * Record displayed by the labels and passed back as the only argument of both events.
 */
public com.welsarix.trs.starter._remcodes _remcodes = null;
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
/**
 * Resets every field to a fresh, uninitialized wrapper and _remcodes to an empty record. It runs
 * inside innerInitialize, so anything assigned before that call would be overwritten.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_callback = new Object();
_eventname = "";
_iplabel = new anywheresoftware.b4a.objects.LabelWrapper();
_f0label = new anywheresoftware.b4a.objects.LabelWrapper();
_f1label = new anywheresoftware.b4a.objects.LabelWrapper();
_f2label = new anywheresoftware.b4a.objects.LabelWrapper();
_editbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_removebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_divider = new anywheresoftware.b4a.objects.LabelWrapper();
_remcodes = new com.welsarix.trs.starter._remcodes();
return "";
}
/**
 * Runs on an Edit click because the button was initialized with event name "Edit". SubExists makes
 * a missing handler a silent no-op, and CallSubDelayed2 queues the call rather than running it
 * inside the click.
 */
public String  _edit_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Edit")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_Edit",(Object)(_remcodes));
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Only creates and styles the views and fills their text. None is placed on the panel until
 * _layoutpanel. The labels use an empty event name, so they raise no events.
 */
public String  _initviews() throws Exception{
_panel.Initialize(ba,"");
_iplabel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_iplabel);
_iplabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title comes from starter's lookup on the record's IP, not from the raw value.
_iplabel.setText(BA.ObjectToCharSequence(starter._gettitlebyip(_remcodes.IP)));
_f0label.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_f0label);
_f0label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.VCENTER+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_f0label.setText(BA.ObjectToCharSequence("F0: "+xuiassets._translatestatus2(ba,_remcodes.F0)));
_f1label.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_f1label);
_f1label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.VCENTER+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_f1label.setText(BA.ObjectToCharSequence("F1: "+xuiassets._translatestatus2(ba,_remcodes.F1)));
_f2label.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_f2label);
_f2label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.VCENTER+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_f2label.setText(BA.ObjectToCharSequence("F2: "+xuiassets._translatestatus2(ba,_remcodes.F2)));
_editbutton.Initialize(ba,"Edit");
xuiassets._styleborderbutton(ba,_editbutton);
// The icon is one Font Awesome character built with the shared CSBuilder, gray and 20 in size. The
// Remove icon below sets no color.
_editbutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(xuiassets._colorgray).Size((int) (20)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf040)))).PopAll().getObject()));
_removebutton.Initialize(ba,"Remove");
xuiassets._styletextbutton(ba,_removebutton);
_removebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (20)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf014)))).PopAll().getObject()));
_divider.Initialize(ba,"");
_divider.setBackground(xuiassets._setcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Black).getObject());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cb,String _eventname,com.welsarix.trs.starter._remcodes _rcm) throws Exception{
// Must run before the three assignments, since its _class_globals call would reset them.
innerInitialize(_ba);
_callback = _cb;
this._eventname = _eventname;
_remcodes = _rcm;
_initviews();
return "";
}
/**
 * Every width comes from _panel.getWidth(), so the panel must already have its final size. Views
 * stack downward with 10dip gaps. At density 1 with width 400, the title is at 0 (height 30), the
 * status labels are at 40, 80 and 120 (width 380), both buttons are at 160 (width 190, Remove at
 * x=200) and the 2dip divider is at 220.
 */
public String  _layoutpanel() throws Exception{
int _top = 0;
int _top2 = 0;
// Clearing the panel and detaching views first lets this method be called again, for example after
// a resize, without adding a view twice.
_panel.RemoveAllViews();
_iplabel.RemoveView();
_editbutton.RemoveView();
_removebutton.RemoveView();
_divider.RemoveView();
_panel.AddView((android.view.View)(_iplabel.getObject()),(int) (0),(int) (0),_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_top = (int) (_iplabel.getTop()+_iplabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_panel.AddView((android.view.View)(_f0label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_top = (int) (_f0label.getTop()+_f0label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_panel.AddView((android.view.View)(_f1label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_top = (int) (_f1label.getTop()+_f1label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_panel.AddView((android.view.View)(_f2label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_top = (int) (_f2label.getTop()+_f2label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// edit and remove buttons share one row, each taking half the panel width
_panel.AddView((android.view.View)(_editbutton.getObject()),(int) (0),_top,(int) (_panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Reuses the Edit button's top so Remove sits on the same row.
_top2 = _editbutton.getTop();
_panel.AddView((android.view.View)(_removebutton.getObject()),(int) (_panel.getWidth()/(double)2),_top2,(int) (_panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_top = (int) (_editbutton.getTop()+_editbutton.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_panel.AddView((android.view.View)(_divider.getObject()),(int) (0),_top,_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
public String  _remove_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Remove")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_Remove",(Object)(_remcodes));
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
