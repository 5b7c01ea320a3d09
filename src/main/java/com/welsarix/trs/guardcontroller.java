/*
 * Runs the guard panel for one device: it builds and styles the labels, buttons, panels and
 * timers, lays them out as a header over two panels that slide sideways, and turns clicks into
 * device commands. Commands go to the starter's SendRequest, to the caller's <_eventname>_Request
 * sub, or out as SMS through Main. The _smsactive flag picks the route in every command handler.
 * Device text enters through _parsemessage, which hands the same string to _onstatuschanged for
 * zone alarms, handleCommand for the output captions and updateStatus for the armed state and
 * notices; BATT messages are the exception and only update the battery icon. Two 350 ms timers
 * share the _blinkon flag to blink alarmed zones, and a 1000 ms timer counts down the number shown
 * in _iplabel after arming. _initialize has to run before the handlers, because it creates ba, the
 * views and _sensorconfs that they all read.
 */
package com.welsarix.trs;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

// Controller of the guard panel screen of one EHS security device: its labels, buttons, panels and
// timers, the blinking of the attacked zone, the slide between the monitor panel and the outputs
// panel, the parsing of device messages, and the start, stop, siren, ding and output commands, sent
// as <EventName>_Request or SendRequest events, or as SMS through Main in SMS mode.
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it from the class's
     * methods through loadHtSubs, and later instances reuse the same table instead of scanning the
     * class again.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates ba only when it is still null, so a second call keeps the first BA. The
     * class_globals step below runs on every call, though, and replaces every view, timer and
     * array with a new object.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
      // The BA is tied to this instance and to the shared htSubs table, which is still null for
      // the very first instance until loadHtSubs fills it just below.
      ba = new BA(_ba, this, htSubs, "com.welsarix.trs.guardcontroller");
        if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
		}
      }
		
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", guardcontroller.class).invoke(this,new Object[] {null});
        }
        else {
            // Outside shell mode, class_globals is raised through ba like any other sub, so
            // _class_globals runs and gives every view field a fresh wrapper before _initialize
            // goes on.
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * updateStatus compares incoming text against this exact, case-sensitive word to show the done
     * notice; "success" or "Success " would not match.
     */
    private static final String SUCCESS_STRING = "Success";

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Module that receives the <_eventname>_Request call from _startsecurity and _stopsecurity;
 * _initialize stores the caller's module here after class_globals has reset it.
 */
public Object _callback = null;
/**
 * Prefix of the request sub name, so an _eventname of "Guard1" makes the controller call
 * Guard1_Request on _callback; getCallbackName returns it.
 */
public String _eventname = "";
/**
 * Outer panel that holds the header views and both sliding panels; getPanel returns it and _layout
 * reads its width for every size.
 */
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _separator1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _separator2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdstart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcall = null;
public anywheresoftware.b4a.objects.ButtonWrapper _controlbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsms = null;
/**
 * Shows the countdown after arming. _onlinetimer_tick parses its text back as the counter, so this
 * label must always hold a number, which is why each reset writes "15".
 */
public anywheresoftware.b4a.objects.LabelWrapper _iplabel = null;
/**
 * Battery icon, chosen by _setstatusicon from the state word of a BATT message.
 */
public anywheresoftware.b4a.objects.LabelWrapper _portlabel = null;
/**
 * Power icon, recoloured by _parsemessage when a message contains "PWR ON" or "PWR OFF".
 */
public anywheresoftware.b4a.objects.LabelWrapper _modelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelzone1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelzone2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelzone3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelzone4 = null;
/**
 * Armed-state line above the start and stop buttons; updateStatus and _showattacklevel write it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _statuslabel = null;
/**
 * Monitor panel with the status, start and stop buttons and the four zone labels; it starts at x =
 * 0.
 */
public anywheresoftware.b4a.objects.PanelWrapper _leftpanel = null;
/**
 * Outputs panel with the siren, ding and two output rows; _layout places it just off the right
 * edge at x = width until _controll_click slides it in.
 */
public anywheresoftware.b4a.objects.PanelWrapper _rightpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backtomonbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _exitlabelbgs = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _exitlabels = null;
/**
 * Index 0 carries the "On" tag, 1 "Off" and 2 "Blink", and the same index order holds for the ding
 * and both output arrays; handleCommand relabels only indexes 0 and 1.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _sirenbuttons = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _dingbuttons = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _out1buttons = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _out2buttons = null;
/**
 * Holds starter._xst_pro, starter._xst_norm or starter._xst_att once a status arrives;
 * updateStatus compares against it so the armed and disarmed notices appear only when the state
 * changes.
 */
public int _protectionstate = 0;
public String _devicename = "";
public String _serial = "";
public String _ip = "";
/**
 * Set only by setSecurityActive after its registration and SMS checks pass; isEnabled returns it.
 */
public boolean _isactive = false;
public anywheresoftware.b4a.objects.Timer _attacktimer = null;
public anywheresoftware.b4a.objects.Timer _emergencytimer = null;
public anywheresoftware.b4a.objects.Timer _onlinetimer = null;
/**
 * One flag shared by both blink timers; each tick picks the alert or normal style from it and then
 * flips it.
 */
public boolean _blinkon = false;
/**
 * Zone number 1 to 4 of the current intrusion, set by _showattacklevel and read by
 * _attacktimer_tick to choose the label to blink.
 */
public int _attacklevel = 0;
public boolean _alarmtriggered = false;
/**
 * Zone number 1 to 4 of the current critical alarm, set by _showemergencylevel and read by
 * _emergencytimer_tick.
 */
public int _emergencylevel = 0;
/**
 * When true, start, stop, siren, ding and output clicks send an SMS to _motor.Mobile through Main
 * instead of a network request; Blink clicks then only show a message.
 */
public boolean _smsactive = false;
/**
 * Device record whose Serial, IP, Mobile and RegisterStatus the command handlers, the call and SMS
 * checks and setSecurityActive read; _initialize stores the caller's object here.
 */
public starter._motor_t _motor = null;
/**
 * On/off flags for the siren, ding and the two outputs, set only by handleCommand from the
 * device's echo text such as "siren1" or "out20".
 */
public boolean _sirenon = false;
public boolean _dingon = false;
public boolean _outputon1 = false;
public boolean _outputon2 = false;
/**
 * Zone configurations for the motor's serial, loaded in _initializeviews; entries 0 to 3 give the
 * zone label captions and are passed to ZoneNameChanger on a long click.
 */
public starter._sensor_conf_t[] _sensorconfs = null;
public b4a.example.dateutils _dateutils = null;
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
 * Resets every field to a fresh default. The separator and caption label arrays hold 4 entries
 * (indexes 0 to 3) and each button array holds 3 (indexes 0 to 2), so any code that indexes them
 * must stay within those ranges.
 */
public String  _class_globals() throws Exception{
// A plain placeholder object until _initialize stores the real callback module.
_callback = new Object();
_eventname = "";
_rootpanel = new PanelWrapper();
_separator1 = new LabelWrapper();
_separator2 = new LabelWrapper();
_lbltitle = new LabelWrapper();
_cmdstart = new ButtonWrapper();
_cmdstop = new ButtonWrapper();
_cmdcall = new ButtonWrapper();
_controlbutton = new ButtonWrapper();
_cmdsms = new ButtonWrapper();
_iplabel = new LabelWrapper();
_portlabel = new LabelWrapper();
_modelabel = new LabelWrapper();
_labelzone1 = new LabelWrapper();
_labelzone2 = new LabelWrapper();
_labelzone3 = new LabelWrapper();
_labelzone4 = new LabelWrapper();
_statuslabel = new LabelWrapper();
_leftpanel = new PanelWrapper();
_rightpanel = new PanelWrapper();
_backtomonbutton = new ButtonWrapper();
// i is declared here but left at 0 until the _sensorconfs loop at the end, which uses it as its
// index.
int length = (_exitlabelbgs = new LabelWrapper[4]).length;
int i = 0;
for (int i1 = 0; i1 < length; i1++) {
_exitlabelbgs[i1] = new LabelWrapper();
}
int length1 = (_exitlabels = new LabelWrapper[4]).length;
for (int i1 = 0; i1 < length1; i1++) {
_exitlabels[i1] = new LabelWrapper();
}
// Three buttons per output row, matching the On, Off and Blink tags that _initializeviews gives
// indexes 0, 1 and 2.
int length2 = (_sirenbuttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length2; i1++) {
_sirenbuttons[i1] = new ButtonWrapper();
}
int length3 = (_dingbuttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length3; i1++) {
_dingbuttons[i1] = new ButtonWrapper();
}
int length4 = (_out1buttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length4; i1++) {
_out1buttons[i1] = new ButtonWrapper();
}
int length5 = (_out2buttons = new ButtonWrapper[3]).length;
for (int i1 = 0; i1 < length5; i1++) {
_out2buttons[i1] = new ButtonWrapper();
}
_protectionstate = 0;
_devicename = "";
_serial = "";
_ip = "";
_isactive = false;
// Timers are only created here; _initializeviews gives them their event names and intervals, so
// ticks cannot arrive before it runs.
_attacktimer = new Timer();
_emergencytimer = new Timer();
_onlinetimer = new Timer();
_blinkon = false;
_attacklevel = 0;
_alarmtriggered = false;
_emergencylevel = 0;
_smsactive = false;
// A blank motor record that _initialize replaces with the caller's object after this method runs.
_motor = new starter._motor_t();
_sirenon = false;
_dingon = false;
_outputon1 = false;
_outputon2 = false;
// _sensorconfs starts as an empty array, so this loop runs zero times; _initializeviews later
// replaces the array with the starter's configuration.
int length6 = (_sensorconfs = new starter._sensor_conf_t[0]).length;
for (; i < length6; i++) {
_sensorconfs[i] = new starter._sensor_conf_t();
}
return "";
}
/**
 * Starts the SMS button flow; the call returns as soon as the flow shows its first dialog, and the
 * rest runs when the dialog result arrives through msgbox_result.
 */
public void _cmdsms_click() throws Exception{
new ResumableSub_CMDSMS_Click(this).resume(ba, null);
}
// Slides the left panel out to the left and moves the right (outputs) panel to the left edge
public String  _controll_click() throws Exception{
// The slide target comes from the root's current width, so the animation follows the panel's size
// at click time.
int w = 0;
w = _rootpanel.getWidth();
// w - w*2 is -w, so with a 400 px root the monitor panel slides to x = -400 over 500 ms, just out
// of view on the left, keeping its 40 dip top and 440 dip height.
_leftpanel.SetLayoutAnimated((int) (500),(int) (w-w*2),Common.DipToCurrent((int) (40)),w,Common.DipToCurrent((int) (440)));
// The right panel takes the root's full width at x = 0, which fills the space the left panel just
// left.
_rightpanel.SetLayoutAnimated((int) (500),(int) (0),Common.DipToCurrent((int) (40)),w,Common.DipToCurrent((int) (440)));
return "";
}
/**
 * Serves all three ding buttons, which share the Ding event; the sender's tag picks the command:
 * "On" gives ding1, "Off" ding0 and "Blink" "ding|300", and any other tag sends nothing.
 */
public String  _ding_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
starter._motor_cmd_t _cmd = null;
 //BA.debugLine="Dim btn As Button = Sender";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Common.Sender is the button that raised the event, wrapped here so its tag can be read.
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
// In SMS mode, the change goes out as an SMS to the motor's mobile number through Main. The cmd
// built above is then not used. Only the network path passes cmd to the starter's SendRequest.
if (_smsactive) { 
 //BA.debugLine="CallSub3(Main,\"SMSSender\",Motor.Mobile,...)";
Common.CallSubNew3(ba,(Object)(main.getObject()),"SMSSender",(Object)(_motor.Mobile),(Object)("\u0632\u0646\u06af \u0631\u0648\u0634\u0646"));
 }else {
 //BA.debugLine="CallSub2(starter, \"SendRequest\", cmd)";
Common.CallSubNew2(ba,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
 };
 }else if((_btn.getTag()).equals((Object)("Off"))) { 
 //BA.debugLine="cmd.CMD = \"ding0\"";
_cmd.CMD = "ding0";
// This branch follows the same split as "On": an SMS in SMS mode, otherwise a request to the
// starter.
if (_smsactive) { 
 //BA.debugLine="CallSub3(Main,\"SMSSender\",Motor.Mobile,...)";
Common.CallSubNew3(ba,(Object)(main.getObject()),"SMSSender",(Object)(_motor.Mobile),(Object)("\u0632\u0646\u06af \u062e\u0627\u0645\u0648\u0634"));
 }else {
 //BA.debugLine="CallSub2(starter, \"SendRequest\", cmd)";
Common.CallSubNew2(ba,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
 };
 }else if((_btn.getTag()).equals((Object)("Blink"))) { 
 //BA.debugLine="cmd.CMD = \"ding|300\"";
_cmd.CMD = "ding|300";
// There is no SMS path for Blink. In SMS mode, the user only sees a message box and no command is
// sent.
if (_smsactive) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0647 \u0635\u0648\u0631\u062a \u0645\u0648\u0642\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 }else {
 //BA.debugLine="CallSub2(starter, \"SendRequest\", cmd)";
Common.CallSubNew2(ba,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
 };
 };
return "";
}
/**
 * Runs every 350 ms once _showattacklevel enables _attacktimer, so one alert-then-normal cycle of
 * a zone label takes two ticks, 700 ms.
 */
public String  _attacktimer_tick() throws Exception{
 // Alternate the label of the attacked zone between alert style and normal style.
if (_blinkon==anywheresoftware.b4a.keywords.Common.True) { 
// Only levels 1 to 4 map to a zone label; any other level changes no label while _blinkon still
// flips.
if (_attacklevel==1) { 
xuiassets._markattack ( ba,_labelzone1);};
if (_attacklevel==2) { 
xuiassets._markattack ( ba,_labelzone2);};
if (_attacklevel==3) { 
xuiassets._markattack ( ba,_labelzone3);};
if (_attacklevel==4) { 
xuiassets._markattack ( ba,_labelzone4);};
 }else {
if (_attacklevel==1) { 
xuiassets._stylestatuslabel ( ba,_labelzone1);};
if (_attacklevel==2) { 
xuiassets._stylestatuslabel ( ba,_labelzone2);};
if (_attacklevel==3) { 
xuiassets._stylestatuslabel ( ba,_labelzone3);};
if (_attacklevel==4) { 
xuiassets._stylestatuslabel ( ba,_labelzone4);};
 };
// Flipped after styling, so the next tick takes the other branch. _emergencytimer_tick flips the
// same flag, so while both timers run each sees the value the other left.
_blinkon = anywheresoftware.b4a.keywords.Common.Not(_blinkon);
return "";
}
/**
 * Reverse of _controll_click: with a 400 px root, the outputs panel goes back to x = 400, just
 * past the right edge, and the monitor panel returns to x = 0, both over 500 ms.
 */
public String  _backtomon_click() throws Exception{
int _w = 0;
_w = _rootpanel.getWidth();
 // Slide the right panel out and the left panel back in.
_rightpanel.SetLayoutAnimated((int) (500),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440)));
_leftpanel.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440)));
return "";
}
/**
 * Starts the dial flow, which returns at its first message box or dialog and otherwise ends by
 * opening the phone call.
 */
