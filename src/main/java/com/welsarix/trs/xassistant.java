/*
 * Shows a panel that lists the voice-assistant entries held in starter._client_voice_assistant,
 * one varow per entry inside a scroll view, with two styled buttons above them. One button
 * forwards to the owner's "<eventname>_New" sub and the other opens the system assist settings.
 * _initialize must run first: it builds the BA, stores the event target and prefix, and sets up
 * the buttons. _layoutrows reads the panel's current width and height, so it is only useful once
 * the panel has a size. Row Edit and Removed events are passed on to the owner as "_Edit" and
 * "_Refresh" when the owner defines them.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xassistant extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflection cache of this class's subs, shared by every instance; the first instance to
     * initialize fills it and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so calling _initialize again keeps the existing
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xassistant");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // In shell mode _class_globals is invoked directly by reflection; otherwise the
        // class_globals event runs the same sub.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.welsarix.trs.xassistant.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _eventsmodule = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _main = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdadd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _settings = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _main2 = null;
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
 * Runs for clicks on _cmdadd, whose event prefix is "Add"; SubExists makes a missing owner handler
 * a silent no-op.
 */
public String _add_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventsmodule,_eventname+"_New")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventsmodule,_eventname+"_New");
 };
return "";
}
/**
 * Replaces every view field with a fresh, uninitialized wrapper and clears the event fields;
 * innerInitialize runs this before _initialize stores the real values.
 */
public String _class_globals() throws Exception{
_eventsmodule = new Object();
_eventname = "";
_main = new anywheresoftware.b4a.objects.PanelWrapper();
_cmdadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_settings = new anywheresoftware.b4a.objects.ButtonWrapper();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _main;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _eventname) throws Exception{
// Must come first: the class_globals step inside it resets _eventsmodule and _eventname, so
// assigning them earlier would be lost.
innerInitialize(_ba);
_eventsmodule = _module;
this._eventname = _eventname;
// An empty event prefix means the base panel raises no events to this class.
_main.Initialize(ba,"");
_cmdadd.Initialize(ba,"Add");
xuiassets._applybuttonstyle(ba,_cmdadd);
// Caption text followed by a FontAwesome icon
_cmdadd.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Color(xuiassets._backcolor).Size((int) (14)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" دستور جدید ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (20)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf067)))).PopAll().getObject()));
// The "Settings" prefix routes this button's clicks to _settings_click.
_settings.Initialize(ba,"Settings");
xuiassets._applybuttonstyle(ba,_settings);
_settings.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Color(xuiassets._backcolor).Size((int) (14)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" فعال سازی ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (20)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c)))).PopAll().getObject()));
return "";
}
public String  _layoutrows() throws Exception{
int _screenwidth = 0;
int _screenheight = 0;
int _scrollh = 0;
int _top = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _r = null;
com.welsarix.trs.varow _row = null;
// Everything is removed and rebuilt, so the method can be called again after the list changes
// without duplicating views.
_main.RemoveAllViews();
_screenwidth = 0;
_screenheight = 0;
_screenwidth = _main.getWidth();
_screenheight = _main.getHeight();
// Both buttons are right-aligned, 130dip wide and 10dip apart; on a 400dip-wide panel Add spans
// 260–390dip and Settings spans 120–250dip.
_main.AddView((android.view.View)(_cmdadd.getObject()),(int) (_screenwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_main.AddView((android.view.View)(_settings.getObject()),(int) (_screenwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Each row takes 110dip of scroll height
_scrollh = (int) (starter._client_voice_assistant.getSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
// The old scroller is emptied and detached before a new one is created, so repeated layouts do not
// stack scrollers.
if (_scroller.IsInitialized()) { 
_scroller.getPanel().RemoveAllViews();
_scroller.RemoveView();
 };
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel height matches the rows added below; three entries give 330dip.
_scroller.Initialize(ba,_scrollh);
// The scroller starts 60dip down, below the 10dip-tall button band plus its margins, and is inset
// 10dip on each side.
_main.AddView((android.view.View)(_scroller.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (_screenwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_screenheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
{
final int step8 = 1;
// With an empty list the limit is -1, so no rows are added and the scroller stays empty.
final int limit8 = (int) (starter._client_voice_assistant.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_r = new anywheresoftware.b4a.objects.collections.Map();
// Each list entry must be a java.util.Map; any other type throws a ClassCastException here.
_r = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(starter._client_voice_assistant.Get(_i))));
_row = new com.welsarix.trs.varow();
// The "VRow" prefix routes row events to _vrow_edit and _vrow_removed on this instance.
_row._initialize(ba,this,"VRow",_r);
_scroller.getPanel().AddView((android.view.View)(_row._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_screenwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Rows are 100dip tall with a 10dip gap, so their tops fall at 10, 120 and 230dip.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
// The row lays out its views after its panel has been added to the scroller with its size.
_row._layoutviews();
 }
};
return "";
}
public String  _settings_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.settings.VOICE_INPUT_SETTINGS","");
// The explicit component decides which screen opens, rather than resolving the action alone.
_i.SetComponent("com.android.settings/com.android.settings.Settings$ManageAssistActivity");
starter._activitylaunched = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
/**
 * Forwards the row's map unchanged to the owner's "_Edit" sub, if the owner has one.
 */
public String  _vrow_edit(anywheresoftware.b4a.objects.collections.Map _classdata) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventsmodule,_eventname+"_Edit")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventsmodule,_eventname+"_Edit",(Object)(_classdata));
 };
return "";
}
/**
 * Views and list are not touched here; the owner is only asked to refresh through its "_Refresh"
 * sub.
 */
public String  _vrow_removed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventsmodule,_eventname+"_Refresh")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventsmodule,_eventname+"_Refresh");
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}

}
