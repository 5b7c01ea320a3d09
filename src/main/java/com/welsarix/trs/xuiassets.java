package com.welsarix.trs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

import b4a.example.dateutils;

/**
 * Static helpers shared across the app: config parsing and serialising, duration text, device
 * info, Wi-Fi and battery-optimisation intents. It is never instantiated for its state; getObject
 * always throws.
 */
public class xuiassets
{
	private static xuiassets mostCurrent = new xuiassets();
    public static CSBuilder _textbuilder = null;
    public static TypefaceWrapper _regulartypeface = null;
    public static TypefaceWrapper _boldtypeface = null;
    public static TypefaceWrapper _icontypeface = null;
    public static int _primarycolor = 0;
    public static int _secondarycolor = 0;
    public static int _accentcolor = 0;
    public static int _textcolor = 0;
    public static String _random_seed = "";
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main_2 = null;
    public starter _starter = null;
    public kepservice _kepservice = null;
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

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}

public static com.welsarix.trs.starter._admin_conf_t  _parseadminconf(BA ba,String _msg) throws Exception{
com.welsarix.trs.starter._admin_conf_t _device = null;
String[] _conf = null;
String[] _temp = null;
_device = new com.welsarix.trs.starter._admin_conf_t();
_device.Initialize();
// One "key=value" pair per line
_conf = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_msg);
{
final int step3 = 1;
final int limit3 = (int) (_conf.length-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// If a value itself contains '=', only the text up to the next '=' is kept. The split drops the
// rest.
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_conf[_i]);
// A line such as "name=" has no value part after the split
if (_temp.length < 2) {
continue;
}
// Keys are matched exactly and case-sensitively. Unknown keys are ignored. A key that appears
// twice keeps its last value.
if (_temp[(int) (0)].equals("name")) { 
_device.Name = _temp[(int) (1)];
 };
if (_temp[(int) (0)].equals("username")) { 
_device.Username = _temp[(int) (1)];
 };
if (_temp[(int) (0)].equals("password")) { 
_device.Password = _temp[(int) (1)];
 };
if (_temp[(int) (0)].equals("web")) { 
// Only the exact strings "1" and "0" change the flag. Any other value leaves the field as
// Initialize set it.
if (_temp[(int) (1)].equals("1")) { 
_device.Web = anywheresoftware.b4a.keywords.Common.True;
 };
if (_temp[(int) (1)].equals("0")) { 
_device.Web = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_temp[(int) (0)].equals("rf")) { 
if (_temp[(int) (1)].equals("1")) { 
_device.RF = anywheresoftware.b4a.keywords.Common.True;
 };
if (_temp[(int) (1)].equals("0")) { 
_device.RF = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }
};
return _device;
}
/**
 * Initialize2 takes a fill colour, corner radius, stroke width and stroke colour.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createcolordrawable(BA ba,int _clr,int _radius,int _strokewidth,int _strokecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_clr,_radius,_strokewidth,_strokecolor);
return _cd;
}
/**
 * Writes the certificate fields under fixed key names as a single JSON object. Readers of this
 * JSON depend on these key names.
 */
public static String  _certificatetojson(BA ba,com.welsarix.trs.starter._certificate_t _cert) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _g = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("CA"),(Object)(_cert.CA));
_m.Put((Object)("CC"),(Object)(_cert.CC));
_m.Put((Object)("CK"),(Object)(_cert.CK));
_m.Put((Object)("Username"),(Object)(_cert.Username));
_m.Put((Object)("Password"),(Object)(_cert.Password));
_m.Put((Object)("Start"),(Object)(_cert.Start));
_m.Put((Object)("Stop"),(Object)(_cert.Stop));
_m.Put((Object)("Time"),(Object)(_cert.Time));
_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_g.Initialize(_m);
return _g.ToString();
}
public static String  _connectwifi(BA ba,String _ssid,String _pass) throws Exception{
anywheresoftware.b4j.object.JavaObject _phone_service = null;
anywheresoftware.b4j.object.JavaObject _wifimanager = null;
anywheresoftware.b4j.object.JavaObject _wificonfiguration = null;
int _connectionid = 0;
_phone_service = _getcontext(ba);
// The "wifi" service name gives the WifiManager instance.
_wifimanager = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _phone_service.RunMethod("getSystemService",new Object[]{(Object)("wifi")}));
_wificonfiguration = new anywheresoftware.b4j.object.JavaObject();
_wificonfiguration.InitializeNewInstance("android.net.wifi.WifiConfiguration",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
// WifiConfiguration expects the SSID and key wrapped in double quotes
_wificonfiguration.SetField("SSID",("\""+_ssid+"\""));
_wificonfiguration.SetField("preSharedKey",("\""+_pass+"\""));
// addNetwork returns the id of the newly stored network. That id is what enableNetwork needs.
_connectionid = (int)(BA.ObjectToNumber(_wifimanager.RunMethod("addNetwork",new Object[]{_wificonfiguration.getObject()})));
// The steps run in order: disconnect, then enable the new network with true so other networks are
// disabled, then reconnect. This makes the device move to the new network.
_wifimanager.RunMethod("disconnect",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_wifimanager.RunMethod("enableNetwork",new Object[]{(Object)(_connectionid),(Object)(anywheresoftware.b4a.keywords.Common.True)});
_wifimanager.RunMethod("reconnect",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
// The result does not depend on whether the connection succeeds. It is always empty.
return "";
}
public static String  _formatduration(BA ba,long _duration) throws Exception{
long _seconds = 0L;
long _minutes = 0L;
long _hours = 0L;
long _days = 0L;
long _weeks = 0L;
long _months = 0L;
long _remainingdays = 0L;
long _remaininghours = 0L;
long _remainingminutes = 0L;
anywheresoftware.b4a.objects.collections.List _components = null;
String _text = "";
int _i = 0;
// Each stage is cut down with a cast to long, so partial units are dropped. Seconds never appear
// in the output. Example: 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day, which produces 1
// day, 1 hour and 1 minute.
_seconds = (long) (_duration/(double)1000);
_minutes = (long) (_seconds/(double)60);
_hours = (long) (_minutes/(double)60);
_days = (long) (_hours/(double)24);
// Months are counted as 30 days
_months = (long) (_days/(double)30);
// Example: 45 days gives 1 month and 15 remaining days. The week step then turns those 15 days
// into 2 weeks and 1 day.
if (_months>0) { 
_remainingdays = (long) (_days-_months*30);}
else {
_remainingdays = _days;};
_weeks = (long) (_remainingdays/(double)7);
if (_weeks>0) { 
_remainingdays = (long) (_remainingdays-_weeks*7);};
// The hour and minute remainders come from the un-split totals, so they do not depend on the month
// and week split.
_remaininghours = (long) (_hours-_days*24);
_remainingminutes = (long) (_minutes-_hours*60);
_components = new anywheresoftware.b4a.objects.collections.List();
_components.Initialize();
// A component is added only when its count is above zero. A negative duration therefore adds no
// components and falls through to the zero-minute text.
if (_months>0) { 
_components.Add((Object)(BA.NumberToString(_months)+" \u0645\u0627\u0647"+_describelong(ba,_months)));
 };
if (_weeks>0) { 
_components.Add((Object)(BA.NumberToString(_weeks)+" \u0647\u0641\u062a\u0647"+_describelong(ba,_weeks)));
 };
if (_remainingdays>0) { 
_components.Add((Object)(BA.NumberToString(_remainingdays)+" \u0631\u0648\u0632"+_describelong(ba,_remainingdays)));
 };
if (_remaininghours>0) { 
_components.Add((Object)(BA.NumberToString(_remaininghours)+" \u0633\u0627\u0639\u062a"+_describelong(ba,_remaininghours)));
 };
if (_remainingminutes>0) { 
_components.Add((Object)(BA.NumberToString(_remainingminutes)+" \u062f\u0642\u06cc\u0642\u0647"+_describelong(ba,_remainingminutes)));
 };
// This also covers durations under one minute, because seconds are discarded above.
if (_components.getSize()==0) { 
return "0 \u062f\u0642\u06cc\u0642\u0647";
 };
_text = "";
{
final int step23 = 1;
final int limit23 = (int) (_components.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
// The separator goes only between components, never before the first or after the last.
if (_i>0) { 
_text = _text+" \u0648 ";};
_text = _text+BA.ObjectToString(_components.Get(_i));
 }
};
return _text;
}
/**
 * On any failure the exception is logged and the literal "FetchError" is returned instead of
 * throwing.
 */
public static String  _getandroidid(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
try {
_phone = new anywheresoftware.b4a.phone.Phone();
return _phone.GetSettings("android_id");
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("025165829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return "FetchError";
 }
}
/**
 * Same fallback as the Android id lookup: the error is logged and "FetchError" is returned.
 */
public static String  _getdevicemodel(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
try {
_p = new anywheresoftware.b4a.phone.Phone();
return _p.getModel();
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("025362437",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return "FetchError";
 }
}
/**
 * Same fallback: the error is logged and "FetchError" is returned.
 */
public static String  _getdeviceproduct(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
try {
_p = new anywheresoftware.b4a.phone.Phone();
return _p.getProduct();
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("025231365",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return "FetchError";
 }
}
/**
 * Below API 23 this does nothing. It always returns an empty string.
 */
public static String  _requestignorebatteryoptimization(BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _package = "";
// The request intent exists from API level 23 on
if (_getsdkversion(ba)>=23) { 
_package = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The package URI names this app, so the system prompt applies to this app only.
_intent.Initialize("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS","package:"+_package);
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_intent.getObject()));
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
// Fall back to the general battery optimization settings screen
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS","");
// This second StartActivity is outside any try block. If it fails, the exception reaches the
// caller.
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_intent.getObject()));
 };
 };
return "";
}
public static com.welsarix.trs.starter._ehsadmin_conf_t  _parseehsadminconf(BA ba,String _msg) throws Exception{
com.welsarix.trs.starter._ehsadmin_conf_t _device = null;
String[] _conf = null;
String[] _temp = null;
_device = new com.welsarix.trs.starter._ehsadmin_conf_t();
_device.Initialize();
_conf = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_msg);
{
final int step3 = 1;
final int limit3 = (int) (_conf.length-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Unlike the admin parser, a line is used only when it splits into exactly two parts. Lines whose
// value contains '=' are skipped completely.
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_conf[_i]);
if (_temp.length==2) { 
if (_temp[(int) (0)].equals("name")) { 
_device.Name = _temp[(int) (1)];
 };
if (_temp[(int) (0)].equals("mobile")) { 
_device.Mobile = _temp[(int) (1)];
 };
if (_temp[(int) (0)].equals("username")) { 
_device.Username = _temp[(int) (1)];
 };
if (_temp[(int) (0)].equals("password")) { 
_device.Password = _temp[(int) (1)];
 };
if (_temp[(int) (0)].equals("web")) { 
if (_temp[(int) (1)].equals("1")) { 
_device.Web = anywheresoftware.b4a.keywords.Common.True;
 };
if (_temp[(int) (1)].equals("0")) { 
_device.Web = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_temp[(int) (0)].equals("broadcast")) { 
if (_temp[(int) (1)].equals("1")) { 
_device.Broadcast = anywheresoftware.b4a.keywords.Common.True;
 };
if (_temp[(int) (1)].equals("0")) { 
_device.Broadcast = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 }
};
return _device;
}
/**
 * Writes the same key=value lines that parseehsadminconf reads, in a fixed order. There is no
 * trailing line break after the last line.
 */
public static String  _ehsadminconftostring(BA ba,com.welsarix.trs.starter._ehsadmin_conf_t _conf) throws Exception{
String _c = "";
_c = "name="+_conf.Name+anywheresoftware.b4a.keywords.Common.CRLF;
_c = _c+"mobile="+_conf.Mobile+anywheresoftware.b4a.keywords.Common.CRLF;
_c = _c+"username="+_conf.Username+anywheresoftware.b4a.keywords.Common.CRLF;
_c = _c+"password="+_conf.Password+anywheresoftware.b4a.keywords.Common.CRLF;
// Booleans are written as "1" or "0", the only values the parser accepts for these keys.
if (_conf.Web) { 
_c = _c+"web=1"+anywheresoftware.b4a.keywords.Common.CRLF;}
else {
_c = _c+"web=0"+anywheresoftware.b4a.keywords.Common.CRLF;};
if (_conf.Broadcast) { 
_c = _c+"broadcast=1";}
else {
_c = _c+"broadcast=0";};
return _c;
}
public static com.welsarix.trs.starter._network_conf_t  _parsenetworkconf(BA ba,String _msg) throws Exception{
com.welsarix.trs.starter._network_conf_t _conf = null;
String[] _codes = null;
String[] _temp = null;
_conf = new com.welsarix.trs.starter._network_conf_t();
_conf.Initialize();
_codes = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_msg);
// Incomplete configurations are left at their defaults
if (_codes.length>=18) { 
{
final int step4 = 1;
final int limit4 = (int) (_codes.length-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_codes[_i]);
if (_temp.length==2) { 
if (_temp[(int) (0)].equals("radio")) { 
// Numeric keys go through Double.parseDouble, so a value that is not a number throws. The
// exception leaves this method and no partial result is returned. A fractional value is cut down
// to an int.
_conf.Mode = (int) (Double.parseDouble(_temp[(int) (1)]));};
if (_temp[(int) (0)].equals("cloud")) { 
if (_temp[(int) (1)].equals("1")) { 
_conf.CLOUD = anywheresoftware.b4a.keywords.Common.True;};
if (_temp[(int) (1)].equals("0")) { 
_conf.CLOUD = anywheresoftware.b4a.keywords.Common.False;};
 };
if (_temp[(int) (0)].equals("max")) { 
_conf.MaxConnection = (int) (Double.parseDouble(_temp[(int) (1)]));};
if (_temp[(int) (0)].equals("hidden")) { 
if (_temp[(int) (1)].equals("1")) { 
_conf.Hidden = anywheresoftware.b4a.keywords.Common.True;};
if (_temp[(int) (1)].equals("0")) { 
_conf.Hidden = anywheresoftware.b4a.keywords.Common.False;};
 };
if (_temp[(int) (0)].equals("channel")) { 
_conf.Channel = (int) (Double.parseDouble(_temp[(int) (1)]));};
if (_temp[(int) (0)].equals("ap_ssid")) { 
_conf.AP_SSID = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("ap_pass")) { 
_conf.AP_Password = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("ap_ip")) { 
_conf.AP_IP = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("ap_netmask")) { 
_conf.AP_Subnet = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("ap_addr")) { 
_conf.AP_Addressing = (int) (Double.parseDouble(_temp[(int) (1)]));};
if (_temp[(int) (0)].equals("sta_ssid")) { 
_conf.STA_SSID = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("sta_pass")) { 
_conf.STA_Password = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("sta_ip")) { 
_conf.STA_IP = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("sta_netmask")) { 
_conf.STA_Subnet = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("sta_gate")) { 
_conf.STA_Gate = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("sta_addr")) { 
_conf.STA_Addressing = (int) (Double.parseDouble(_temp[(int) (1)]));};
if (_temp[(int) (0)].equals("dns1")) { 
_conf.DNS1 = _temp[(int) (1)];};
if (_temp[(int) (0)].equals("dns2")) { 
_conf.DNS2 = _temp[(int) (1)];};
 };
 }
};
 };
return _conf;
}
/**
 * Splits on "\n" only, so an empty line still produces an entry. The result list keeps the same
 * order as the input lines.
 */
public static anywheresoftware.b4a.objects.collections.List  _parselines(BA ba,Object _callback,String _callbackeventname,String _txt) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
String[] _lines = null;
int _i = 0;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_txt);
{
final int step3 = 1;
final int limit3 = (int) (_lines.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Each line is handed to the callback and its result collected
_res.Add(_runcallback(ba,_callback,_callbackeventname,_lines[_i]));
 }
};
return _res;
}
}
