/*
 * Builds a tappable card view for one ticket from a Map holding "Title", "State", "Priority" and
 * "Date" values, and reports taps back to a caller. _initialize stores the callback, event prefix
 * and Map, then creates the panel with a press-sensitive background and fills four labels from the
 * Map. _layoutviews places those labels, and it must run after the panel has its final width,
 * because every label width is taken from _panel.getWidth(). A click on the panel reaches
 * _ticket_click, which hands the same Map to the caller's "<event>_TicketClicked" sub if that sub
 * exists.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ticketitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one sub table is shared by every ticketitem; the first instance to initialize
     * loads it from the class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance, but the class_globals step below runs on
        // every call, so calling _initialize again replaces all views with fresh ones.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.ticketitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end in _class_globals: shell mode calls it through reflection, normal mode
        // raises it as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.welsarix.trs.ticketitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _eventtarget = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
/**
 * Holds the caller's Map by reference, so changes the caller makes later are seen by the click
 * event, though not by labels already filled.
 */
public anywheresoftware.b4a.objects.collections.Map _data = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _statelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _prioritylabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _datelabel = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _mainactivity = null;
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
 * Resets every view field to a new, uninitialized wrapper, so _initialize must run before
 * _layoutviews or _getpanel return anything usable.
 */
public String  _class_globals() throws Exception{
_eventtarget = new Object();
_eventname = "";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_data = new anywheresoftware.b4a.objects.collections.Map();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_statelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_prioritylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_datelabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Maps only 1, 2 and 3 to their own label text; any other value, such as 0 or 4, falls through to
 * the last return.
 */
public String  _getprioritytext(int _priority) throws Exception{
if (_priority==1) { 
return "الویت: عادی";};
if (_priority==2) { 
return "الویت: مهم";};
if (_priority==3) { 
return "الویت: اظطراری";};
return "الویت: نامشخص";
}
/**
 * Returns the state text and also recolours _statelabel, so _statelabel must already be
 * initialized. State 0 sets an RGB colour and 1 sets green; 2 and any other value keep the label's
 * current text colour.
 */
public String  _applystate(int _state) throws Exception{
if (_state==0) { 
_statelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (105),(int) (0)));
return "وضعیت: در حال بررسی";
 }else if(_state==1) { 
_statelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
return "وضعیت: پاسخ داده شد";
 }else if(_state==2) { 
return "وضعیت: بسته شد";
 }else {
return "وضعیت: نامشخص";
 }
}
/**
 * Order matters here: innerInitialize first resets the fields, then the callback data is stored
 * and the views are built. The Map is read for Title, State, Priority and Date.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _event,anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _activecd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _inactivecd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
com.welsarix.jalalidatetime.JalaliDateTime _jdt = null;
int[] _ts = null;
_eventtarget = _callback;
_eventname = _event;
_data = _d;
// The event prefix "Ticket" is what routes panel clicks to _ticket_click below.
_panel.Initialize(ba,"Ticket");
_activecd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_inactivecd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// The pressed look has a translucent fill with alpha 60 and a border with alpha 80; both drawables
// use a 5 dip corner radius and a 1 dip border.
_activecd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (80),(int) (25),(int) (135),(int) (85)));
_inactivecd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_sld.Initialize();
// The disabled state is added before pressed, so a disabled panel shows the white background even
// while pressed; an enabled panel that is not pressed shows it too.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_inactivecd.getObject()));
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_activecd.getObject()));
_sld.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_inactivecd.getObject()));
_panel.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_lbltitle.Initialize(ba,"");
_lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(com.welsarix.trs.xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_lbltitle.setTextSize((float) (18));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle.setEllipsize("END");
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence(BA.ObjectToString(_d.Get((Object)("Title")))));
_statelabel.Initialize(ba,"");
_statelabel.setTypeface((android.graphics.Typeface)(com.welsarix.trs.xuiassets._apptypeface.getObject()));
_statelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_statelabel.setTextSize((float) (12));
_statelabel.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_statelabel.setEllipsize("END");
_statelabel.setText(BA.ObjectToCharSequence(_applystate((int) (BA.ObjectToNumber(_d.Get((Object)("State")))))));
_prioritylabel.Initialize(ba,"");
_prioritylabel.setTypeface((android.graphics.Typeface)(com.welsarix.trs.xuiassets._apptypeface.getObject()));
_prioritylabel.setTextSize((float) (12));
_prioritylabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_prioritylabel.setEllipsize("END");
// Priority goes through the same number-to-int step as State before _getprioritytext maps it.
_prioritylabel.setText(BA.ObjectToCharSequence(_getprioritytext((int) (BA.ObjectToNumber(_d.Get((Object)("Priority")))))));
_datelabel.Initialize(ba,"");
_datelabel.setTypeface((android.graphics.Typeface)(com.welsarix.trs.xuiassets._apptypeface.getObject()));
_datelabel.setTextSize((float) (12));
_datelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_datelabel.setEllipsize("END");
_jdt = new com.welsarix.jalalidatetime.JalaliDateTime();
// Jalali date parts: year, month, day, hour, minute, second
_ts = com.welsarix.jalalidatetime.JalaliDateTime.Timestamp2J(BA.ObjectToLongNumber(_data.Get((Object)("Date"))));
// The six parts are joined with no zero padding, so the form is year/month/day -
// hour:minute:second, and a minute of 5 shows as "5", not "05".
_datelabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ts[(int) (0)]))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ts[(int) (1)]))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ts[(int) (2)]))+" - "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ts[(int) (3)]))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ts[(int) (4)]))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ts[(int) (5)]))));
return "";
}
public String  _layoutviews() throws Exception{
// Clearing first lets this run again, for example after a resize, without adding the labels a
// second time.
_panel.RemoveAllViews();
// Each row is inset 10 dip on both sides, so the width is panel width minus 20 dip; on a 300 dip
// panel every label is 280 dip wide. The title row is 40 dip tall.
_panel.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Each lower row starts 5 dip below the bottom that xuiassets._getviewbottom reports for the row
// above it.
_panel.AddView((android.view.View)(_prioritylabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// stateLabel (right aligned) and dateLabel (left aligned) share the row below priorityLabel
_panel.AddView((android.view.View)(_statelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_prioritylabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The date row is positioned from _prioritylabel, not from _statelabel, which keeps it on the same
// row as the state text.
_panel.AddView((android.view.View)(_datelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_prioritylabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
return "";
}
public String  _ticket_click() throws Exception{
// The event is optional: if the target has no matching sub, the tap is ignored.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_TicketClicked")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_TicketClicked",(Object)(_data));};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
