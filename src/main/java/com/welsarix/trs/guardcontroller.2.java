package com.welsarix.trs;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Object _callback = null;
public String _eventname = "";
public PanelWrapper _rootpanel = null;
public LabelWrapper _lblheader = null;
public LabelWrapper _lblsubtitle = null;
public LabelWrapper _lbltitle = null;
public ButtonWrapper _cmdstart = null;
public ButtonWrapper _cmdstop = null;
public ButtonWrapper _cmdcall = null;
public ButtonWrapper _cmdsettings = null;
public ButtonWrapper _cmdsms = null;
public LabelWrapper _lblinfo1 = null;
public LabelWrapper _lblinfo2 = null;
public LabelWrapper _lblinfo3 = null;
public LabelWrapper _lblinfo4 = null;
public LabelWrapper _lblinfo5 = null;
public LabelWrapper _lblinfo6 = null;
public LabelWrapper _lblinfo7 = null;
public LabelWrapper _lblinfo8 = null;
public PanelWrapper _leftpanel = null;
public PanelWrapper _topbar = null;
public ButtonWrapper _cmdcontroll = null;
public LabelWrapper[] _lblsensornames = null;
public LabelWrapper[] _lblsensorvalues = null;
public ButtonWrapper[] _onbuttons = null;
public ButtonWrapper[] _offbuttons = null;
public ButtonWrapper[] _blinkbuttons = null;
public ButtonWrapper[] _statusbuttons = null;
public int _selectedindex = 0;
public String _lastcommand = "";
public String _lastresponse = "";
public String _lastmessage = "";

/**
 * Resets every field to a fresh default. The sensor label arrays hold 4 entries (indexes 0 to 3)
 * and each button array holds 3 (indexes 0 to 2), so any code that indexes them must stay within
 * those ranges.
 */
public String  _class_globals() throws Exception{
_callback = new Object();
_eventname = "";
_rootpanel = new PanelWrapper();
_lblheader = new LabelWrapper();
_lblsubtitle = new LabelWrapper();
_lbltitle = new LabelWrapper();
_cmdstart = new ButtonWrapper();
_cmdstop = new ButtonWrapper();
_cmdcall = new ButtonWrapper();
_cmdsettings = new ButtonWrapper();
_cmdsms = new ButtonWrapper();
_lblinfo1 = new LabelWrapper();
_lblinfo2 = new LabelWrapper();
_lblinfo3 = new LabelWrapper();
_lblinfo4 = new LabelWrapper();
_lblinfo5 = new LabelWrapper();
_lblinfo6 = new LabelWrapper();
_lblinfo7 = new LabelWrapper();
_lblinfo8 = new LabelWrapper();
_leftpanel = new PanelWrapper();
_topbar = new PanelWrapper();
_cmdcontroll = new ButtonWrapper();
int length = (_lblsensornames = new LabelWrapper[4]).length;
int i = 0;
for (int i1 = 0; i1 < length; i1++) {
_lblsensornames[i1] = new LabelWrapper();
}
int length1 = (_lblsensorvalues = new LabelWrapper[4]).length;
for (int i1 = 0; i1 < length1; i1++) {
_lblsensorvalues[i1] = new LabelWrapper();
}
int length2 = (_onbuttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length2; i1++) {
_onbuttons[i1] = new ButtonWrapper();
}
int length3 = (_offbuttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length3; i1++) {
_offbuttons[i1] = new ButtonWrapper();
}
int length4 = (_blinkbuttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length4; i1++) {
_blinkbuttons[i1] = new ButtonWrapper();
}
int length5 = (_statusbuttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length5; i1++) {
_statusbuttons[i1] = new ButtonWrapper();
}
_selectedindex = 0;
_lastcommand = "";
_lastresponse = "";
_lastmessage = "";
_loaded = false;
_refreshtimer = new Timer();
_statetimer = new Timer();
_timeouttimer = new Timer();
_requestpending = false;
_requestcount = 0;
_responsereceived = false;
_failcount = 0;
_isactive = false;
_motor = new starter._motor_t();
_outputstate1 = false;
_outputstate2 = false;
_outputstate3 = false;
_alarmstate = false;
// The array has length zero, so this loop never runs. It reuses the counter i declared above,
// which nothing else has advanced.
int length6 = (_sensorconfs = new starter._sensor_conf_t[0]).length;
for (; i < length6; i++) {
_sensorconfs[i] = new starter._sensor_conf_t();
}
return "";
}
public void _cmdsms_click() throws Exception{
// The click starts a resumable sub and returns as soon as that sub first waits, so the rest of its
// work can finish after this method has returned.
new ResumableSub_CMDSMS_Click(this).resume(ba, null);
}
// Slides the left panel out to the left and moves the top bar to the left edge
public String  _controll_click() throws Exception{
int w = 0;
w = _rootpanel.getWidth();
// x is w - w*2, which is -w, so the panel ends exactly one root width off the left edge. For
// example, w = 720 gives x = -720. Both moves animate over 500 ms at the same top offset and
// height.
_leftpanel.SetLayoutAnimated((int) (500),(int) (w-w*2),Common.DipToCurrent((int) (40)),w,Common.DipToCurrent((int) (440)));
// The top bar takes the root's full width at x = 0, which fills the space the left panel just
// left.
_topbar.SetLayoutAnimated((int) (500),(int) (0),Common.DipToCurrent((int) (40)),w,Common.DipToCurrent((int) (440)));
return "";
}
public String  _ding_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
starter._motor_cmd_t _cmd = null;
 //BA.debugLine="Dim btn As Button = Sender";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is cast to a Button, so only Button views may raise this event.