public void  _call_click() throws Exception{
ResumableSub_Call_Click rsub = new ResumableSub_Call_Click(this);
rsub.resume(ba, null);
}
/**
 * Entry point for device text. Example: "X:ID2 Danger" is cut to "ID2 Danger", matches none of the
 * BATT and PWR checks, and then reaches _onstatuschanged, which starts the zone 2 intrusion blink.
 */
public String  _parsemessage(String _m) throws Exception{
 // Keep only the text after the first ":" when there is one.
try { if (_m.contains(":")) { 
// Index 1 is the text between the first and second colon, so "a:b:c" becomes "b" and anything
// after the second colon is dropped.
_m = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_m)[(int) (1)];};
 } 
       catch (Exception e) {
			// When the split yields no second part, the index throws; the exception is only
			// recorded on ba, and _m keeps its full text.
			ba.setLastException(e);};
 // "BATT=<a>-<b>": pass both parts to the battery update and stop here.
if (_m.startsWith("BATT=")) { 
String[] _parts = null;
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_m);
String[] _vparts = null;
_vparts = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_parts[(int) (1)]);
// The second part must parse as a number; parseDouble throws otherwise, and this step is outside
// the try above, so the exception leaves _parsemessage.
_setstatusicon(_vparts[(int) (0)],(float) (Double.parseDouble(_vparts[(int) (1)])));
// BATT messages stop here, so they never reach the zone, output or status handlers below.
if (true) return "";
 };
 // Power icon: white when power is on, red when it is off.
if (_m.contains("PWR ON")) { 
// Same icon in both branches; only the colour shows the power state.
_modelabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe63c)))).PopAll().getObject()));
 }else if(_m.contains("PWR OFF")) { 
_modelabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe63c)))).PopAll().getObject()));
 };
// The same string goes to all three handlers, each matching only its own words, so "siren1" sets
// the siren flag in handleCommand and shows the siren notice in updateStatus while
// _onstatuschanged ignores it.
_onstatuschanged(_m);
handleCommand(_m);
updateStatus(_m);
return "";
}

/**
 * Driven by _emergencytimer every 350 ms once _showemergencylevel enables it; the alert half uses
 * _blinkview where the attack timer uses _markattack.
 */
public String _emergencytimer_tick() throws Exception{
// Alternates the zone label of the current emergency between blinking and normal
if (_blinkon) { 
if (_emergencylevel==1) { 
xuiassets._blinkview(ba,_labelzone1);};
if (_emergencylevel==2) { 
xuiassets._blinkview(ba,_labelzone2);};
if (_emergencylevel==3) { 
xuiassets._blinkview(ba,_labelzone3);};
if (_emergencylevel==4) { 
xuiassets._blinkview(ba,_labelzone4);};
 }else {
if (_emergencylevel==1) { 
xuiassets._stylestatuslabel(ba,_labelzone1);};
if (_emergencylevel==2) { 
xuiassets._stylestatuslabel(ba,_labelzone2);};
if (_emergencylevel==3) { 
xuiassets._stylestatuslabel(ba,_labelzone3);};
if (_emergencylevel==4) { 
xuiassets._stylestatuslabel(ba,_labelzone4);};
 };
// Same shared flag as the attack timer, flipped after styling so the next tick restores the other
// style.
_blinkon = anywheresoftware.b4a.keywords.Common.Not(_blinkon);
return "";
}
/**
 * Starts the intrusion display for zone _origin: alarm sound, protection state, the blinking
 * timer, the status line and the first alert style with its "Attack" tag.
 */
public String  _showattacklevel(int _origin) throws Exception{
// The sound starts before any view changes, so it plays even when _origin is outside 1 to 4.
starter._playalarm();
// Storing the attack state means a later PROTECTED or UNPROTECTED differs from it, so updateStatus
// will show its notice again.
_protectionstate = starter._xst_att;
_attacklevel = _origin;
// The timer is enabled for any _origin; for a value outside 1 to 4 it ticks and flips _blinkon but
// changes no label.
_attacktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_statuslabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._iconfont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("تشخیص نفوذ ")).Pop().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Size((int) (25)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf21b)))).PopAll().getObject()));
// switchObjectToInt returns the position of the match among 1, 2, 3 and 4, so _origin 3 selects
// case 2 and zone 3; a value with no match returns -1 and no case runs.
switch (BA.switchObjectToInt(_origin,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
xuiassets._markattack(ba,_labelzone1);
// The "Attack" tag is what updateStatus looks for when it resets a zone on the next PROTECTED or
// UNPROTECTED.
_labelzone1.setTag((Object)("Attack"));
 break; }
case 1: {
xuiassets._markattack(ba,_labelzone2);
_labelzone2.setTag((Object)("Attack"));
 break; }
case 2: {
xuiassets._markattack(ba,_labelzone3);
_labelzone3.setTag((Object)("Attack"));
 break; }
case 3: {
xuiassets._markattack(ba,_labelzone4);
_labelzone4.setTag((Object)("Attack"));
 break; }
}
;
return "";
}
/**
 * Each state word picks an icon and colour for _portlabel; CHARGED, IDLE and SLEEP share the same
 * white icon. Matching is exact and case-sensitive, and an unknown word leaves the icon as it was.
 */
