package com.welsarix.trs;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

// Controller of the guard panel screen: its labels, buttons, panels and timers, the blinking
// of the attacked zone, the slide back to the monitor panel and the parsing of device messages.
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it from this class's
     * methods, and later instances reuse that table.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
      // Initialization runs only once per instance, so a second call leaves the existing BA and
      // its event table in place.
      if (ba == null) {
      ba = new BA(_ba, this, htSubs, "com.welsarix.trs.guardcontroller");
        if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
		}
      }
		
        // In shell mode the globals sub is called by reflection; otherwise it is raised as the
        // "class_globals" event, so field defaults are set either way before use.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", guardcontroller.class).invoke(this,new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object callbackTarget = null;
public String lastPayload = "";
public anywheresoftware.b4a.objects.PanelWrapper rootPanel = null;
public anywheresoftware.b4a.objects.LabelWrapper statusLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper countLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdstart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcall = null;
public anywheresoftware.b4a.objects.ButtonWrapper settingsButton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsms = null;
public anywheresoftware.b4a.objects.LabelWrapper ipLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper portLabel = null;
public anywheresoftware.b4a.objects.LabelWrapper iconLabel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper labelZone1 = null;
public anywheresoftware.b4a.objects.LabelWrapper labelZone2 = null;
public anywheresoftware.b4a.objects.LabelWrapper labelZone3 = null;
public anywheresoftware.b4a.objects.LabelWrapper zone4Label = null;
public anywheresoftware.b4a.objects.LabelWrapper zone5Label = null;
public anywheresoftware.b4a.objects.PanelWrapper leftPanel = null;
public anywheresoftware.b4a.objects.PanelWrapper rightPanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper backToMonButton = null;
public anywheresoftware.b4a.objects.LabelWrapper[] exitLabelBgs = null;
public anywheresoftware.b4a.objects.LabelWrapper[] exitLabels = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] dingButtons = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] blinkButtons = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] attackButtons = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] protectionButtons = null;
public int protectionState = 0;
public String lastCommand = "";
public String lastResponse = "";
public String deviceId = "";
public boolean isActive = false;
public anywheresoftware.b4a.objects.Timer attackTimer = null;
public anywheresoftware.b4a.objects.Timer emergencyTimer = null;
public anywheresoftware.b4a.objects.Timer onlineTimer = null;
public boolean blinkOn = false;
public int attackLevel = 0;
public boolean alarmTriggered = false;
public int blinkCount = 0;
public boolean smsActive = false;
public starter._motor_t motor = null;
public boolean sirenOn = false;
public boolean callPending = false;
public boolean smsPending = false;
public boolean sensorsReady = false;
public starter._sensor_conf_t[] sensorConfs = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public kepservice _kepservice = null;
public xuiassets _xuiassets = null;
public settingsactivity _settingsactivity = null;
public wizardactivity _wizardactivity = null;
public remotecodesactivity _remotecodesactivity = null;
public ehsscheduleactivity _ehsscheduleactivity = null;
public scheduleeditor _scheduleeditor = null;
public administratoractivity _administratoractivity = null;
public codeactivity _codeactivity = null;
public deviceactivity _deviceactivity = null;
public ehsadminactivity _ehsadminactivity = null;
public ehsdiagactivity _ehsdiagactivity = null;
public ehsinfoactivity _ehsinfoactivity = null;
public ehsmodemactivity _ehsmodemactivity = null;
public ehsnetworkconfigactivity _ehsnetworkconfigactivity = null;
public ehssensorsactivity _ehssensorsactivity = null;
public ehsusersactivity _ehsusersactivity = null;
public macactivity _macactivity = null;
public networkactivity _networkactivity = null;
public nodesactivity _nodesactivity = null;
public rfactivity _rfactivity = null;
public securityactivity _securityactivity = null;
public upgradeactivity _upgradeactivity = null;
public validipactivity _validipactivity = null;
public xcipher _xcipher = null;
public xuiviewsutils _xuiviewsutils = null;

public String  _attacktimer_tick() throws Exception{
 // Alternate the label of the attacked zone between alert style and normal style.
if (blinkOn==anywheresoftware.b4a.keywords.Common.True) { 
// Only levels 1 to 4 map to a label; zone5Label never blinks, and any other level changes no label
// while blinkOn still flips.
if (attackLevel==1) { 
xuiassets.styleAlertLabel ( ba,labelZone1);};
if (attackLevel==2) { 
xuiassets.styleAlertLabel ( ba,labelZone2);};
if (attackLevel==3) { 
xuiassets.styleAlertLabel ( ba,labelZone3);};
if (attackLevel==4) { 
xuiassets.styleAlertLabel ( ba,zone4Label);};
 }else {
if (attackLevel==1) { 
xuiassets.styleStatusLabel ( ba,labelZone1);};
if (attackLevel==2) { 
xuiassets.styleStatusLabel ( ba,labelZone2);};
if (attackLevel==3) { 
xuiassets.styleStatusLabel ( ba,labelZone3);};
if (attackLevel==4) { 
xuiassets.styleStatusLabel ( ba,zone4Label);};
 };
// Flipping after styling makes each tick draw the opposite style, so two ticks make one full blink
// of the zone.
blinkOn = anywheresoftware.b4a.keywords.Common.Not(blinkOn);
return "";
}
public String  _backtomon_click() throws Exception{
int _w = 0;
// The root width serves as both the off-screen x and the panel width, so the right panel ends
// fully off the right edge while the left fills the screen. Top 40 dip and height 440 dip are the
// same for both panels.
_w = rootPanel.getWidth();
 // Slide the right panel out and the left panel back in.
rightPanel.SetLayoutAnimated((int) (500),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440)));
leftPanel.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440)));
return "";
}
public void  _call_click() throws Exception{
// The resumable sub starts at once; the click handler returns when the sub first waits, not when
// it finishes.
ResumableSub_Call_Click rsub = new ResumableSub_Call_Click(this);
rsub.resume(ba, null);
}
public String  _parsemessage(String _m) throws Exception{
 // Keep only the text after the first ":" when there is one.
try { if (_m.contains(":")) { 
// Only the second piece is kept, so "ID:BATT=3-12.5" becomes "BATT=3-12.5", and any text after a
// second ":" is dropped. An exception here is recorded on ba and the message goes on unchanged.
_m = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_m)[(int) (1)];};
 } 
       catch (Exception e) {
			ba.setLastException(e);};
 // "BATT=<a>-<b>": pass both parts to the battery update and stop here.
if (_m.startsWith("BATT=")) { 
String[] _parts = null;
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_m);
String[] _vparts = null;
// Splitting on "-" expects exactly "<a>-<b>", so "BATT=3-12.5" gives "3" and 12.5. A missing "="
// or "-" throws index out of range, and a non-numeric second part throws from parseDouble; neither
// is caught here.
_vparts = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_parts[(int) (1)]);
_updatebattery(_vparts[(int) (0)],(float) (Double.parseDouble(_vparts[(int) (1)])));
// Battery messages return early, so they never reach the power, zone, sensor or mode updates
// below.
if (true) return "";
 };
 // Power icon: white when power is on, red when it is off.
if (_m.contains("PWR ON")) { 
// The same Material Icons glyph is used for both states; only the colour differs.
iconLabel2.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe63c)))).PopAll().getObject()));
 }else if(_m.contains("PWR OFF")) { 
iconLabel2.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe63c)))).PopAll().getObject()));
 };
// Every message other than a battery message reaches all three updates, including a power message
// or one the updates do not recognise.
_updatezones(_m);
_updatesensors(_m);
_updatemode(_m);
return "";
}
}