_btn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(Common.Sender(ba))));
 //BA.debugLine="Dim cmd As motor_cmd";
_cmd = new starter._motor_cmd_t();
 //BA.debugLine="cmd.Initialize";
_cmd.Initialize();
 //BA.debugLine="cmd.Serial = Motor.Serial";
_cmd.Serial = _motor.Serial;
 //BA.debugLine="cmd.IP = Motor.IP";
_cmd.IP = _motor.IP;
 //BA.debugLine="If btn.Tag = \"On\" Then";
if ((_btn.getTag()).equals((Object)("On"))) { 
 //BA.debugLine="cmd.CMD = \"ding1\"";
_cmd.CMD = "ding1";
// While active, the change goes out as an SMS to the motor's mobile number through Main. The cmd
// built above is then not used. Only the inactive path passes cmd to the starter's SendRequest.
if (_isactive) { 
 //BA.debugLine="CallSub3(Main,\"SMSSender\",Motor.Mobile,...)";
Common.CallSubNew3(ba,(Object)(main.getObject()),"SMSSender",(Object)(_motor.Mobile),(Object)("\u0632\u0646\u06af \u0631\u0648\u0634\u0646"));
 }else {
 //BA.debugLine="CallSub2(starter, \"SendRequest\", cmd)";
Common.CallSubNew2(ba,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
 };
 }else if((_btn.getTag()).equals((Object)("Off"))) { 
 //BA.debugLine="cmd.CMD = \"ding0\"";
_cmd.CMD = "ding0";
// This branch follows the same split as "On": an SMS while active, otherwise a request to the
// starter.
if (_isactive) { 
 //BA.debugLine="CallSub3(Main,\"SMSSender\",Motor.Mobile,...)";
Common.CallSubNew3(ba,(Object)(main.getObject()),"SMSSender",(Object)(_motor.Mobile),(Object)("\u0632\u0646\u06af \u062e\u0627\u0645\u0648\u0634"));
 }else {
 //BA.debugLine="CallSub2(starter, \"SendRequest\", cmd)";
Common.CallSubNew2(ba,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
 };
 }else if((_btn.getTag()).equals((Object)("Blink"))) { 
 //BA.debugLine="cmd.CMD = \"ding|300\"";
_cmd.CMD = "ding|300";
// There is no SMS path for Blink. While active, the user only sees a message box and no command is
// sent.
if (_isactive) { 
// The message text is built with the app's shared typeface, and the title is empty.
Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0647 \u0635\u0648\u0631\u062a \u0645\u0648\u0642\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 }else {
 //BA.debugLine="CallSub2(starter, \"SendRequest\", cmd)";
Common.CallSubNew2(ba,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
 };
 };
return "";
}
}