public String  _setstatusicon(String _state,float _pwr) throws Exception{
if ((_state).equals("NC")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.Yellow).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a6)))).PopAll().getObject()));
 };
if ((_state).equals("CHARGED")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a4)))).PopAll().getObject()));
 };
if ((_state).equals("IDLE")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a4)))).PopAll().getObject()));
 };
if ((_state).equals("SLEEP")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a4)))).PopAll().getObject()));
 };
if ((_state).equals("CHARGING")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a3)))).PopAll().getObject()));
 };
if ((_state).equals("DAMAGED")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe19c)))).PopAll().getObject()));
 };
return "";
}
/**
 * Starts the critical alarm for zone _origin: sound, the blink timer and the "Emergency" tag;
 * unlike _showattacklevel it leaves _protectionstate and the status line as they are.
 */
public String  _showemergencylevel(int _origin) throws Exception{
starter._playalarm();
_emergencylevel = _origin;
_emergencytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// As in _showattacklevel, origin 1 maps to case 0 and so on, and a value outside 1 to 4 runs no
// case while the timer still ticks.
switch (BA.switchObjectToInt(_origin,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
xuiassets._blinkview(ba,_labelzone1);
// The "Emergency" tag lets updateStatus find and reset this zone on the next PROTECTED or
// UNPROTECTED.
_labelzone1.setTag((Object)("Emergency"));
 break; }
case 1: {
xuiassets._blinkview(ba,_labelzone2);
_labelzone2.setTag((Object)("Emergency"));
 break; }
case 2: {
xuiassets._blinkview(ba,_labelzone3);
_labelzone3.setTag((Object)("Emergency"));
 break; }
case 3: {
xuiassets._blinkview(ba,_labelzone4);
_labelzone4.setTag((Object)("Emergency"));
 break; }
}
;
return "";
}
/**
 * Maps the exact status strings to zone styles; "id1 low" or "ID1 Low " match nothing, and at most
 * one branch applies to any given string.
 */
public String  _onstatuschanged(String _string) throws Exception{
// Status messages have the form "ID<zone> <Low|High|Danger|Critical>"
if ((_string).equals("ID1 Low")) { 
xuiassets._showlowlevel(ba,_labelzone1);};
// High restores the normal style but does not change the tag or stop a blink timer; a running
// timer restyles the label again on its next tick.
if ((_string).equals("ID1 High")) { 
xuiassets._stylestatuslabel(ba,_labelzone1);};
if ((_string).equals("ID2 Low")) { 
xuiassets._showlowlevel(ba,_labelzone2);};
if ((_string).equals("ID2 High")) { 
xuiassets._stylestatuslabel(ba,_labelzone2);};
if ((_string).equals("ID3 Low")) { 
xuiassets._showlowlevel(ba,_labelzone3);};
if ((_string).equals("ID3 High")) { 
xuiassets._stylestatuslabel(ba,_labelzone3);};
if ((_string).equals("ID4 Low")) { 
xuiassets._showlowlevel(ba,_labelzone4);};
if ((_string).equals("ID4 High")) { 
xuiassets._stylestatuslabel(ba,_labelzone4);};
// Danger strings start the intrusion display through _showattacklevel, which also sets the
// "Attack" tag.
if ((_string).equals("ID1 Danger")) { 
_showattacklevel((int) (1));};
if ((_string).equals("ID2 Danger")) { 
_showattacklevel((int) (2));};
if ((_string).equals("ID3 Danger")) { 
_showattacklevel((int) (3));};
if ((_string).equals("ID4 Danger")) { 
_showattacklevel((int) (4));};
// Critical strings start the emergency blink through _showemergencylevel, which sets the
// "Emergency" tag.
if ((_string).equals("ID1 Critical")) { 
_showemergencylevel((int) (1));};
if ((_string).equals("ID2 Critical")) { 
_showemergencylevel((int) (2));};
if ((_string).equals("ID3 Critical")) { 
_showemergencylevel((int) (3));};
if ((_string).equals("ID4 Critical")) { 
_showemergencylevel((int) (4));};
return "";
}

    // Updates the on/off state flags from a status message and refreshes the captions of each button pair.
    // Each pair's buttons 0 and 1 must be initialized (by _initializeviews) before it runs.
    @SuppressWarnings("ConstantConditions")
    public String handleCommand(String message) throws Exception {
        // Only these eight exact strings change the flags; any other message leaves them
        // unchanged, but the captions below are still redrawn from the current flags.
        if (message.equals("siren1"))
            _sirenon = true;
        if (message.equals("siren0"))
            _sirenon = false;
        if (message.equals("ding1"))
            _dingon = true;
        if (message.equals("ding0"))
            _dingon = false;
        if (message.equals("out11"))
            _outputon1 = true;
        if (message.equals("out10"))
            _outputon1 = false;
        if (message.equals("out21"))
            _outputon2 = true;
        if (message.equals("out20"))
            _outputon2 = false;

        // The caption matching the current state gets a trailing space and a larger FontAwesome
        // glyph in _backcolor. The other caption gets plain gray text only, so exactly one button
        // of each pair carries the mark.
        if (_sirenon) {
            _sirenbuttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            _sirenbuttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            _sirenbuttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            _sirenbuttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }

        // The _dingon flag drives the _dingbuttons pair.
        if (_dingon) {
            _dingbuttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            _dingbuttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            _dingbuttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            _dingbuttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }

        // The _outputon1 flag drives _out1buttons, and below, the _outputon2 flag drives
        // _out2buttons.
        if (_outputon1) {
            _out1buttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            _out1buttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            _out1buttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            _out1buttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }

        if (_outputon2) {
            _out2buttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            _out2buttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            _out2buttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            _out2buttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }
        return "";
    }
    
    /**
     * Returns the root panel holding the header and both sliding panels; _layout sizes its
     * children from this panel's width.
     */
    public PanelWrapper getPanel() throws Exception{
        return _rootpanel;
    }
    /**
     * Returns the event prefix given to _initialize.
     */
    public String getCallbackName() throws Exception{
        return _eventname;
    }
    /**
     * Reports _isactive, which setSecurityActive sets.
     */
    public boolean isEnabled() throws Exception{
        return _isactive;
    }
    /**
     * Returns _serial, the value last stored by setSerial.
     */
    public String getLastResponse() throws Exception{
        return _serial;
    }
    /**
     * Returns _devicename, the value last stored by setTitle.
     */
    public String getLastCommand() throws Exception{
        return _devicename;
    }

    
    /**
     * innerInitialize must run first so that ba is set before the panel is built, because the
     * styling helpers take ba. Requests are raised on _callbackmodule as <_eventname>_Request.
     */
    public String  _initialize(BA _ba, Object _callbackmodule, String _eventname, starter._motor_t _motorobj) throws Exception{
        innerInitialize(_ba);
        // Stored after innerInitialize, because class_globals inside it resets _callback,
        // _eventname and _motor; assigning them earlier would be overwritten.
        _callback = _callbackmodule;
        this._eventname = _eventname;
        // _motor has to be set before _initializeviews runs, since that method loads _sensorconfs
        // with _motor.Serial.
        this._motor = _motorobj;
        // Build the guard panel
        _initializeviews();
        return "";
    }

    // Creates and styles every view and timer of the controller screen. _class_globals allocates
    // the arrays with a wrapper in every slot, since this calls Initialize on fixed indices: four
    // slots for _exitlabelbgs and _exitlabels, three for each button array.
    public String  _initializeviews() throws Exception{
// Views are initialized before any styling call touches them, since the style helpers work on
// initialized views.
_rootpanel.Initialize(ba,"");
// AttackTimer and EmergencyTimer raise _attacktimer_tick and _emergencytimer_tick every 350 ms;
// OnlineTimer raises _onlinetimer_tick every 1000 ms. None runs until another method enables it.
_attacktimer.Initialize(ba,"AttackTimer",350L);
_onlinetimer.Initialize(ba,"OnlineTimer",1000L);
_emergencytimer.Initialize(ba,"EmergencyTimer",350L);
_leftpanel.Initialize(ba,"");
_rightpanel.Initialize(ba,"");
_separator1.Initialize(ba,"");
_separator1.setBackground(xuiassets._createcolordrawable(ba, xuiassets._colorgray, 0, 0, 0).getObject());
_separator2.Initialize(ba,"");
_separator2.setBackground(xuiassets._createcolordrawable(ba, xuiassets._colorgray, 0, 0, 0).getObject());
// The title label raises events under the name Header.
_lbltitle.Initialize(ba,"Header");
_lbltitle.BringToFront();
_lbltitle.setBackground(xuiassets._createcolordrawable(ba, Common.Colors.Transparent, 0, 0, xuiassets._colorgray).getObject());
xuiassets._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_lbltitle.getObject()))),new float[]{Common.DipToCurrent(10),Common.DipToCurrent(10),0.0F,0.0F},xuiassets._colorgray);
xuiassets._stylecaptionlabel(ba,_lbltitle);
_lbltitle.setGravity(Common.Gravity.CENTER);
_lbltitle.setTextColor(Common.Colors.White);
_lbltitle.setTextSize(18.0F);
// The event name CMDSMS routes clicks to _cmdsms_click, which starts the SMS dialog flow.
_cmdsms.Initialize(ba,"CMDSMS");
xuiassets._styleghostbutton(ba,_cmdsms);
_cmdsms.setPadding(new int[]{0,0,0,0});
_cmdsms.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Common.Colors.White).Size(20).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
_iplabel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_iplabel);
_iplabel.setGravity(Common.Gravity.CENTER);
_iplabel.setTextColor(Common.Colors.White);
// "15" is the starting count that _onlinetimer_tick decrements; each reset writes the same value
// back.
_iplabel.setText(BA.ObjectToCharSequence("15"));
// Hidden by default; setSecurityActive shows it only when the starter's _ehs_counter_show is set.
_iplabel.setVisible(false);
_iplabel.setTypeface(TypefaceWrapper.CreateNew(xuiassets._fontsecondary.getObject(),Typeface.BOLD));
_iplabel.setTextSize(20.0F);
_portlabel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_portlabel);
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(30).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57766)))).PopAll().getObject()));
_modelabel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_modelabel);
_modelabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(30).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58940)))).PopAll().getObject()));
_statuslabel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_statuslabel);
_statuslabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0633\u06cc\u062a: \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61453)))).PopAll().getObject()));
// The Start and Stop event names route clicks to _start_click and _stop_click, which may ask for
// confirmation first.
_cmdstart.Initialize(ba,"Start");
xuiassets._applybuttonstyle(ba,_cmdstart);
_cmdstart.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
_cmdstart.setTextColor(xuiassets._colorgray);
_cmdstop.Initialize(ba,"Stop");
xuiassets._styleredbutton(ba,_cmdstop);
_cmdstop.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(Common.Colors.White).Append(BA.ObjectToCharSequence("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61453)))).PopAll().getObject()));
_cmdstop.setTextColor(xuiassets._colorgray);
// The Call event name routes clicks to _call_click, which checks the SIM number and the phone
// permission before dialing.
_cmdcall.Initialize(ba,"Call");
xuiassets._styleghostbutton(ba,_cmdcall);
_cmdcall.setPadding(new int[]{0,0,0,0});
_cmdcall.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Common.Colors.White).Size(25).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61589)))).PopAll().getObject()));
// The Controll event name routes clicks to _controll_click, which slides the outputs panel in.
_controlbutton.Initialize(ba,"Controll");
xuiassets._applybuttonstyle(ba,_controlbutton);
_controlbutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(xuiassets._backcolor).Size(25).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61536)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence(" \u06a9\u0646\u062a\u0631\u0644 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627")).PopAll().getObject()));
_controlbutton.setTextColor(xuiassets._colorgray);
// Requires _motor to be set before this call, and the returned array to hold at least four entries,
// because indices 0 to 3 are read below without a length check.
_sensorconfs = starter._getsensorconfs(_motor.Serial);
// The four zone labels use events Zone1 to Zone4 and take their captions from _sensorconfs entries
// 0 to 3 in that order.
_labelzone1.Initialize(ba,"Zone1");
xuiassets._stylestatuslabel(ba,_labelzone1);
_labelzone1.setText(BA.ObjectToCharSequence(_sensorconfs[0].Name));
// Tags start as "Normal"; _showattacklevel and _showemergencylevel change them to "Attack" or
// "Emergency", and updateStatus sets them back.
_labelzone1.setTag("Normal");
_labelzone1.setGravity(Common.Gravity.CENTER);
_labelzone2.Initialize(ba,"Zone2");
xuiassets._stylestatuslabel(ba,_labelzone2);
_labelzone2.setText(BA.ObjectToCharSequence(_sensorconfs[1].Name));
_labelzone2.setTag("Normal");
_labelzone2.setGravity(Common.Gravity.CENTER);
_labelzone3.Initialize(ba,"Zone3");
xuiassets._stylestatuslabel(ba,_labelzone3);
_labelzone3.setText(BA.ObjectToCharSequence(_sensorconfs[2].Name));
_labelzone3.setTag("Normal");
_labelzone3.setGravity(Common.Gravity.CENTER);
_labelzone4.Initialize(ba,"Zone4");
xuiassets._stylestatuslabel(ba,_labelzone4);
_labelzone4.setText(BA.ObjectToCharSequence(_sensorconfs[3].Name));
_labelzone4.setTag("Normal");
_labelzone4.setGravity(Common.Gravity.CENTER);
// The BackToMon event name routes clicks to _backtomon_click, which slides the monitor panel back.
_backtomonbutton.Initialize(ba,"BackToMon");
xuiassets._applybuttonstyle(ba,_backtomonbutton);
_backtomonbutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61537)))).PopAll().getObject()));
_exitlabelbgs[0].Initialize(ba,"");
_exitlabelbgs[0].setBackground(xuiassets._createcolordrawable(ba, xuiassets._colorgray, 0, 0, 0).getObject());
_exitlabelbgs[1].Initialize(ba,"");
_exitlabelbgs[1].setBackground(xuiassets._createcolordrawable(ba, xuiassets._colorgray, 0, 0, 0).getObject());
_exitlabelbgs[2].Initialize(ba,"");
_exitlabelbgs[2].setBackground(xuiassets._createcolordrawable(ba, xuiassets._colorgray, 0, 0, 0).getObject());
_exitlabelbgs[3].Initialize(ba,"");
_exitlabelbgs[3].setBackground(xuiassets._createcolordrawable(ba, xuiassets._colorgray, 0, 0, 0).getObject());
_exitlabels[0].Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_exitlabels[0]);
_exitlabels[0].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u0622\u0698\u06cc\u0631"));
_exitlabels[0].setGravity(Common.Gravity.CENTER);
// All three siren buttons share the Siren event, so _siren_click reads the tag set here to tell
// On, Off and Blink apart.
_sirenbuttons[0].Initialize(ba,"Siren");
_sirenbuttons[0].setTag("On");
xuiassets._applybuttonstyle(ba,_sirenbuttons[0]);
_sirenbuttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
_sirenbuttons[1].Initialize(ba,"Siren");
_sirenbuttons[1].setTag("Off");
xuiassets._applybuttonstyle(ba,_sirenbuttons[1]);
// The Off caption starts with the mark, matching what handleCommand draws while _sirenon is false,
// which is the reset value.
_sirenbuttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
_sirenbuttons[2].Initialize(ba,"Siren");
_sirenbuttons[2].setTag("Blink");
xuiassets._applybuttonstyle(ba,_sirenbuttons[2]);
_sirenbuttons[2].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._colorgray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
_exitlabels[1].Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_exitlabels[1]);
_exitlabels[1].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af"));
_exitlabels[1].setGravity(Common.Gravity.CENTER);
// The ding row is built like the siren row: shared Ding event, tags On, Off and Blink, with the
// Off caption marked at first.
_dingbuttons[0].Initialize(ba,"Ding");
_dingbuttons[0].setTag("On");
xuiassets._applybuttonstyle(ba,_dingbuttons[0]);
_dingbuttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
_dingbuttons[1].Initialize(ba,"Ding");
_dingbuttons[1].setTag("Off");
xuiassets._applybuttonstyle(ba,_dingbuttons[1]);
_dingbuttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
_dingbuttons[2].Initialize(ba,"Ding");
_dingbuttons[2].setTag("Blink");
xuiassets._applybuttonstyle(ba,_dingbuttons[2]);
_dingbuttons[2].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._colorgray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
_exitlabels[2].Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_exitlabels[2]);
_exitlabels[2].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9"));
_exitlabels[2].setGravity(Common.Gravity.CENTER);
// Output one uses the Out1 event, routed to _out1_click, with the same tag scheme.
_out1buttons[0].Initialize(ba,"Out1");
_out1buttons[0].setTag("On");
xuiassets._applybuttonstyle(ba,_out1buttons[0]);
_out1buttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
_out1buttons[1].Initialize(ba,"Out1");
_out1buttons[1].setTag("Off");
xuiassets._applybuttonstyle(ba,_out1buttons[1]);
_out1buttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
_out1buttons[2].Initialize(ba,"Out1");
_out1buttons[2].setTag("Blink");
xuiassets._applybuttonstyle(ba,_out1buttons[2]);
_out1buttons[2].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._colorgray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
_exitlabels[3].Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_exitlabels[3]);
_exitlabels[3].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648"));
_exitlabels[3].setGravity(Common.Gravity.CENTER);
// Output two uses the Out2 event, routed to _out2_click.
_out2buttons[0].Initialize(ba,"Out2");
_out2buttons[0].setTag("On");
xuiassets._applybuttonstyle(ba,_out2buttons[0]);
_out2buttons[0].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
_out2buttons[1].Initialize(ba,"Out2");
_out2buttons[1].setTag("Off");
xuiassets._applybuttonstyle(ba,_out2buttons[1]);
_out2buttons[1].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size(12).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
_out2buttons[2].Initialize(ba,"Out2");
_out2buttons[2].setTag("Blink");
xuiassets._applybuttonstyle(ba,_out2buttons[2]);
_out2buttons[2].setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._colorgray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
// Runs last, because it expects every control above to be initialized already; the screen starts
// in the inactive state.
setSecurityActive(false);
return "";
}

    // Draws the orange rounded frame around the panel and its title bar.
    public String _styleheader() throws Exception {
        // Used instead of the grey or active frame when the motor has a registration status; it
        // gives the root a 2 dip border with 10 dip corners.
        PanelWrapper panel = _rootpanel;
        int radius = Common.DipToCurrent(10);
        int borderWidth = Common.DipToCurrent(2);
        panel.setBackground(xuiassets._createcolordrawable(this.ba, 0, radius, borderWidth, Colors.RGB(255, 165, 0)).getObject());
        LabelWrapper title = _lbltitle;
        int titleColor = Colors.RGB(255, 165, 0);
        int titleRadius = Common.DipToCurrent(10);
        // The title also gets the orange fill, so the header bar matches the frame.
        title.setBackground(xuiassets._createcolordrawable(this.ba, titleColor, titleRadius, 0, 0).getObject());
        ConcreteViewWrapper titleView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbltitle.getObject());
        // only the top corners are rounded
        float[] radii = {Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F};
        xuiassets._setroundedbackground(this.ba, titleView, radii, Colors.RGB(255, 165, 0));
        return "";
    }

    // Counts the label down each tick; at zero restores the state and stops the timer.
    public String _onlinetimer_tick() throws Exception {
        // Example: text "15" gives 14 on the first tick; the text is written back below, so after
        // 14 ticks it reads "01" and the fifteenth tick gives 0, about 15 s after arming.
        int remaining = (int) Double.parseDouble(_iplabel.getText()) - 1;
        // At zero, a motor with a registration status keeps the orange frame; otherwise the panel
        // returns to the inactive look through setSecurityActive(false).
        if (remaining <= 0) {
            if (_motor.RegisterStatus.length() > 0) {
                _styleheader();
            } else {
                setSecurityActive(false);
            }
            // The counter is hidden and reset to "15" and the timer stopped, so the next arming
            // starts a full count again.
            _iplabel.setVisible(false);
            _iplabel.setText(BA.ObjectToCharSequence("15"));
            _onlinetimer.setEnabled(false);
            return "";
        }
        // Values below ten get a leading zero, so 9 shows as "09" and the label keeps two digits;
        // parseDouble still reads "09" as 9 on the next tick.
        if (remaining < 10) {
            _iplabel.setText(BA.ObjectToCharSequence("0"
                    + BA.NumberToString(remaining)));
        } else {
            _iplabel.setText(BA.ObjectToCharSequence(Integer.valueOf(remaining)));
        }
        return "";
    }

    /**
     * Handles all three output-one buttons through the shared Out1 event; tag "On" gives out11,
     * "Off" out10 and "Blink" "out1|300".
     */
    public String _out1_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        // Built with the motor's serial and IP before the branch; in SMS mode it is built but not
        // sent.
        starter._motor_cmd_t command = new starter._motor_cmd_t();
        command.Initialize();
        command.Serial = _motor.Serial;
        command.IP = _motor.IP;
        if (button.getTag().equals("On")) {
            command.CMD = "out11";
            if (_smsactive) {
                // In SMS mode a fixed text goes to the motor's mobile number through Main's
                // SMSSender instead of the network command.
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u0631\u0648\u0634\u0646");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Off")) {
            command.CMD = "out10";
            if (_smsactive) {
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062e\u0627\u0645\u0648\u0634");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Blink")) {
            command.CMD = "out1|300";
            if (_smsactive) {
                // blinking cannot be sent by SMS
                Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
                        .Typeface(xuiassets._apptypeface.getObject())
                        .Append(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0647 \u0635\u0648\u0631\u062a \u0645\u0648\u0642\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."))
                        .PopAll().getObject()), BA.ObjectToCharSequence(""), ba);
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        }
        return "";
    }

    /**
     * Same scheme for output two: tag "On" gives out21, "Off" out20 and "Blink" "out2|300", with
     * the same SMS split.
     */
    public String _out2_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        // Carries _motor's serial and IP, like the siren and ding commands.
        starter._motor_cmd_t command = new starter._motor_cmd_t();
        command.Initialize();
        command.Serial = _motor.Serial;
        command.IP = _motor.IP;
        if (button.getTag().equals("On")) {
            command.CMD = "out21";
            if (_smsactive) {
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u0631\u0648\u0634\u0646");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Off")) {
            command.CMD = "out20";
            if (_smsactive) {
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062e\u0627\u0645\u0648\u0634");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Blink")) {
            command.CMD = "out2|300";
            if (_smsactive) {
                // blinking cannot be sent by SMS
                Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
                        .Typeface(xuiassets._apptypeface.getObject())
                        .Append(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0647 \u0635\u0648\u0631\u062a \u0645\u0648\u0642\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."))
                        .PopAll().getObject()), BA.ObjectToCharSequence(""), ba);
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        }
        return "";
    }

    // Switches to SMS mode and shows a green FontAwesome icon on the SMS button.
    public String _enablesms() throws Exception {
        // Sets the flag and the green icon only; it neither tells the starter through SetEHSSMS
        // nor changes the active state, unlike the SMS button's confirm path.
        _smsactive = true;
        ButtonWrapper button = _cmdsms;
        CSBuilder builder = xuiassets._csbuilder.Initialize();
        CSBuilder iconBuilder = builder.Typeface(TypefaceWrapper.getFONTAWESOME());
        button.setText(BA.ObjectToCharSequence(iconBuilder.Color(-16711936).Size(20)
                .Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
        return "";
    }

// Lays out the header, the menu panel and the off-screen (x = width) second panel.
public String _layout() throws Exception{
// Clearing all three panels first lets _layout run again, for example after a size change, without
// adding views twice.
_rootpanel.RemoveAllViews();
_leftpanel.RemoveAllViews();
_rightpanel.RemoveAllViews();
// The width is read once, so every size below follows the root width at call time; the root should
// already have its size when _layout runs.
int _t = _rootpanel.getWidth();
// The header row is 40 dip high; the status icons sit on the left and the SMS and call buttons in
// the last 80 dip on the right.
_rootpanel.AddView(_lbltitle.getObject(),0,0,_t,Common.DipToCurrent(40));
_rootpanel.AddView(_iplabel.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_modelabel.getObject(),Common.DipToCurrent(30),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_portlabel.getObject(),Common.DipToCurrent(55),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_cmdsms.getObject(),_t-Common.DipToCurrent(80),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_cmdcall.getObject(),_t-Common.DipToCurrent(40),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
// Both panels sit under the 40 dip header and are 440 dip high; the outputs panel starts at x =
// width, just out of view.
_rootpanel.AddView(_leftpanel.getObject(),0,Common.DipToCurrent(40),_t,Common.DipToCurrent(440));
_rootpanel.AddView(_rightpanel.getObject(),_t,Common.DipToCurrent(40),_t,Common.DipToCurrent(440));
_leftpanel.AddView(_statuslabel.getObject(),Common.DipToCurrent(5),0,_rootpanel.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(30));
// Rows hang off the previous view's top, so the adding order matters. Tops in dip: status 0, stop
// and start 40, separator 90, control 105, separator 155, zones 180, 240, 300 and 360, the last
// ending at 410 inside the 440 dip panel.
_leftpanel.AddView(_cmdstop.getObject(),Common.DipToCurrent(10),_statuslabel.getTop()+Common.DipToCurrent(40),(int) ((_t/(double)2)-Common.DipToCurrent(15)),Common.DipToCurrent(40));
// Each of the two buttons is half the width minus 15 dip; with a 400 px root and one pixel per
// dip, stop spans 10 to 195 and start 205 to 390.
_leftpanel.AddView(_cmdstart.getObject(),(int) (Common.DipToCurrent(5)+(_t/(double)2)),_statuslabel.getTop()+Common.DipToCurrent(40),(int) ((_t/(double)2)-Common.DipToCurrent(15)),Common.DipToCurrent(40));
_leftpanel.AddView(_separator1.getObject(),Common.DipToCurrent(5),_cmdstart.getTop()+Common.DipToCurrent(50),_t-Common.DipToCurrent(10),Common.DipToCurrent(2));
_leftpanel.AddView(_controlbutton.getObject(),Common.DipToCurrent(10),_separator1.getTop()+Common.DipToCurrent(15),_t-Common.DipToCurrent(20),Common.DipToCurrent(40));
_leftpanel.AddView(_separator2.getObject(),Common.DipToCurrent(5),_controlbutton.getTop()+Common.DipToCurrent(55),_t-Common.DipToCurrent(10),Common.DipToCurrent(2));
_leftpanel.AddView(_labelzone1.getObject(),Common.DipToCurrent(10),_separator2.getTop()+Common.DipToCurrent(25),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
_leftpanel.AddView(_labelzone2.getObject(),Common.DipToCurrent(10),_labelzone1.getTop()+Common.DipToCurrent(60),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
_leftpanel.AddView(_labelzone3.getObject(),Common.DipToCurrent(10),_labelzone2.getTop()+Common.DipToCurrent(60),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
_leftpanel.AddView(_labelzone4.getObject(),Common.DipToCurrent(10),_labelzone3.getTop()+Common.DipToCurrent(60),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
// Outputs panel tops in dip: back button 10, then each group adds a 2 dip line, a caption 10 below
// it and a button row 40 below that, the rows landing at 110, 205, 300 and 395, the last ending at
// 430.
_rightpanel.AddView(_backtomonbutton.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(40));
// This needs at least four entries in _exitlabelbgs and _exitlabels, and three in each button array,
// or the indexing throws.
_rightpanel.AddView(_exitlabelbgs[0].getObject(),Common.DipToCurrent(10),_backtomonbutton.getTop()+Common.DipToCurrent(50),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_rightpanel.AddView(_exitlabels[0].getObject(),Common.DipToCurrent(10),_exitlabelbgs[0].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
// Each row is split into thirds: the Off button (index 1) starts at 10 dip, Blink (index 2) at a
// third plus 10 dip and On (index 0) at two thirds plus 10 dip, with the last one 10 dip narrower
// so it keeps a right margin.
_rightpanel.AddView(_sirenbuttons[1].getObject(),Common.DipToCurrent(10),_exitlabels[0].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_sirenbuttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_sirenbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_sirenbuttons[0].getObject(),(int) (Common.DipToCurrent(10)+_t*2/(double)3),_sirenbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
_rightpanel.AddView(_exitlabelbgs[1].getObject(),Common.DipToCurrent(10),_sirenbuttons[0].getTop()+Common.DipToCurrent(45),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_rightpanel.AddView(_exitlabels[1].getObject(),Common.DipToCurrent(10),_exitlabelbgs[1].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
_rightpanel.AddView(_dingbuttons[1].getObject(),Common.DipToCurrent(10),_exitlabels[1].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_dingbuttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_dingbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_dingbuttons[0].getObject(),(int) (Common.DipToCurrent(10)+_t*2/(double)3),_dingbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
_rightpanel.AddView(_exitlabelbgs[2].getObject(),Common.DipToCurrent(10),_dingbuttons[0].getTop()+Common.DipToCurrent(45),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_rightpanel.AddView(_exitlabels[2].getObject(),Common.DipToCurrent(10),_exitlabelbgs[2].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
_rightpanel.AddView(_out1buttons[1].getObject(),Common.DipToCurrent(10),_exitlabels[2].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_out1buttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_out1buttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_out1buttons[0].getObject(),(int) (Common.DipToCurrent(10)+_t*2/(double)3),_out1buttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
_rightpanel.AddView(_exitlabelbgs[3].getObject(),Common.DipToCurrent(10),_out1buttons[0].getTop()+Common.DipToCurrent(45),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_rightpanel.AddView(_exitlabels[3].getObject(),Common.DipToCurrent(10),_exitlabelbgs[3].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
_rightpanel.AddView(_out2buttons[1].getObject(),Common.DipToCurrent(10),_exitlabels[3].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_out2buttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_out2buttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_rightpanel.AddView(_out2buttons[0].getObject(),(int) (_t*2/(double)3+Common.DipToCurrent(10)),_out2buttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
// SMS icon is green when the motor's serial is known, white otherwise
if (starter._isserialknown(_motor.Serial)) {
// This records the SMS mode the icon shows, so the command handlers read it without rechecking
// the serial.
_smsactive = true;
CSBuilder _builder = xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME());
_cmdsms.setText(BA.ObjectToCharSequence(_builder.Color(-16711936).Size(20).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
}else {
_smsactive = false;
CSBuilder _builder = xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME());
_cmdsms.setText(BA.ObjectToCharSequence(_builder.Color(-1).Size(20).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
}
return "";
}



    /**
     * Stores the given text as the device IP (_ip), which start and stop send, and always returns
     * an empty string. Nothing is shown on screen.
     */
    public String setStatusMessage(String msg) throws Exception {
        // Stored as the address used by _startsecurity and _stopsecurity, which send _ip and not
        // _motor.IP.
        _ip = msg;
        return "";
    }

    /**
     * Turns a status word into the start and stop button styles, the status line, the alarm reset
     * and short notices. Apart from the colon split it compares the whole string exactly.
     */
    public String updateStatus(String status) throws Exception {
        // A message of the form "prefix:status" carries the status after the colon
        if (status.contains(":")) {
            String[] parts = Regex.Split(":", status);
            // The input is cut only when it splits into exactly two parts, so "a:PROTECTED"
            // becomes "PROTECTED". Something like "a:b:c" is kept whole and then matches no status
            // word. A _statuslabel that is null here throws, because only IsInitialized is checked.
            if (parts.length == 2) {
                status = parts[1];
            }
        }
        // A separate builder for the notices, so the shared xuiassets._csbuilder that the button
        // texts use is not reset mid-notice.
        CSBuilder csb = new CSBuilder();

        // If the label is not initialised, the button and label styling, the timer stop and the
        // zone reset are skipped and _protectionstate stays unchanged. The Success, siren, ding and output messages below
        // still run, because they sit outside this block.
        if (_statuslabel.IsInitialized()) {
            if (status.equals("PROTECTED")) {
                // Armed: the start button turns green and the stop button gets the plain style,
                // the reverse of the UNPROTECTED branch.
                xuiassets._stylegreenbutton(ba, _cmdstart);
                xuiassets._applybuttonstyle(ba, _cmdstop);
                // Each text built here calls Initialize on the shared xuiassets._csbuilder, which
                // resets it. The text must be taken with getObject before the builder is used
                // again. The Pop after the space closes the text typeface, so the icon gets its
                // own typeface, size and colour.
                _cmdstart.setText(BA.ObjectToCharSequence(
                        xuiassets._csbuilder.Initialize()
                                .Typeface(xuiassets._apptypeface.getObject())
                                .Color(Colors.White)
                                .Append(BA.ObjectToCharSequence("فعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(Colors.White)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00c)))
                                .PopAll().getObject()
                ));
                _cmdstop.setText(BA.ObjectToCharSequence(
                        xuiassets._csbuilder.Initialize()
                                .Typeface(xuiassets._apptypeface.getObject())
                                .Color(xuiassets._colorgray)
                                .Append(BA.ObjectToCharSequence("غیرفعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets._colorgray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00d)))
                                .PopAll().getObject()
                ));
                _statuslabel.setText(BA.ObjectToCharSequence(
                        xuiassets._csbuilder.Initialize()
                                .Typeface(xuiassets._apptypeface.getObject())
                                .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                .Color(Colors.Black)
                                .Append(BA.ObjectToCharSequence("حساسیت: فعال "))
                                .Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets._backcolor)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00c)))
                                .PopAll().getObject()
                ));

                // The notice shows only on a change: the first PROTECTED after any other stored
                // state shows it, and repeated PROTECTED messages do not.
                if (_protectionstate != starter._xst_pro) {
                    xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("امنیت فعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf132))).PopAll());
                }
                // Stored after the notice check, so the comparison above sees the previous state.
                _protectionstate = starter._xst_pro;
            }
            else if (status.equals("UNPROTECTED")) {
                // Disarmed: the stop button turns red and the start button gets the plain style.
                xuiassets._styleredbutton(ba, _cmdstop);
                xuiassets._applybuttonstyle(ba, _cmdstart);
                _cmdstart.setText(BA.ObjectToCharSequence(
                        xuiassets._csbuilder.Initialize()
                                .Typeface(xuiassets._apptypeface.getObject())
                                .Color(xuiassets._colorgray)
                                .Append(BA.ObjectToCharSequence("فعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets._colorgray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00c)))
                                .PopAll().getObject()
                ));

                _cmdstop.setText(BA.ObjectToCharSequence(
                        xuiassets._csbuilder.Initialize()
                                .Typeface(xuiassets._apptypeface.getObject())
                                .Color(Colors.White)
                                .Append(BA.ObjectToCharSequence("غیرفعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(Colors.White)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00d)))
                                .PopAll().getObject()
                ));
                _statuslabel.setText(BA.ObjectToCharSequence(
                        xuiassets._csbuilder.Initialize()
                                .Typeface(xuiassets._apptypeface.getObject())
                                .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                .Color(Colors.Black)
                                .Append(BA.ObjectToCharSequence("حساسیت: غیرفعال "))
                                .Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets._colorgray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00d)))
                                .PopAll().getObject()
                ));
                // As in the armed branch, the disarm notice appears only when the stored state was
                // something else, such as the attack state set by _showattacklevel.
                if (_protectionstate != starter._xst_norm) {
                    xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("امنیت غیرفعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf132))).PopAll());
                }
                _protectionstate = starter._xst_norm;
            }
            // Either armed-state message ends all blinking, whatever state it reports.
            if (status.equals("PROTECTED") || status.equals("UNPROTECTED")) {
                _attacktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                _emergencytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                // Only the first label found in an alarm state is reset to normal
                if (BA.ObjectToString(_labelzone1.getTag()).equals("Attack") || BA.ObjectToString(_labelzone1.getTag()).equals("Emergency")) {

                    xuiassets._stylestatuslabel(ba,_labelzone1);
                    _labelzone1.setTag("Normal");
                }else if (BA.ObjectToString(_labelzone2.getTag()).equals("Attack") || BA.ObjectToString(_labelzone2.getTag()).equals("Emergency")) {
                    xuiassets._stylestatuslabel(ba,_labelzone2);
                    _labelzone2.setTag("Normal");
                }else if (BA.ObjectToString(_labelzone3.getTag()).equals("Attack") || BA.ObjectToString(_labelzone3.getTag()).equals("Emergency")) {
                    xuiassets._stylestatuslabel(ba,_labelzone3);
                    _labelzone3.setTag("Normal");
                }else if (BA.ObjectToString(_labelzone4.getTag()).equals("Attack") || BA.ObjectToString(_labelzone4.getTag()).equals("Emergency")) {
                    xuiassets._stylestatuslabel(ba,_labelzone4);
                    _labelzone4.setTag("Normal");
                }
            }
        }
        // Exact match on SUCCESS_STRING; these notices run whether or not the status label is
        // initialized.
        if (status.equals(SUCCESS_STRING)) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("انجام شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf00c))).PopAll());
        }
        // Siren, ding and output echoes get a notice here, while handleCommand updates the flags
        // and captions for the same strings.
        if (status.equals("siren1")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("آژیر روشن شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf028))).PopAll());
        }
        if (status.equals("siren0")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("آژیر خاموش شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf028))).PopAll());
        }
        if (status.equals("ding1")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی زنگ روشن شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf0f3))).PopAll());
        }
        if (status.equals("ding0")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی زنگ خاموش شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf0f3))).PopAll());
        }
        if (status.equals("out11")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی یک فعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        if (status.equals("out10")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی یک غیرفعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        if (status.equals("out21")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی دو فعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        if (status.equals("out20")) {
            xuiassets._formatcsbuilder(ba, csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی دو غیرفعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        return "";
    }


    /**
     * Switches the panel between active and inactive looks and starts or stops the countdown; the
     * two early returns below leave everything, including _isactive, unchanged.
     */
    public String setSecurityActive(boolean active) throws Exception {
        // A non-empty RegisterStatus takes priority: the registration frame is drawn and the active
        // state, timer and colours are left unchanged.
        if (_motor.RegisterStatus.length() > 0) {
            _styleheader();
            return "";
        }
        // in SMS mode the state is left unchanged
        if ((_smsactive)) {
            return "";
        }
        // Stored only after the registration and SMS checks pass, so _isactive does not
        // change when either returns early.
        _isactive = active;
        if (active) {
            // The counter label only becomes visible when the starter's flag allows it, but the
            // count runs either way, because _onlinetimer_tick reads the label's text, not its
            // visibility.
            if (starter._ehs_counter_show) {
                _iplabel.setVisible(true);
            }
            // Resetting to "15" restarts the count even if arming happens again while a count is
            // running.
            _iplabel.setText(BA.ObjectToCharSequence("15"));
            _onlinetimer.setEnabled(true);
            // Active look: the root gets a 2 dip _backcolor border with 10 dip corners, and the
            // title bar the same colour with only its top corners rounded.
            _rootpanel.setBackground(xuiassets._createcolordrawable(ba, 0, Common.DipToCurrent(10), Common.DipToCurrent(2), xuiassets._backcolor).getObject());
            _lbltitle.setBackground(xuiassets._createcolordrawable(ba, xuiassets._backcolor, Common.DipToCurrent(10), 0, 0).getObject());
            xuiassets._setroundedbackground(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets._backcolor);
        }
        else {
            // Inactive look: the timer stops first so no tick runs after the counter is hidden,
            // then the frame and title turn grey.
            _onlinetimer.setEnabled(false);
            _iplabel.setVisible(false);
            _iplabel.setText(BA.ObjectToCharSequence("15"));
            _rootpanel.setBackground(xuiassets._createcolordrawable(ba, 0, Common.DipToCurrent(10), Common.DipToCurrent(2), xuiassets._colorgray).getObject());
            _lbltitle.setBackground(xuiassets._createcolordrawable(ba, xuiassets._colorgray, Common.DipToCurrent(10), 0, 0).getObject());
            xuiassets._setroundedbackground(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets._colorgray);
        }
        return "";
    }

    public String setSerial(String serial) throws Exception {
        // The value passed in becomes _serial, which start, stop and the zone handlers send
        // as the device serial.
        _serial = serial;
        return "";
    }

    /**
     * The parameter shadows the field of the same name, so this._devicename is needed to store it.
     */
    public String setTitle(String _devicename) throws Exception {
        // The title label shows the name as given, and the confirmation dialogs in _start_click
        // and _stop_click quote it.
        this._devicename = _devicename;
        _lbltitle.setText(BA.ObjectToCharSequence(_devicename));
        return "";
    }

    /**
     * Handles all three siren buttons through the shared Siren event; the sender's tag picks
     * siren1, siren0 or "siren|300".
     */
    public String _siren_click() throws Exception {
        starter._motor_cmd_t cmd = null;
        ButtonWrapper btn = new ButtonWrapper();
        btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
        cmd = new starter._motor_cmd_t();
        cmd.Initialize();
        // The serial and IP come from _motor, so the request goes to the device record given to
        // _initialize.
        cmd.Serial = _motor.Serial;
        cmd.IP = _motor.IP;
        if (btn.getTag().equals((Object) ("On"))) {
            cmd.CMD = "siren1";
            if ((_smsactive)) {
                // In SMS mode a fixed text goes to the motor's mobile number through Main, and the
                // command built above is not sent.
                Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (_motor.Mobile), (Object) ("آژیر روشن"));
            }
            else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", (Object) (cmd));
            }
        }
        else if (btn.getTag().equals((Object) ("Off"))) {
            cmd.CMD = "siren0";
            if ((_smsactive)) {
                Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (_motor.Mobile), (Object) ("آژیر خاموش"));
            }
            else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", (Object) (cmd));
            }
        }
        else if (btn.getTag().equals((Object) ("Blink"))) {
            // The Blink command carries "|300" after the output name, the same form as "ding|300"
            // and "out1|300".
            cmd.CMD = "siren|300";
            
            if ((_smsactive)) {
                Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("امکان تحریک خروجی ها از طریق پیامک، به صورت موقت وجود ندارد.")).PopAll().getObject()), BA.ObjectToCharSequence(""), ba);
            }
            else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", (Object) (cmd));
            }
        }
        return "";
    }

    /**
     * Starts the arming flow, which may wait on a confirmation dialog before _startsecurity runs.
     */
    public void _start_click() throws Exception {
        new ResumableSub_Start_Click(this).resume(ba, null);
    }


    /**
     * Sends the start command; StopAlarm is called first in every case, even in SMS mode.
     */
    public String _startsecurity() throws Exception {
        starter._motor_cmd_t cmd = null;
        Common.CallSubNew(ba, starter.getObject(), "StopAlarm");
        cmd = new starter._motor_cmd_t();
        cmd.Initialize();
        // Address and serial come from _ip and _serial, not from _motor, unlike the siren
        // commands.
        cmd.IP = _ip;
        cmd.Serial = _serial;
        // Example: with _ip "dev1", which the starter knows and which is not dotted IPv4, CMD
        // becomes "dev1:start"; a plain IPv4 address keeps CMD as "start".
        cmd.CMD = "start";
		
		// a known address that is not plain IPv4 is sent as a prefix of the command
        if (starter._hasequipmentip(cmd.IP) && Common.Not(xuiassets._isipv4format(ba, cmd.IP))) {
            cmd.CMD = (Object) (cmd.IP) + ":" + cmd.CMD;
        }
        if ((_smsactive)) {
            // In SMS mode only a fixed text goes to _motor.Mobile; the address and serial in cmd
            // are not used.
            Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (_motor.Mobile), (Object) ("روشن"));
        }
        else {
            // With no matching "<_eventname>_Request" sub on _callback, the request is dropped
            // without error.
            if (((Common.SubExists(ba, _callback, _eventname + "_Request")))) {
                Common.CallSubNew2(ba, _callback, _eventname + "_Request", (Object) (cmd));
            }
        }
        return "";
    }

    public void _stop_click() throws Exception {
        new ResumableSub_Stop_Click(this).resume(ba, null);
    }


    /**
     * Mirror of _startsecurity with the "stop" command: StopAlarm first, the same address prefix
     * rule, then SMS or the callback request.
     */
    public String _stopsecurity() throws Exception {
        starter._motor_cmd_t cmd = null;
        Common.CallSubNew(ba, starter.getObject(), "StopAlarm");
        cmd = new starter._motor_cmd_t();
        cmd.Initialize();
        cmd.IP = _ip;
        cmd.Serial = _serial;
        cmd.CMD = "stop";
		
		// a known address that is not plain IPv4 is sent as a prefix of the command
        if (starter._hasequipmentip(cmd.IP) && Common.Not(xuiassets._isipv4format(ba, cmd.IP))) {
            // Example: "dev1:stop" for a known non-IPv4 address.
            cmd.CMD = (Object) (cmd.IP) + ":" + cmd.CMD;
        }
		
        if ((_smsactive)) {
            Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (_motor.Mobile), (Object) ("خاموش"));
        }
        else {
            // As for start, the request is sent only when <_eventname>_Request exists on
            // _callback.
            if (((Common.SubExists(ba, _callback, _eventname + "_Request")))) {
                Common.CallSubNew2(ba, _callback, _eventname + "_Request", (Object) (cmd));
            }
        }
        return "";
    }

    /**
     * Passes Main's ZoneNameChanger a map with the serial, the zone configuration entry and the
     * label's view; this one calls it through CallSubNew.
     */
    public String _zone1_longclick() throws Exception {
        Map m = new Map();
        // _sensorconfs must hold at least four entries; zones 1 to 4 read indexes 0 to 3.
        m = Common.createMap(new Object[]{"Serial", (Object) (_serial), "Zone", _sensorconfs[0], "Label", _labelzone1.getObject()});
        Common.CallSubNew2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    public String _zone2_longclick() throws Exception {
        Map m = new Map();
        m = Common.createMap(new Object[]{"Serial", (Object) (_serial), "Zone", _sensorconfs[1], "Label", _labelzone2.getObject()});
        // CallSubDelayed2 queues the call to Main's ZoneNameChanger instead of calling it at once.
        Common.CallSubDelayed2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    public String _zone3_longclick() throws Exception {
        Map m = new Map();
        m = Common.createMap(new Object[]{"Serial", (Object) (_serial), "Zone", _sensorconfs[2], "Label", _labelzone3.getObject()});
        // Zone 3 passes _sensorconfs entry 2 and its own label the same way.
        Common.CallSubDelayed2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    public String _zone4_longclick() throws Exception {
        Map m = new Map();
        // Zone 4 passes _sensorconfs entry 3, the last index that _initializeviews reads.
        m = Common.createMap(new Object[]{"Serial", (Object) (_serial), "Zone", _sensorconfs[3], "Label", _labelzone4.getObject()});
        Common.CallSubDelayed2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Saving the sender first makes Sender available inside the called sub.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "STARTSECURITY"))
            return _startsecurity();
        if (BA.fastSubCompare(sub, "STOPSECURITY"))
            return _stopsecurity();
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Has no body; the resumable subs wait for the msgbox_result event through WaitFor and get the
     * dialog's answer in the result array passed to resume.
     */
    public void _msgbox_result(int res) throws Exception {
    }


	/**
	 * Dial flow for the call button: it checks that a SIM number exists and passes a format check,
	 * then either asks for the phone permission or opens the call.
	 */
	public static class ResumableSub_Call_Click extends BA.ResumableSub {
		boolean _pres;
		int _res;
		Phone.PhoneCalls _dialer;

		guardcontroller parent;

		public ResumableSub_Call_Click(guardcontroller parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each case sets the next state and breaks to loop again, or returns to pause; WaitFor
			// brings the object back here with the stored state.
			while(true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;

						break;
					case 1:
						this.state = 4;
						// An empty Mobile goes to state 3, which shows a message and returns
						// without waiting, so nothing resumes the flow and no call is made.
						if (parent._motor.Mobile.length()<=0) {
							this.state = 3;
						}break;
					case 4:
						// the number has to fail both format checks to be rejected
						this.state = 7;
						// The number is rejected only when both _ismobilenumber and
						// _isiranianmobilenumber fail, so passing either format is enough to go on
						// to the permission check.
						if (parent.__c.Not(parent._xuiassets._ismobilenumber(ba,parent._motor.Mobile))&&parent.__c.Not(parent._xuiassets._isiranianmobilenumber(ba,parent._motor.Mobile))) {
							this.state = 6;
						}break;
					case 7:
						this.state = 8;
						// CALL_PHONE is checked only when the number passed a format check.
						_pres = parent._starter.runtimePermissions.Check("android.permission.CALL_PHONE");
						break;
					case 8:
						this.state = 17;
						// Without the permission the flow goes to the explanation dialog; with it,
						// straight to state 17, which dials.
						if (parent.__c.Not(_pres)) {
							this.state = 10;
						}break;
					case 10:
						this.state = 11;
						// The positive and cancel buttons carry text and the negative one is
						// empty, so the dialog shows two choices.
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647\u060c \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u0631\u0627 \u0635\u0627\u062f\u0631 \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()), BA.ObjectToCharSequence(""),
								"\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645", "\u0627\u0646\u0635\u0631\u0627\u0641", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),
								ba, true);
						// Pauses until the dialog closes; state 18 picks up the answer.
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 18;
						return;
					case 18:
						// resumed with the dialog's answer
						this.state = 11;
						// The first result value is the pressed button's response code.
						_res = (Integer) result[0];
						;
						if (true) break;

					case 11:
						this.state = 16;
						// Only the positive answer asks Main for the permission; either way the
						// flow then reaches state 16 and returns without dialing.
						if (_res==parent.__c.DialogResponse.POSITIVE) {
							this.state = 13;
						}break;
					case 13:
						this.state = 16;
						// FixCallPermission in Main handles the permission request; the call is
						// not retried after it.
						parent.__c.CallSubNew(ba,parent._main.getObject(),"FixCallPermission");
						if (true) break;

					case 16:
						this.state = 17;
						return;

					case 17:
						this.state = -1;
						// Reached only when the permission was granted; the dial intent for the
						// motor's number is started as an activity.
						_dialer = new Phone.PhoneCalls();
						parent.__c.StartActivity(ba,_dialer.Call(parent._motor.Mobile));
						if (true) break;

					case 3:
						this.state = 4;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")).PopAll().getObject()), BA.ObjectToCharSequence(""),ba);
						// Returns without WaitFor, so the flow ends after this message.
						return;

					case 6:
						this.state = 7;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0633\u0627\u062e\u062a\u0627\u0631 \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0627\u0632 \u0637\u0631\u06cc\u0642 \u0645\u0646\u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.")).PopAll().getObject()), BA.ObjectToCharSequence(""),ba);
						// Also ends the flow, since no event resumes it.
						return;
				}
			}

		}
	}


// Click handler of the SMS button: checks the device SIM number, asks for the SMS permissions
// and then switches SMS communication with the device on or off.
public static class ResumableSub_CMDSMS_Click extends BA.ResumableSub {
public ResumableSub_CMDSMS_Click(com.welsarix.trs.guardcontroller parent) {
this.parent = parent;
}
com.welsarix.trs.guardcontroller parent;
/**
 * Results of the SEND_SMS and RECEIVE_SMS checks; both must be true to reach the toggle.
 */
boolean _pres = false;
boolean _pres2 = false;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// no SIM number stored for the device
this.state = 4;
if (parent._motor.Mobile.length()<=0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The message goes out without WaitFor, so the return below ends the flow.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0627\u0632\u0637\u0631\u06cc\u0642 \u0645\u0646\u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0648 \u06cc\u0627 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
if (true) return;

case 4:
// the stored number is neither a valid mobile nor an Iranian mobile number
this.state = 7;
// Passing either format check is enough; the flow rejects the number only when both checks fail.
if (parent.__c.Not(parent._xuiassets._ismobilenumber(ba,parent._motor.Mobile)) && parent.__c.Not(parent._xuiassets._isiranianmobilenumber(ba,parent._motor.Mobile))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0645\u0646\u0648 \u062a\u062c\u0647\u06cc\u0631\u0627\u062a\u060c \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0627\u0635\u0644\u0627\u062d \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
if (true) return;

case 7:
this.state = 8;
// Both SMS permissions are read before the branch, because one missing permission is enough to
// stop.
_pres = parent._starter.runtimePermissions.Check("android.permission.SEND_SMS");
_pres2 = parent._starter.runtimePermissions.Check("android.permission.RECEIVE_SMS");
 if (true) break;

case 8:
this.state = 17;
// Either missing permission leads to the explanation dialog; with both granted the flow goes
// straight to the toggle at state 17.
if (parent.__c.Not(_pres) || parent.__c.Not(_pres2)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// This dialog has its own title text, a positive and a cancel button, and an empty negative
// button.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u0627\u0631\u0633\u0627\u0644 \u0648 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u06cc\u0627\u0645\u06a9 \u0631\u0627 \u0635\u0627\u062f\u0631 \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9")).PopAll().getObject()),"\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645","\u0627\u0646\u0635\u0631\u0627\u0641","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 31;
return;
case 31:
this.state = 11;
// The first result value is the pressed button's response code.
_res = (int) result[0];
;
if (true) break;

case 11:
this.state = 16;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
// Main's FixSMSPermission takes over from here; the SMS mode is not toggled in this run.
parent.__c.CallSubNew(ba,(Object)(parent._main.getObject()),"FixSMSPermission");
 if (true) break;

case 16:
// the sub ends after the permission prompt
this.state = 17;
if (true) return;

case 17:
this.state = 30;
// The current flag picks the question: turning SMS on when it is off, turning it off when it is
// on.
if (parent.__c.Not(parent._smsactive)) { 
this.state = 19;
}else {
this.state = 25;
}if (true) break;

case 19:
this.state = 20;
// Positive and negative buttons carry text here and the cancel button is empty.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645 \u06a9\u0648\u062a\u0627\u0647 \u0628\u0631\u0642\u0631\u0627\u0631 \u0634\u0648\u062f\u061f")).PopAll().getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 32;
return;
case 32:
this.state = 20;
// Resumed with the answer to the enable question.
_res = (int) result[0];
;
if (true) break;

case 20:
this.state = 23;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// setSecurityActive(false) runs before the flag is set to true, because it leaves the state
// unchanged while _smsactive is set: the panel leaves the network (active) state first.
parent.setSecurityActive(false);
parent._smsactive = parent.__c.True;
// The green icon marks SMS mode on the button, the same colour _layout uses for a known serial.
parent._cmdsms.setText(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent.__c.Typeface.getFONTAWESOME()).Color(parent.__c.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf0e0)))).PopAll().getObject()));
// The starter is told the motor's serial and the new true flag through SetEHSSMS.
parent.__c.CallSubNew3(ba,(Object)(parent._starter.getObject()),"SetEHSSMS",(Object)(parent._motor.Serial),(Object)(parent.__c.True));
 if (true) break;

case 23:
this.state = 30;
;
 if (true) break;

case 25:
this.state = 26;
// Same two-button layout as the enable question, now asking to turn SMS mode off.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0631\u062a\u0628\u0627\u0637 \u067e\u06cc\u0627\u0645\u06a9\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0634\u0648\u062f\u061f")).PopAll().getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 33;
return;
case 33:
this.state = 26;
// Resumed with the answer to the disable question.
_res = (int) result[0];
;
if (true) break;

case 26:
this.state = 29;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
// Disabling clears the flag and recolors the button but does not call setSecurityActive, unlike
// enabling.
parent._smsactive = parent.__c.False;
parent._cmdsms.setText(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent.__c.Typeface.getFONTAWESOME()).Color(parent.__c.Colors.White).Size((int) (20)).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf0e0)))).PopAll().getObject()));
// The starter gets the same serial with false through SetEHSSMS.
parent.__c.CallSubNew3(ba,(Object)(parent._starter.getObject()),"SetEHSSMS",(Object)(parent._motor.Serial),(Object)(parent.__c.False));
 if (true) break;

case 29:
this.state = 30;
;
 if (true) break;

case 30:
this.state = -1;
;
if (true) break;
}
}
}
}

    // Asks for confirmation (when the starter service requires it) before starting security.
    public static class ResumableSub_Start_Click extends BA.ResumableSub {
        /**
         * Builder for the confirmation text, which quotes the device name from setTitle.
         */
        CSBuilder _csb;
        int _res;
        guardcontroller parent;

        public ResumableSub_Start_Click(guardcontroller parent) {
            this._csb = null;
            this._res = 0;
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] objArr) throws Exception {
            // Same state-machine pattern as the other flows; state -1 ends it.
            while (true) {
                if (this.state == -1) {
                    return;
                }
                switch (this.state) {
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 12;
                        starter starter = this.parent._starter;
                        // When the starter asks for confirmation, the dialog runs first; otherwise
                        // state 11 calls _startsecurity at once.
                        if (starter._askconfirmation()) {
                            this.state = 3;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        this._csb = new CSBuilder();
                        CSBuilder builder = this._csb.Initialize();
                        CharSequence message = BA.ObjectToCharSequence(builder.Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("آیا میخواهید امنیت دستگاه '")).Append(BA.ObjectToCharSequence(this.parent._devicename)).Append(BA.ObjectToCharSequence("' را فعال کنید؟")).PopAll().getObject());
                        CharSequence title = BA.ObjectToCharSequence("");
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        // Positive and negative buttons carry text and cancel is empty; the last
                        // argument lets the dialog be cancelled.
                        Common.Msgbox2Async(message, title, "بله", "", "خیر", icon, ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 13;
                        return;
                    case 4:
                        this.state = 9;
                        // -1 is DialogResponse.POSITIVE, so only a yes answer leads to state 6;
                        // anything else goes to 9 and ends without arming.
                        if (this._res != -1) {
                            break;
                        } else {
                            this.state = 6;
                            break;
                        }
                    case 6:
                        this.state = 9;
                        // Case 6 has no break, so it falls into case 9, which moves to 12 and ends
                        // the flow.
                        this.parent._startsecurity();
                    case 9:
                        this.state = 12;
                        break;
                    case 11:
                        this.state = 12;
                        // Case 11 also falls through into 12, which sets -1, so the loop returns
                        // on its next pass.
                        this.parent._startsecurity();
                    case 12:
                        this.state = -1;
                        break;
                    case 13:
                        this.state = 4;
                        // Resumed here with the answer, which is stored before state 4 tests it.
                        this._res = ((Integer) objArr[0]).intValue();
                        break;
                }
            }
        }
    }

    // Asks for confirmation (when the starter service requires it) before stopping security.
    public static class ResumableSub_Stop_Click extends BA.ResumableSub {
        /**
         * Builder for the stop confirmation text.
         */
        CSBuilder _csb;
        int _res;
        guardcontroller parent;

        public ResumableSub_Stop_Click(guardcontroller parent) {
            this._csb = null;
            this._res = 0;
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] objArr) throws Exception {
            while (true) {
                if (this.state == -1) {
                    return;
                }
                switch (this.state) {
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 12;
                        starter starter1 = this.parent._starter;
                        // With confirmation required the dialog runs first; otherwise state 11
                        // calls _stopsecurity directly.
                        if (starter1._askconfirmation()) {
                            this.state = 3;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        this._csb = new CSBuilder();
                        CSBuilder builder = this._csb.Initialize();
                        CharSequence message = BA.ObjectToCharSequence(builder.Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("آیا میخواهید امنیت دستگاه '")).Append(BA.ObjectToCharSequence(this.parent._devicename)).Append(BA.ObjectToCharSequence("' را غیرفعال کنید؟")).PopAll().getObject());
                        CharSequence title = BA.ObjectToCharSequence("");
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        Common.Msgbox2Async(message, title, "بله", "", "خیر", icon, ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 13;
                        return;
                    case 4:
                        this.state = 9;
                        // As in the start flow, only -1 (POSITIVE) leads to _stopsecurity.
                        if (this._res == -1) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        // Falls through to case 9, which moves to 12 and then to -1.
                        this.parent._stopsecurity();
                    case 9:
                        this.state = 12;
                        break;
                    case 11:
                        this.state = 12;
                        this.parent._stopsecurity();
                    case 12:
                        this.state = -1;
                        break;
                    case 13:
                        this.state = 4;
                        this._res = ((Integer) objArr[0]).intValue();
                        // StopAlarm runs as soon as the answer arrives, whatever it is, so the
                        // alarm sound stops even when the user declines; on yes, _stopsecurity
                        // calls it again.
                        Common.CallSubNew(ba, starter.getObject(), "StopAlarm");
                        break;
                }
            }
        }
    }
}
