package com.welsarix.trs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.util.Arrays;

/**
 * Static helpers shared across the app: config parsing and serialising, duration text, device
 * info, Wi-Fi and battery-optimisation intents, validators, command labels and view styling. It is
 * never instantiated for its state; getObject always throws.
 */
public class xuiassets
{
	private static xuiassets mostCurrent = new xuiassets();
    /**
     * Created by _process_globals; no other method in this class assigns it.
     */
    public static CSBuilder _csbuilder = null;
/**
 * This is shared by every styling method below, which read it through getObject, so it has to be
 * set once at startup (_process_globals) before any view is styled.
 */
    public static TypefaceWrapper _apptypeface = null;
    /**
     * Loaded from an asset by _process_globals together with _apptypeface and _iconfont; the
     * styling methods below read only _apptypeface.
     */
    public static TypefaceWrapper _fontsecondary = null;
    public static TypefaceWrapper _iconfont = null;
/**
 * The colours are read at the moment a style is applied. The drawables copy the int value then, so
 * assigning new colours later does not restyle views that were already styled.
 */
    public static int _primarycolor = 0;
    /**
     * _colorgray is the pressed fill of the accent, ghost, white and solid buttons and the border
     * of the accent button. It is also the text colour of the neutral, flat and text buttons and
     * of caption labels.
     */
    public static int _colorgray = 0;
    /**
     * _backcolor is the fill of _stylebutton, the disabled-state fill of the solid button and the
     * pressed fill of the neutral and border buttons. It is also the outline of the flat and
     * border buttons and the border of the input field's checked, focused, pressed and selected
     * entries.
     */
    public static int _backcolor = 0;
    public static int _textcolor = 0;
    /**
     * _randomstring draws every character from this string, so it must hold at least one character
     * when that method runs; _process_globals assigns it.
     */
    public static String _random_seed = "";
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public kepservice _kepservice = null;
    public settingsactivity _settingsactivity = null;
    public wizardactivity _wizardactivity = null;
    public remotecodesactivity _remotecodesactivity = null;
    public ehsadminactivity _ehsadminactivity = null;
    public ehsusersactivity _ehsusersactivity = null;
    public xcipher _xcipher = null;
    public xuiviewsutils _xuiviewsutils = null;

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}

/**
 * Builds an admin record from "key=value" lines. The values of name, username and password are
 * kept as text, while Web and RF are set only when the value is exactly "1" or "0". Unknown keys
 * are ignored. These are the five keys _iswebaccountconfig requires, so a text that passes that
 * check fills every field here.
 */
public static com.welsarix.trs.starter._admin_conf_t  _parseadminconf(BA ba,String _msg) throws Exception{
com.welsarix.trs.starter._admin_conf_t _device = null;
String[] _conf = null;
String[] _temp = null;
// Initialize gives every field its default; a key that never appears in _msg leaves that default
// in the returned record.
_device = new com.welsarix.trs.starter._admin_conf_t();
_device.Initialize();
// One "key=value" pair per line
_conf = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_msg);
{
final int step3 = 1;
final int limit3 = (int) (_conf.length-1);
// Lines are visited in order, so when a key appears twice the later line overrides the earlier
// one.
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Splitting on every "=" means "password=a=b" yields three parts. The length check passes and only
// "a" is kept as the value, whereas _parseehsadminconf drops such a line altogether.
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_conf[_i]);
// A line such as "name=" has no value part after the split
if (_temp.length < 2) {
continue;
}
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
// Only the exact texts "1" and "0" are understood; a value such as "true" or " 1" leaves Web as
// Initialize set it, and the same rule holds for RF below.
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
 * Wraps ColorDrawable.Initialize2 unchanged. The radius and stroke width go through as given, in
 * pixels, with no DipToCurrent scaling, unlike the styling methods further down, which scale their
 * 5 dip corners to the screen density.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createcolordrawable(BA ba,int _clr,int _radius,int _strokewidth,int _strokecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_clr,_radius,_strokewidth,_strokecolor);
return _cd;
}
/**
 * Writes the eight certificate fields as one JSON object under the same key names
 * _parsecertificate looks up, so a certificate written here reads back field for field. Start,
 * Stop and Time go in as JSON numbers, which _parsecertificate reads with ObjectToLongNumber.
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
/**
 * Joins a WPA network through WifiManager methods called by reflection. The new configuration is
 * registered with addNetwork, the current link is dropped, the returned network id is enabled with
 * a true second argument so the platform tries to connect to it, and reconnect brings the link up.
 * The method always returns an empty string and does not report whether the join worked.
 */
public static String  _connectwifi(BA ba,String _ssid,String _pass) throws Exception{
anywheresoftware.b4j.object.JavaObject _phone_service = null;
anywheresoftware.b4j.object.JavaObject _wifimanager = null;
anywheresoftware.b4j.object.JavaObject _wificonfiguration = null;
int _connectionid = 0;
_phone_service = _getcontext(ba);
_wifimanager = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _phone_service.RunMethod("getSystemService",new Object[]{(Object)("wifi")}));
_wificonfiguration = new anywheresoftware.b4j.object.JavaObject();
_wificonfiguration.InitializeNewInstance("android.net.wifi.WifiConfiguration",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
// WifiConfiguration expects the SSID and key wrapped in double quotes
_wificonfiguration.SetField("SSID",("\""+_ssid+"\""));
_wificonfiguration.SetField("preSharedKey",("\""+_pass+"\""));
// addNetwork returns the id the platform gave the stored configuration; enableNetwork below acts
// on that id, while disconnect and reconnect act on the interface as a whole.
_connectionid = (int)(BA.ObjectToNumber(_wifimanager.RunMethod("addNetwork",new Object[]{_wificonfiguration.getObject()})));
// Disconnecting before enableNetwork means reconnect starts from no link and can pick up the
// network that was just enabled.
_wifimanager.RunMethod("disconnect",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_wifimanager.RunMethod("enableNetwork",new Object[]{(Object)(_connectionid),(Object)(anywheresoftware.b4a.keywords.Common.True)});
_wifimanager.RunMethod("reconnect",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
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
// Each unit is derived from the one before it by dividing as a double and truncating toward zero.
// Worked case: 3,467,100,000 ms gives 3,467,100 s, 57,785 min, 963 h and 40 days, hence 1 month,
// 10 remaining days, 1 week, 3 days, 3 hours (963 - 40*24) and 5 minutes (57,785 - 963*60).
// Seconds below a full minute never appear in the result.
_seconds = (long) (_duration/(double)1000);
_minutes = (long) (_seconds/(double)60);
_hours = (long) (_minutes/(double)60);
_days = (long) (_hours/(double)24);
// Months are counted as 30 days
_months = (long) (_days/(double)30);
if (_months>0) { 
_remainingdays = (long) (_days-_months*30);}
else {
_remainingdays = _days;};
// Weeks come from the days left after whole months, which lie in 0 to 29, so at most 4 weeks are
// shown. For example, 29 remaining days give 4 weeks and 1 day.
_weeks = (long) (_remainingdays/(double)7);
if (_weeks>0) { 
_remainingdays = (long) (_remainingdays-_weeks*7);};
// Hours and minutes are remainders of the running totals, not of the month and week split, so they
// always stay within 0..23 and 0..59 whatever the day count.
_remaininghours = (long) (_hours-_days*24);
_remainingminutes = (long) (_minutes-_hours*60);
// Only non-zero units are listed, largest first. A zero week count, for example, is left out
// entirely rather than shown as 0, and _describelong adds its suffix to each part.
_components = new anywheresoftware.b4a.objects.collections.List();
_components.Initialize();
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
// A negative duration, or one under 60,000 ms, leaves every unit at zero or below, because
// truncation toward zero never makes a remainder positive. This branch then returns the fixed
// zero-minute text instead of an empty string.
if (_components.getSize()==0) { 
return "0 \u062f\u0642\u06cc\u0642\u0647";
 };
_text = "";
{
final int step23 = 1;
final int limit23 = (int) (_components.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
// The separator goes before every part but the first, so three parts come out as part1, separator,
// part2, separator, part3.
if (_i>0) { 
_text = _text+" \u0648 ";};
_text = _text+BA.ObjectToString(_components.Get(_i));
 }
};
return _text;
}
/**
 * Reads the system setting named android_id through Phone.GetSettings. Any exception is stored as
 * LastException, logged and replaced by the text "FetchError", so callers have to compare the
 * result against that literal to spot a failure.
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
 * Returns the device model text, or "FetchError" after logging when Phone throws.
 * _getdeviceproduct and _getmanufacturer follow the same pattern with the same sentinel text.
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
 * Same catch-and-sentinel shape as _getdevicemodel, reading the product name instead of the model.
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
 * From API 23 on, asks the system to exempt this package from battery optimisation, using a
 * request intent whose data is "package:" followed by the package name. Below 23 nothing is
 * started and the method just returns. _isbatteryoptimizationenabled is the matching check a
 * caller can run before showing the request.
 */
public static String  _requestignorebatteryoptimization(BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _package = "";
// The request intent exists from API level 23 on
if (_sdkversion(ba)>=23) { 
_package = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS","package:"+_package);
try {
// StartActivity goes through the process BA when one is attached, so a call made from any module's
// BA still reaches the process-level context.
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_intent.getObject()));
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
// Fall back to the general battery optimization settings screen
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The general settings screen needs no data URI, which is why the second argument is empty here.
_intent.Initialize("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_intent.getObject()));
 };
 };
return "";
}
/**
 * Reads the six keys that _isserverconfig demands and _ehsadminconftostring writes. Unlike
 * _parseadminconf, it takes a line only when it splits into exactly two parts, so "name=" and
 * "password=a=b" are both ignored and the field keeps its Initialize value.
 */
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
// web and broadcast follow the same 1/0 rule as _parseadminconf: any value other than exactly "1"
// or "0" leaves the flag unchanged.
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
 * Writes the six fields in the order name, mobile, username, password, web, broadcast, with the
 * booleans as 1 or 0 and no line break after the last line. Common.CRLF is a single line feed in
 * B4A, so _parseehsadminconf splits this text back into the same six lines. A value that itself
 * contains a line feed or "=" would not come back unchanged.
 */
public static String  _ehsadminconftostring(BA ba,com.welsarix.trs.starter._ehsadmin_conf_t _conf) throws Exception{
String _c = "";
_c = "name="+_conf.Name+anywheresoftware.b4a.keywords.Common.CRLF;
_c = _c+"mobile="+_conf.Mobile+anywheresoftware.b4a.keywords.Common.CRLF;
_c = _c+"username="+_conf.Username+anywheresoftware.b4a.keywords.Common.CRLF;
_c = _c+"password="+_conf.Password+anywheresoftware.b4a.keywords.Common.CRLF;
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
/**
 * Fills a network record from the short-key dialect that _isfullwificonfig checks (radio, max,
 * ap_pass, sta_addr and so on). Numeric keys go through Double.parseDouble and are truncated to
 * int, so "6" and "6.9" both give 6. A non-numeric value makes Double.parseDouble throw
 * NumberFormatException out of this method.
 */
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
// A line with a missing value or a second "=" is skipped, leaving that field at its default.
if (_temp.length==2) { 
if (_temp[(int) (0)].equals("radio")) { 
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
 * Returns one callback result per line of _txt, in line order, including a result for each blank
 * line in the middle. Java's split drops trailing empty lines, so "a\nb\n\n" produces two calls,
 * not four.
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
/**
 * Calls the sub named by the event name on the callback with one line, and returns what it
 * returns.
 */
public static Object  _runcallback(BA ba,Object _callback,String _eventname,String _line) throws Exception{
return anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname,(Object)(_line));
}

// Serializes a list of motor_t records into a JSON array of maps
public static String  _motorstojson(BA ba,List motors) throws Exception{
List _items = null;
starter._motor_t _motor = null;
Map _map = null;
JSONParser.JSONGenerator _gen = null;
_items = new List();
_items.Initialize();
final int limit = motors.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// Every element must be a starter._motor_t; anything else makes this cast throw ClassCastException
// and no JSON is produced.
_motor = (starter._motor_t) motors.Get(_i);
_map = new Map();
_map.Initialize();
// The JSON keys are the ones _parsemotorlist looks up. DevType and DevName go out as "Type" and
// "Name", and "Chanels" has to keep this spelling for the parser to find it again.
_map.Put("Build", _motor.Build);
_map.Put("Serial", _motor.Serial);
_map.Put("Type", _motor.DevType);
_map.Put("Name", _motor.DevName);
_map.Put("Title", _motor.Title);
_map.Put("MAC", _motor.MAC);
_map.Put("IP", _motor.IP);
_map.Put("Chanels", _motor.Chanels);
_map.Put("Mobile", _motor.Mobile);
_map.Put("Safe", _motor.Safe);
_map.Put("Key", _motor.Key);
_map.Put("RegisterStatus", _motor.RegisterStatus);
_map.Put("SSID", _motor.SSID);
_map.Put("Password", _motor.Password);
// getObject adds the underlying java.util.Map, which the JSON generator writes as an object inside
// the array.
_items.Add(_map.getObject());
}
_gen = new JSONParser.JSONGenerator();
// Initialize2 takes a list, so the result is a JSON array even for an empty input: zero motors
// give "[]".
_gen.Initialize2(_items);
return _gen.ToString();
}
// Parses the "key=value" lines of a GSM diagnostics report
public static starter._gsm_diag_info_t  _parsediaggsm(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._gsm_diag_info_t _ret = null;
_ret = new com.welsarix.trs.starter._gsm_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step12 = 1;
final int limit12 = (int) (_slines.length-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_sline = _slines[_i];
// Every line is tested against every prefix, so the last matching line in the report wins. For a
// line such as "gsminc=" or "gsminc=1=2", _splitsecondpart returns an empty string,
// Double.parseDouble then throws NumberFormatException, and that ends the whole parse, including
// _parsediag.
if (_sline.startsWith("gsmtrig=")) { 
// Values are parsed as doubles and cast, so "3.9" is stored as 3.
_ret.Trigger = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsminc=")) { 
_ret.InCall = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsmoutc=")) { 
_ret.OutCall = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsmins=")) { 
_ret.InSMS = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsmouts")) { 
_ret.OutSMS = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of an inputs diagnostics report
public static starter._in_diag_info_t  _parsediaginput(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._in_diag_info_t _ret = null;
_ret = new com.welsarix.trs.starter._in_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step12 = 1;
final int limit12 = (int) (_slines.length-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_sline = _slines[_i];
// The prefix includes "=", so only the exact key i1 matches here and a line starting "i10=" does
// not.
if (_sline.startsWith("i1=")) { 
_ret.Input1 = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("i2=")) { 
_ret.Input2 = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("i3=")) { 
_ret.Input3 = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("i4=")) { 
_ret.Input4 = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a network diagnostics report
public static starter._net_diga_info_t  _parsediagnetwork(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._net_diga_info_t _ret = null;
_ret = new com.welsarix.trs.starter._net_diga_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step12 = 1;
final int limit12 = (int) (_slines.length-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_sline = _slines[_i];
// Setup and disconnect counters go to int fields; the three time keys below are kept as double, so
// fractional values survive there.
if (_sline.startsWith("apsetup=")) { 
_ret.APSetup = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("stasetup=")) { 
_ret.STASetup = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("stadc=")) { 
_ret.STADC = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("aptime=")) { 
_ret.APTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("statime=")) { 
_ret.STATime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("stadctime=")) { 
_ret.STADCTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("client_dc=")) { 
_ret.ClientDC = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("client_conneccted=")) { 
_ret.ClientConnected = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a diagnostics report for output number outNo
public static starter._out_diag_info_t  _parsediagout(BA ba,String globText,int outNo) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._out_diag_info_t _ret = null;
_ret = new com.welsarix.trs.starter._out_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step13 = 1;
final int limit13 = (int) (_slines.length-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_sline = _slines[_i];
// For outNo 2 the prefixes built here are "o2n=", "o2f=" and "o2t". The "=" in the first two keeps
// a line for output 1 from matching a line that starts "o10n=".
if (_sline.startsWith("o"+BA.NumberToString(outNo)+"n=")) { 
_ret.On = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("o"+BA.NumberToString(outNo)+"f=")) { 
_ret.Off = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("o"+BA.NumberToString(outNo)+"t")) { 
_ret.OnTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a power diagnostics report
public static starter._pwr_diag_info_t  _parsediagenergy(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._pwr_diag_info_t _ret = null;
_ret = new com.welsarix.trs.starter._pwr_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step12 = 1;
final int limit12 = (int) (_slines.length-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_sline = _slines[_i];
if (_sline.startsWith("pwrdc=")) { 
_ret.SourceDC = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrchrg=")) { 
_ret.Charged = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrdischrg=")) { 
_ret.Discharged = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrunder=")) { 
_ret.UnderVoltage = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrchtime")) { 
_ret.ChargeTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a security diagnostics report
public static starter._sec_diag_info_t  _parsediagsecurity(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._sec_diag_info_t _ret = null;
_ret = new com.welsarix.trs.starter._sec_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step13 = 1;
final int limit13 = (int) (_slines.length-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_sline = _slines[_i];
if (_sline.startsWith("sactive=")) { 
_ret.Active = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("sdeactive=")) { 
_ret.Deactive = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("spen=")) { 
_ret.Penetrated = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("sactt=")) { 
_ret.ActiveTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("sdct=")) { 
_ret.DeactiveTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("spent=")) { 
_ret.PenTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a service diagnostics report
public static starter._srv_diag_info_t  _parsediagservice(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._srv_diag_info_t _ret = null;
_ret = new com.welsarix.trs.starter._srv_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step13 = 1;
final int limit13 = (int) (_slines.length-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_sline = _slines[_i];
// Branch is kept as a long, so values beyond the int range are not cut down the way the int fields
// would cut them.
if (_sline.startsWith("sercount=")) { 
_ret.Count = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("serbranch=")) { 
_ret.Branch = (long) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("upgrade=")) { 
_ret.Upgrade = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("upgradef_fail=")) { 
_ret.UpgradeError = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("serlast=")) { 
_ret.LastSerice = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
// LastSerice and InstallDate are kept as doubles, copied from the report with no unit conversion
// here.
if (_sline.startsWith("install=")) { 
_ret.InstallDate = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a system diagnostics report
public static starter._sys_diag_info_t  _parsediagsystem(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._sys_diag_info_t _ret = null;
_ret = new com.welsarix.trs.starter._sys_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step13 = 1;
final int limit13 = (int) (_slines.length-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_sline = _slines[_i];
// Each reset cause has its own counter key. Seventeen keys are matched, each against every line of
// the report.
if (_sline.startsWith("startup=")) { 
_ret.Startup = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("brownout=")) { 
_ret.Brownout = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("paniced=")) { 
_ret.Panicecd = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("interrupt=")) { 
_ret.WatchdogInterrupt = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("wdttask=")) { 
_ret.WatchdogTask = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("deep=")) { 
_ret.DeepSleep = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("external=")) { 
_ret.ExternalReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("soft=")) { 
_ret.SoftReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("wdtrst=")) { 
_ret.WatchdogReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("sdio=")) { 
_ret.SDIOReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("jtag=")) { 
_ret.JTagReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("efuse=")) { 
_ret.EFuseReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("glitch=")) { 
_ret.PowerGlitcch = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("cpu=")) { 
_ret.CPULockup = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("unkrst=")) { 
_ret.UnknownReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("freset=")) { 
_ret.FacctoryReset = (int) (Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
if (_sline.startsWith("live=")) { 
_ret.LiveTime = (double)(Double.parseDouble(_splitsecondpart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
/**
 * Replaces the button's background with a flat _backcolor fill with 5 dip rounded corners.
 * DipToCurrent scales the radius to the screen density, for example 5 dip becomes 10 px at density
 * 2.
 */
public static String  _stylebutton(BA ba,anywheresoftware.b4a.objects.ButtonWrapper btn) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _clrdraw = null;
_clrdraw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// _backcolor is 0, fully transparent, until _process_globals assigns it.
_clrdraw.Initialize(_backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
btn.setBackground((android.graphics.drawable.Drawable)(_clrdraw.getObject()));
// 0xffffffff is opaque white text, fixed regardless of _backcolor.
btn.setTextColor(((int)0xffffffff));
// Zero padding lets the text use the whole button area; every button and input styling method in
// this class clears padding the same way.
btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}

/**
 * Installs a custom input filter that lets only A to F, 0 to 9 and ":" be typed, e.g. "AA:01". The
 * 1 is Android's TYPE_CLASS_TEXT input type, so a text keyboard is shown.
 */
public static String  _sethexfilter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
anywheresoftware.b4a.objects.IME _m = null;
_m = new anywheresoftware.b4a.objects.IME();
_m.Initialize("IME");
_m.SetCustomFilter((android.widget.EditText)(_et.getObject()),(int) (1),"ABCDEF0123456789:");
return "";
}
/**
 * Limits typing to digits and "." with input type 2, Android's TYPE_CLASS_NUMBER, so a number
 * keyboard is shown. Several dots can still be typed, such as "1.2.3", so _isipv4address or
 * _isintegertext still has to check the finished text.
 */
public static String  _setnumericfilter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
anywheresoftware.b4a.objects.IME _m = null;
_m = new anywheresoftware.b4a.objects.IME();
_m.Initialize("IME");
_m.SetCustomFilter((android.widget.EditText)(_et.getObject()),(int) (2),"0123456789.");
return "";
}
/**
 * Builds a state list of three drawables: a faint green fill with a slightly stronger green 1 dip
 * border, a variant bordered in _backcolor for the checked, focused, pressed and selected entries,
 * and a solid light gray box for a disabled field. The text is centred, size 14, on one line and
 * cut with an ellipsis at the end.
 */
public static String  _styleinputfield(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _dd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// ARGB alpha 20 of 255 makes the fill about 8% opaque, and the border, at alpha 40, about 16%
// opaque.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (40),(int) (25),(int) (135),(int) (85)));
// The blue channel here is 84 rather than the 85 above, and the border uses _backcolor instead of
// the green.
_da.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_backcolor);
// 0xFFCCCCCC is an opaque light gray used for both the fill and the border of the disabled state.
_dd.Initialize2(((0xFFCCCCCC)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(0xFFCCCCCC));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(_sld.State_Enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Checked,(android.graphics.drawable.Drawable)(_da.getObject()));
_sld.AddState(_sld.State_Focused,(android.graphics.drawable.Drawable)(_da.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_sld.AddState(_sld.State_Selected,(android.graphics.drawable.Drawable)(_da.getObject()));
// Negating an attribute id asks for that state to be absent, so this entry matches only a disabled
// field.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dd.getObject()));
_et.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
// _apptypeface is assigned by _process_globals; a style method called before that throws a
// NullPointerException here.
_et.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_et.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_et.setTextSize((float) (14));
_et.setEllipsize("END");
_et.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_et.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_et.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_et.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Reads the field text through _normalizedigits, so digits typed on a Persian keyboard compare and
 * parse like ASCII digits.
 */
public static String  _getnormalizedtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
return _normalizedigits(_ba,_et.getText());
}
// Replaces Extended Arabic-Indic digits with ASCII digits.
public static String  _normalizedigits(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// Each of the ten digits is replaced separately, so mixed text keeps its other characters.
// Example: "۱۲a۳" becomes "12a3".
_s = _s.replace("۰","0").replace("۱","1").replace("۲","2").replace("۳","3").replace("۴","4").replace("۵","5").replace("۶","6").replace("۷","7").replace("۸","8").replace("۹","9");
return _s;
}
/**
 * The outlined button uses a transparent fill with a 2 dip _colorgray border. The pressed state is
 * a solid _colorgray fill with the same 5 dip corner radius.
 */
public static String  _styleaccentbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_colorgray);
_p.Initialize(_colorgray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// Only the disabled and pressed states have entries. An enabled button at rest matches neither, so
// the state list draws nothing then and the white, size 16 text sits on whatever lies behind the
// button.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTextSize((float) (16));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Changes only the typeface, the text size 12 and the padding; background and colours stay as the
 * layout set them, so it can be combined with one of the coloured styles.
 */
public static String  _stylesmallbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
_b.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_b.setTextSize((float) (12));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Red button: a 180-alpha red fill when disabled and a 200-alpha red fill when pressed, both with
 * an opaque red 1 dip border. Typeface and text colour are left alone. An enabled button at rest
 * matches neither entry and draws no background.
 */
public static String  _styleredbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_da.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (255),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)));
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (255),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Same two-state layout as _styleredbutton, using the green of _styleinputfield at alpha 200 when
 * disabled and fully opaque when pressed, with an opaque green 1 dip border.
 */
public static String  _stylegreenbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_da.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (25),(int) (135),(int) (85)));
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (25),(int) (135),(int) (85)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styleneutralbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The border is transparent as well, so a disabled neutral button shows no background at all. Only
// the pressed state with _backcolor is visible.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_p.Initialize(_backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_b.setTextColor(_colorgray);
_b.setTextSize((float) (16));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styleghostbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// The ghost button shows nothing when disabled and a _colorgray fill when pressed.
_d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_p.Initialize(_colorgray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * White fill in the disabled state and _colorgray when pressed, both with 5 dip corners. No text
 * settings are touched, so the layout's typeface and colour remain.
 */
public static String  _stylewhitebutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_da.Initialize(_colorgray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Not a state list: one transparent drawable with a 2 dip _backcolor outline shows in every state,
 * pressed and disabled included, so the background gives no pressed feedback.
 */
public static String  _styleflatbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_backcolor);
_b.setTextColor(_colorgray);
_b.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * An outline in _backcolor when disabled and a solid _backcolor fill when pressed. The text is
 * white, size 16, in the app typeface.
 */
public static String  _styleborderbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_backcolor);
_da.Initialize(_backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTextSize((float) (16));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _stylesolidbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize(_backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_da.Initialize(_colorgray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTextSize((float) (16));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styletextbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The disabled look is a red 2 dip outline and the pressed look a solid red fill. The text stays
// _colorgray in both.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Red);
_p.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_b.setTextColor(_colorgray);
_b.setTextSize((float) (16));
_b.setTextColor(_colorgray);
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Gives the label a red background with 10 dip corners, animates its colour over 300 ms from dark
 * gray to red and its text size to 16, and switches to a bold form of the app typeface. _blinkview
 * does the same but ends on orange (255, 165, 0). _stylestatuslabel animates back toward dark
 * gray.
 */
public static String  _markattack(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// SetColorAnimated takes the duration in milliseconds, then the start colour, then the end colour.
_lbl.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Red);
_lbl.SetTextSizeAnimated((int) (300),(float) (16));
// Typeface.CreateNew derives a bold face from the loaded app typeface, so _apptypeface must
// already have been set by _process_globals.
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(_apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
return "";
}
public static String  _blinkview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
_lbl.SetTextSizeAnimated((int) (300),(float) (16));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(_apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
return "";
}
/**
 * Caption style: the app typeface in _colorgray, size 14, on one line cut with an ellipsis at the
 * end.
 */
public static String  _stylecaptionlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
_lbl.setTypeface((android.graphics.Typeface)(_apptypeface.getObject()));
_lbl.setTextColor(_colorgray);
_lbl.setTextSize((float) (14));
_lbl.setEllipsize("END");
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
// Returns the text after the delimiter when the data splits into exactly two parts, else "".
public static String  _splitsecondpart(anywheresoftware.b4a.BA _ba,String _data,String _delimiter) throws Exception{
String[] _parts = null;
// The delimiter is treated as a regular expression, so a dot or bar would have to be escaped by
// the caller; the diagnostics parsers pass "=". Example: "live=360" gives "360", while "live"
// alone has one part and gives the empty result.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(_delimiter,_data);
if (_parts.length==2) { 
return _parts[(int) (1)];
 }else {
return "";
 }
}
/**
 * Draws a yellow label with a 2 dip dark gray border, animates the colour from dark gray to yellow
 * and the text to size 25 over 500 ms, and sets black bold text: a larger and slower effect than
 * the red and orange highlights above.
 */
public static String  _showlowlevel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.SetColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.SetTextSizeAnimated((int) (500),(float) (25));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(_apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
return "";
}
/**
 * Resets a label to a dark gray background with 10 dip corners. The colour animation starts from
 * red, orange or yellow, chosen by the label's Tag, and ends on dark gray, so it reverses
 * whichever of the three highlight methods last styled the label.
 */
public static String  _stylestatuslabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _ed) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ed.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// ObjectToString turns a null Tag into text that matches neither name, so an untagged label takes
// the yellow branch.
if ((anywheresoftware.b4a.BA.ObjectToString(_ed.getTag())).equals("Attack")) { 
_ed.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_ed.SetTextSizeAnimated((int) (300),(float) (16));
 }else if((anywheresoftware.b4a.BA.ObjectToString(_ed.getTag())).equals("Emergency")) { 
_ed.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_ed.SetTextSizeAnimated((int) (300),(float) (16));
 }else {
_ed.SetColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_ed.SetTextSizeAnimated((int) (500),(float) (16));
 };
_ed.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ed.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(_apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
return "";
}
/**
 * Wraps the process context, taken from processBA when attached and from the given BA otherwise,
 * so callers can invoke getSystemService and other Context methods by name. _connectwifi,
 * _getpowermanager, _getdhcpinfomap and _addwifisuggestion all start from this object.
 */
public static JavaObject  _getcontext(anywheresoftware.b4a.BA _ba) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
return _jo;
}

    
    /**
     * Returns the labels a device type offers: three for "SID" and "TUB", fourteen in fixed order
     * for "EHS", and an empty list for any other status. The null test lets a null status through
     * to the empty list without an exception.
     */
    public static anywheresoftware.b4a.objects.collections.List  _getenumeratedfunctionlist(BA ba,String _status) throws Exception{
anywheresoftware.b4a.objects.collections.List _n = null;
_n = new anywheresoftware.b4a.objects.collections.List();
_n.Initialize();
if (_status!= null && (_status.equals("SID") || _status.equals("TUB"))) { 
_n.Add((Object)("بالا رفتن"));
_n.Add((Object)("پایین آمد"));
_n.Add((Object)("توقف"));
 }else if((_status!= null && (_status.equals("EHS")))) { 
_n.Add((Object)("فعال سازی"));
_n.Add((Object)("غیرفعال سازی"));
_n.Add((Object)("آژیر روشن"));
_n.Add((Object)("آژیر خاموش"));
_n.Add((Object)("آژیر تحریک"));
_n.Add((Object)("زنگ روشن"));
_n.Add((Object)("زنگ خاموش"));
_n.Add((Object)("زنگ تحریک"));
_n.Add((Object)("خروجی یک روشن"));
_n.Add((Object)("خروجی یک خاموش"));
_n.Add((Object)("خروجی یک تحریک"));
_n.Add((Object)("خروجی دو روشن"));
_n.Add((Object)("خروجی دو خاموش"));
_n.Add((Object)("خروجی دو تحریک"));
 };
return _n;
}
// Reads the value of one column from the first row that a content URI returns.
public static String  _querycolumnvalue(BA ba,String _columnname,String _uristring) throws Exception{
String _result = "";
try {
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
ContentResolverWrapper _resolver = new ContentResolverWrapper();
_resolver.Initialize("");
// Media URIs are queried by their numeric id, taken as the text after the last "/", so
// ".../media/42" gives the selection "_id = ?" with argument "42". Other URIs are queried without
// a selection.
if (_uristring.startsWith("content://media/")) { 
String _mediaid = _uristring.substring(_uristring.lastIndexOf("/")+1);
_uri.Parse(_uristring);
_cursor = _resolver.Query(_uri,(String[])(Common.Null),"_id = ?",new String[]{_mediaid},BA.ObjectToString(Common.Null));
// The cursor is moved to row 0 before reading. When the query returns no rows, the column loop is
// skipped and the result stays empty.
_cursor.setPosition((int) (0));
if (_cursor.getRowCount()!=0) { 
final int limit = (int) (_cursor.getColumnCount()-1);
for (int _col = 0; _col <= limit; _col++) {
// Column names are compared exactly, case included, and the first column with that name wins.
if (_cursor.GetColumnName(_col)!= null && _cursor.GetColumnName(_col).equals(_columnname)) { 
_result = _cursor.GetString2(_col);
break;
 };
 }
 };
 }else {
_uri.Parse(_uristring);
_cursor = _resolver.Query(_uri,(String[])(Common.Null),BA.ObjectToString(Common.Null),(String[])(Common.Null),BA.ObjectToString(Common.Null));
// When the query returns no cursor, the method returns an empty string before any read.
if (Common.Not(_cursor.IsInitialized())) { 
return "";
 };
_cursor.setPosition((int) (0));
if (_cursor.getRowCount()!=0) { 
final int limit = (int) (_cursor.getColumnCount()-1);
for (int _col = 0; _col <= limit; _col++) {
if (_cursor.GetColumnName(_col)!= null && _cursor.GetColumnName(_col).equals(_columnname)) { 
_result = _cursor.GetString2(_col);
break;
 };
 }
 };
 };
// The cursor is closed on this normal path once the value has been copied into _result.
_cursor.Close();
return _result;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			// Any exception is logged and the method returns _result as it stood, which is empty
			// unless a value had already been read.
			Common.LogImpl("023134251",BA.ObjectToString(Common.LastException(ba)),0);
			return _result;
		}
}
/**
 * Fetches PowerManager through the process context; _isbatteryoptimizationenabled calls
 * isIgnoringBatteryOptimizations on the returned object.
 */
public static anywheresoftware.b4j.object.JavaObject  _getpowermanager(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
_context = _getcontext(ba);
return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("power")}));
}
// Builds a string of the given length from random characters of _random_seed.
public static String  _randomstring(BA ba,int _length) throws Exception{
String _s = "";
final int limit = (int) (_length-1);
for (int _i = 0; _i <= limit; _i++) {
// Common.Rnd excludes its upper bound, so the index runs from 0 to the length of _random_seed
// minus one. A length of 0 or less skips the loop and returns an empty string.
int _index = Common.Rnd((int) (0),_random_seed.length());
_s = _s+BA.ObjectToString(_random_seed.charAt(_index));
 }
return _s;
}
// Parses a schedule line ("hours~minutes~seconds~days~action") into a schedule widget.
public static ehsschedulewidget  _createehsschedulewidget(BA ba,Object _callback,String _eventname,String _scheduletext) throws Exception{
ehsschedulewidget _widget = new ehsschedulewidget();
starter._ehs_schedule_t _schedule = new starter._ehs_schedule_t();
_schedule.Initialize();
// The text needs at least four "~"-separated parts, or reading _parts[1] to _parts[3] throws
// ArrayIndexOutOfBoundsException, and the "|" actions read a fifth part. Example: "8~30~0~5~out11"
// gives Hours "8", Minutes "30", Seconds "0", Days "5" and API "out11".
String[] _parts = Regex.Split("~",_scheduletext);
_schedule.Hours = _parts[0];
_schedule.Minutes = _parts[1];
_schedule.Seconds = _parts[2];
_schedule.Days = _parts[3];
// The tests run in this order and the first hit wins: "sms>" and "call>" anywhere in the text,
// then the fixed actions by suffix, then the three "|" trigger forms by substring. For sms and
// call, the API is the text between the first ">" and any second one. An action that matches no
// test leaves Action, API and APIHelper as Initialize set them.
if (_scheduletext.contains("sms>")) { 
_schedule.Action = "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9";
_schedule.API = Regex.Split(">",_scheduletext)[1];
_schedule.APIHelper = "SMS";
 }else if(_scheduletext.contains("call>")) { 
_schedule.Action = "\u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633";
_schedule.API = Regex.Split(">",_scheduletext)[1];
_schedule.APIHelper = "Call";
 }else if(_scheduletext.endsWith("~start")) { 
_schedule.Action = "\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0645\u0646\u06cc\u062a";
_schedule.API = "start";
_schedule.APIHelper = "Start";
 }else if(_scheduletext.endsWith("~stop")) { 
_schedule.Action = "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0645\u0646\u06cc\u062a";
_schedule.API = "stop";
_schedule.APIHelper = "stop";
 }else if(_scheduletext.endsWith("~out11")) { 
_schedule.Action = "\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 1";
_schedule.API = "out11";
_schedule.APIHelper = "Out11";
 }else if(_scheduletext.endsWith("~out10")) { 
_schedule.Action = "\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 1";
_schedule.API = "out10";
_schedule.APIHelper = "Out10";
 }else if(_scheduletext.endsWith("~out21")) { 
_schedule.Action = "\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 2";
_schedule.API = "out21";
_schedule.APIHelper = "Out21";
 }else if(_scheduletext.endsWith("~out20")) { 
_schedule.Action = "\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 2";
_schedule.API = "out20";
_schedule.APIHelper = "Out20";
 }else if(_scheduletext.endsWith("~siren1")) { 
_schedule.Action = "\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u0622\u0698\u06cc\u0631";
_schedule.API = "siren1";
_schedule.APIHelper = "Siren1";
 }else if(_scheduletext.endsWith("~siren0")) { 
_schedule.Action = "\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0622\u0698\u06cc\u0631";
_schedule.API = "siren0";
_schedule.APIHelper = "Siren0";
 }else if(_scheduletext.contains("~siren|")) { 
_schedule.Action = "\u062a\u062d\u0631\u06cc\u06a9 \u0622\u0698\u06cc\u0631";
// For trigger actions the whole fifth field becomes the API, e.g. "siren|500" from
// "8~30~0~5~siren|500", the same form _getfunctioncode produces.
_schedule.API = _parts[4];
_schedule.APIHelper = "Siren|";
 }else if(_scheduletext.contains("~out1|")) { 
_schedule.Action = "\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc 1";
_schedule.API = _parts[4];
_schedule.APIHelper = "Out1|";
 }else if(_scheduletext.contains("~out2|")) { 
_schedule.Action = "\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc 2";
_schedule.API = _parts[4];
_schedule.APIHelper = "Out2|";
 };
// The callback and event name are handed to the widget unchanged, together with the filled
// schedule.
_widget._initialize(ba,_callback,_eventname,_schedule);
return _widget;
}
// Returns the text of the first EditText found inside the given panel.
public static String  _getfirstedittexttext(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _parent) throws Exception{
// A parent that is not a ViewGroup, including a wrapper with no view at all, has no children to
// search and gives an empty string.
if (Common.Not(_parent.getObjectOrNull() instanceof ViewGroup)) { 
return "";
 };
PanelWrapper _panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_parent.getObject()));
// GetAllViewsRecursive also lists views nested in child panels, so an EditText deep inside is
// found; the first one in that list is returned.
final BA.IterableList _views = _panel.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
ConcreteViewWrapper _child = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get(_index)));
if (_child.getObjectOrNull() instanceof EditText) { 
return ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_child.getObject()))).getText();
 };
 }
return "";
}
/**
 * Counts the pieces of _text around the regular expression _pattern. Java's split drops trailing
 * empty pieces, so "a~b~~" counts 2 and "~a" counts 2. _istildelines uses it to require at least
 * five fields per line.
 */
public static int  _countsplitparts(BA ba,String _text,String _pattern) throws Exception{
return Regex.Split(_pattern,_text).length;
}
// Reads the settings of one user from "key=value" lines; an empty text gives the defaults.
public static starter._ehs_user_conf_t  _buildehsuserconf(BA ba,int _id,String _conftext) throws Exception{
if (_conftext.length()<=0) { 
starter._ehs_user_conf_t _defaults = new starter._ehs_user_conf_t();
_defaults.Initialize();
// The default name is "User" followed by the id, e.g. id 3 gives "User3"; call, control and SMS
// all start off.
_defaults.Name = "User"+BA.NumberToString(_id);
_defaults.Call = false;
_defaults.Control = false;
_defaults.SMS = false;
_defaults.Mobile = "+989000000000";
_defaults.ID = _id;
return _defaults;
 };
starter._ehs_user_conf_t _conf = new starter._ehs_user_conf_t();
_conf.Initialize();
_conf.ID = _id;
// Keys carry the user id as a suffix, so for id 3 only name3, mobile3, call3, sms3 and ctrl3 are
// read and other users' lines are passed over. These are the keys _iscontactsconfig checks for ids
// 1 to 5.
String[] _lines = Regex.Split("\\n",_conftext);
String[] _keyvalue = new String[0];
Arrays.fill(_keyvalue,"");
final int limit = (int) (_lines.length-1);
int _namefound = 0;
int _mobilefound = 0;
int _callfound = 0;
int _smsfound = 0;
int _ctrlfound = 0;
for (int _i = 0; _i <= limit; _i++) {
_keyvalue = Regex.Split("=",_lines[_i]);
String _key = _keyvalue[0];
// Every line read before all five keys have been found must have a key, "=" and a non-empty value.
// A blank line or "name3=" splits into one part, and reading the value then throws
// ArrayIndexOutOfBoundsException.
String _value = _keyvalue[1];
// Once all five keys for this id have been seen, the scan stops, so later duplicates are not read;
// before that, a repeated key overwrites the earlier value.
if (_namefound==1 && _mobilefound==1 && _callfound==1 && _smsfound==1 && _ctrlfound==1) { 
break;
 };
if (_key.equals("name"+BA.NumberToString(_id))) { 
_conf.Name = _value;
_namefound = 1;
 }else if(_key.equals("mobile"+BA.NumberToString(_id))) { 
_conf.Mobile = _value;
_mobilefound = 1;
 }else if(_key.equals("call"+BA.NumberToString(_id))) { 
// The value is parsed as a double and truncated before _inttobool, so "1" or "1.9" gives true and
// "0" or "2" gives false.
_conf.Call = _inttobool(ba,(int)(Double.parseDouble(_value)));
_callfound = 1;
 }else if(_key.equals("sms"+BA.NumberToString(_id))) { 
_conf.SMS = _inttobool(ba,(int)(Double.parseDouble(_value)));
_smsfound = 1;
 }else if(_key.equals("ctrl"+BA.NumberToString(_id))) { 
_conf.Control = _inttobool(ba,(int)(Double.parseDouble(_value)));
_ctrlfound = 1;
 };
 }
return _conf;
}
/**
 * Reads the current DHCP lease from WifiManager.getDhcpInfo and turns each address int into dotted
 * text with _ipinttostring. The map holds the keys IP, Subnet, Gate, DNS1 and DNS2.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getdhcpinfomap(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = _getcontext(ba);
anywheresoftware.b4j.object.JavaObject _wifi = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("wifi")}));
anywheresoftware.b4j.object.JavaObject _dhcp = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _wifi.RunMethod("getDhcpInfo",(Object[])(Common.Null)));
// Each DhcpInfo field is an int read through GetField and converted separately.
int _ip = (int)(BA.ObjectToNumber(_dhcp.GetField("ipAddress")));
int _gateway = (int)(BA.ObjectToNumber(_dhcp.GetField("gateway")));
int _dns1 = (int)(BA.ObjectToNumber(_dhcp.GetField("dns1")));
int _dns2 = (int)(BA.ObjectToNumber(_dhcp.GetField("dns2")));
int _netmask = (int)(BA.ObjectToNumber(_dhcp.GetField("netmask")));
return Common.createMap(new Object[] {(Object)("IP"),(Object)(_ipinttostring(ba,_ip)),(Object)("Subnet"),(Object)(_ipinttostring(ba,_netmask)),(Object)("Gate"),(Object)(_ipinttostring(ba,_gateway)),(Object)("DNS1"),(Object)(_ipinttostring(ba,_dns1)),(Object)("DNS2"),(Object)(_ipinttostring(ba,_dns2))});
}
public static int  _getviewleft(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return _view.getLeft();
}
public static int  _getviewright(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// Right and bottom edges are left plus width and top plus height, in the same parent coordinates
// that Left and Top use.
return (int) (_view.getLeft()+_view.getWidth());
}
public static int  _getviewbottom(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return (int) (_view.getTop()+_view.getHeight());
}
// True when a motor with the same serial is already in the list.
public static boolean  _motorlistcontains(BA ba,starter._motor_t _motor,anywheresoftware.b4a.objects.collections.List _motors) throws Exception{
final int limit = (int) (_motors.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
// Serials are compared with equals, so case matters. A motor whose own Serial is null makes this
// line throw, while a null serial inside the list just fails to match.
if (_motor.Serial.equals(((starter._motor_t)(_motors.Get(_i))).Serial)) { 
return true;
 };
 }
return false;
}
// True when the text holds a character that is neither a letter, a digit nor a space.
public static boolean  _hasspecialchars(BA ba,String _text) throws Exception{
anywheresoftware.b4j.object.JavaObject _character = new anywheresoftware.b4j.object.JavaObject();
_character.InitializeStatic("java.lang.Character");
final int limit = (int) (_text.length()-1);
for (int _i = 0; _i <= limit; _i++) {
char _c = _text.charAt(_i);
// Only the ASCII space is exempt. Character.isLetterOrDigit accepts letters and digits of any
// script, so Persian text with spaces gives false while "a-b" or a tab gives true. An empty text
// skips the loop and gives false.
if (_c!=BA.ObjectToChar(" ") && Common.Not(BA.ObjectToBoolean(_character.RunMethod("isLetterOrDigit",new Object[]{(Object)(_c)})))) { 
return true;
 };
 }
return false;
}
/**
 * Maps operator index 0, 1 and 2 to three fixed APN names and any other index to "Unknown".
 */
public static String  _getoperatorapn(BA ba,int _operator) throws Exception{
if (_operator==0) { 
return "mtnirancell";
 };
if (_operator==1) { 
return "mccinet";
 };
if (_operator==2) { 
return "Rightell";
 };
return "Unknown";
}

    // The lowest byte of the value is the first octet of the address.
    public static String _ipinttostring(BA ba, int i) throws Exception{
		return BA.NumberToString(Common.Bit.And(i,(int) (255))) +"."+ BA.NumberToString(Common.Bit.And((int) (Common.Bit.UnsignedShiftRight(i,(int) (8))),(int) (255))) +"."+ BA.NumberToString(Common.Bit.And((int) (Common.Bit.UnsignedShiftRight(i,(int) (16))),(int) (255))) +"."+ BA.NumberToString(Common.Bit.And((int) (Common.Bit.UnsignedShiftRight(i,(int) (24))),(int) (255)));
    }
    /**
     * Checks the five keys _parseadminconf reads and needs at least five lines. One line without a
     * value rejects the whole text, so a blank line in the middle or "rf=" fails it, while
     * trailing line breaks are dropped by the split and do not count.
     */
    public static boolean _iswebaccountconfig(BA ba, String _webaccconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_webaccconfig);
		if (_configsplit.length<5) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length<2) { 
				    return false;
				};
				if (_keyvalue[(int) (0)].equals("name")) { 
				    _f1 = true;
				};
				if (_keyvalue[(int) (0)].equals("username")) { 
				    _f2 = true;
				};
				if (_keyvalue[(int) (0)].equals("password")) { 
				    _f3 = true;
				};
				if (_keyvalue[(int) (0)].equals("web")) { 
				    _f4 = true;
				};
				if (_keyvalue[(int) (0)].equals("rf")) { 
				    _f5 = true;
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		return true;
    }
    /**
     * Checks the long AP keys (ap_password, ap_addressing) that _parseapstaconf reads and needs at
     * least five lines. Lines without exactly one "=" are skipped rather than rejected.
     */
    public static boolean _isapconfig(BA ba, String _apconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_apconfig);
		if (_configsplit.length<5) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length==2) { 
				    if (_keyvalue[(int) (0)].equals("ap_ssid")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_password")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_ip")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_netmask")) { 
				        _f4 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_addressing")) { 
				        _f5 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		return true;
    }
    // True when the app is still subject to battery optimization (API 23 and up).
    public static boolean _isbatteryoptimizationenabled(BA ba) throws Exception{
		if (_sdkversion(ba)<23) { 
		    return false;
		};
		try {
			JavaObject _powermgr = new JavaObject();
			_powermgr = _getpowermanager(ba);
			// isIgnoringBatteryOptimizations is true once the user has exempted the app, so the
			// result here is its negation.
			return Common.Not(BA.ObjectToBoolean(_powermgr.RunMethod("isIgnoringBatteryOptimizations",(Object[])(new Object[]{Common.Application.getPackageName()}))));
		} catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);Common.LogImpl("024707086",BA.ObjectToString(Common.LastException(ba)),0);
			// If the query fails the method answers true, so a caller treats the app as still
			// optimised and may offer _requestignorebatteryoptimization.
			return true;
		}
    }
    /**
     * Counts lines after the split, which drops trailing empty lines: 63 lines followed by extra
     * line breaks still count as 63, while a blank line inside the text counts as one line.
     */
    public static boolean _hasexactly63lines(BA ba, String _txt) throws Exception{
        return Common.Regex.Split("\\n",_txt).length==63;
    }
    /**
     * Checks the six keys of _parseehsadminconf and _ehsadminconftostring and needs at least six
     * lines. A line without "=" and a value rejects the text.
     */
    public static boolean _isserverconfig(BA ba, String _serverconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		boolean _f6 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_serverconfig);
		if (_configsplit.length<6) { 
		    return false;
		};
		{
			final int step11 = 1;
			final int limit11 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length<2) { 
				    return false;
				};
				if (_keyvalue[(int) (0)].equals("name")) { 
				    _f1 = true;
				};
				if (_keyvalue[(int) (0)].equals("mobile")) { 
				    _f2 = true;
				};
				if (_keyvalue[(int) (0)].equals("username")) { 
				    _f3 = true;
				};
				if (_keyvalue[(int) (0)].equals("password")) { 
				    _f4 = true;
				};
				if (_keyvalue[(int) (0)].equals("web")) { 
				    _f5 = true;
				};
				if (_keyvalue[(int) (0)].equals("broadcast")) { 
				    _f6 = true;
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f6)==true)
		{  return false; };
		return true;
    }
    /**
     * Checks the shape _parseehsinfo expects: exactly nine lines, the first two exactly 20
     * characters long, and the eighth numeric, which _parseehsinfo parses as UpTime.
     */
    public static boolean _isdevicerecord(BA ba, String _device) throws Exception{
		String[] _field = null;
		Regex _r = Common.Regex;
		_field = _r.Split("\\n",_device);
		if (_field.length!=9) { 
		    return false;
		};
		if (_field[(int) (0)].length()!=20) { 
		    return false;
		};
		if (_field[(int) (1)].length()!=20) { 
		    return false;
		};
		if (Common.Not(Common.IsNumber(_field[(int) (7)]))==true)
		{  return false; };
		return true;
    }
    /**
     * Checks that all eighteen short keys _parsenetworkconf reads are present and that there are
     * at least eighteen lines. Lines without exactly one "=" are skipped, so a key with an empty
     * value counts as missing.
     */
    public static boolean _isfullwificonfig(BA ba, String _wificonfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		boolean _f6 = false;
		boolean _f7 = false;
		boolean _f8 = false;
		boolean _f9 = false;
		boolean _f10 = false;
		boolean _f11 = false;
		boolean _f12 = false;
		boolean _f13 = false;
		boolean _f14 = false;
		boolean _f15 = false;
		boolean _f16 = false;
		boolean _f17 = false;
		boolean _f18 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_wificonfig);
		if (_configsplit.length<18) { 
		    return false;
		};
		{
			final int step26 = 1;
			final int limit26 = (int) (_configsplit.length-1);

			for (_i = 0;  (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26);  _i = _i + step26 ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length==2) { 
				    if (_keyvalue[(int) (0)].equals("radio")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("cloud")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("max")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("hidden")) { 
				        _f4 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("channel")) { 
				        _f5 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_ssid")) { 
				        _f6 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_pass")) { 
				        _f7 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_ip")) { 
				        _f8 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_netmask")) { 
				        _f9 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_addr")) { 
				        _f10 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_ssid")) { 
				        _f11 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_pass")) { 
				        _f12 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_ip")) { 
				        _f13 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_netmask")) { 
				        _f14 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_gate")) { 
				        _f15 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_addr")) { 
				        _f16 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("dns1")) { 
				        _f17 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("dns2")) { 
				        _f18 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f6)==true)
		{  return false; };
		if (Common.Not(_f7)==true)
		{  return false; };
		if (Common.Not(_f9)==true)
		{  return false; };
		if (Common.Not(_f8)==true)
		{  return false; };
		if (Common.Not(_f10)==true)
		{  return false; };
		if (Common.Not(_f11)==true)
		{  return false; };
		if (Common.Not(_f12)==true)
		{  return false; };
		if (Common.Not(_f13)==true)
		{  return false; };
		if (Common.Not(_f14)==true)
		{  return false; };
		if (Common.Not(_f15)==true)
		{  return false; };
		if (Common.Not(_f16)==true)
		{  return false; };
		if (Common.Not(_f17)==true)
		{  return false; };
		if (Common.Not(_f18)==true)
		{  return false; };
		return true;
    }
    /**
     * Checks a five-user contact block by substring: at least 25 lines and, for each id 1 to 5,
     * the five keys _buildehsuserconf reads. Because contains looks at the whole text, the keys
     * may appear in any order and on any line.
     */
    public static boolean _iscontactsconfig(BA ba, String _contactscfg) throws Exception{
		String[] _configsplit = null;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_contactscfg);
		if (_configsplit.length<25) { 
		    return false;
		};
		if (Common.Not(_contactscfg.contains("name1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl5="))==true)
		{  return false; };
		return true;
    }
    /**
     * Calls LocationManager.isLocationEnabled reflectively through the process context and returns
     * its answer; a reflective failure propagates to the caller.
     */
    public static boolean _islocationenabled(BA ba) throws Exception{
		JavaObject _activity = new JavaObject();
		_activity.InitializeContext(ba.processBA != null ? ba.processBA : ba);
		JavaObject _lm = new JavaObject();
		_lm = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _activity.RunMethod("getSystemService",(Object[])(new Object[]{(Object)("location")})));
		return BA.ObjectToBoolean(_lm.RunMethod("isLocationEnabled",(Object[])(Common.Null)));
    }
    /**
     * Accepts an even number of hex digits in either case, so "0a1B" passes while "0A1" (odd
     * length) and "0G" fail. A zero-length string passes, since zero is even and the loop never
     * runs.
     */
    public static boolean _ishexstring(BA ba, String _str) throws Exception{
		int _i = 0;
		if (_str.length()%2!=0) { 
		    return false;
		};
		{
			final int step4 = 1;
			final int limit4 = (int) (_str.length()-1);

			for (_i = 0;  (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4);  _i = _i + step4 ) {
				if ("0123456789ABCDEFabcdef".indexOf(BA.ObjectToString(_str.charAt(_i)))==-1) { 
				    return false;
				};
			}
		};
		return true;
    }
    /**
     * Needs exactly four dot-separated parts, each numeric and at most 255. "1.2.3" fails on the
     * count and "1..2.3" on the empty part, while "1.2.3." also fails because the trailing empty
     * part is dropped, leaving three. _isipv4format checks the same kind of address with one
     * regular expression.
     */
    public static boolean _isipv4address(BA ba, String _ip) throws Exception{
		String[] _ipq = null;
		int _i = 0;
		Regex _r = Common.Regex;
		_ipq = _r.Split("\\.",_ip);
		if (_ipq.length<4 || _ipq.length>4) { 
		    return false;
		};
		{
			final int step3 = 1;
			final int limit3 = (int) (_ipq.length-1);

			for (_i = 0;  (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);  _i = _i + step3 ) {
				if (Common.Not(Common.IsNumber(_ipq[_i]))==true)
				{  return false; }
				else if (Common.IsNumber(_ipq[_i])==true) { 
				    if ((int)(Double.parseDouble(_ipq[_i]))>255) { 
				        return false;
				    };
				    } 
				else {
				    return false;
				};
			}
		};
		return true;
    }
    public static boolean _isipv4format(BA ba, String _str) throws Exception{
        Regex _r = Common.Regex;
        return _r.IsMatch("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$",_str);
    }
    /**
     * Returns false only when the text reads neither as a JSON object nor, on the retry, as an
     * array.
     */
    public static boolean _isjsonarray(BA ba, String _objstr) throws Exception{
		JSONParser _j = null;
		try {
			_j = new JSONParser();
			_j.Initialize(_objstr);
			_j.NextObject();
		} catch (Exception e4) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e4);try {
				_j = new JSONParser();
				_j.Initialize(_objstr);
				_j.NextArray();
			} catch (Exception e6) {
				(ba.processBA != null ? ba.processBA : ba).setLastException(e6);return false;
			};
		};
		return true;
    }
    /**
     * Six pairs of hex digits in either case, with each separator ":" or "-" chosen on its own, so
     * even mixed separators match. Find with both anchors amounts to a full match of the text.
     */
    public static boolean _ismacaddress(BA ba, String _str) throws Exception{
		Regex.MatcherWrapper _m = new Regex.MatcherWrapper();
		Regex _r = Common.Regex;
		_m = _r.Matcher("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$",_str);
		if (_m.Find()) { 
		    return true;
		    } 
		else {
		    return false;
		}
    }
    /**
     * Validates the input of _parsemactableconf: at least four lines, every line split into
     * exactly one key and value, and state, mac1, mac2 and mac3 all present. An empty slot written
     * as "mac2=" splits into one part and fails the whole check.
     */
    public static boolean _ismacstateconfig(BA ba, String _macconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_macconfig);
		if (_configsplit.length<4) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length!=2) { 
				    return false;
				};
				if (_keyvalue[(int) (0)].equals("state")) { 
				    _f1 = true;
				};
				if (_keyvalue[(int) (0)].equals("mac1")) { 
				    _f2 = true;
				};
				if (_keyvalue[(int) (0)].equals("mac2")) { 
				    _f3 = true;
				};
				if (_keyvalue[(int) (0)].equals("mac3")) { 
				    _f4 = true;
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		return true;
    }
    /**
     * Parses the text as a JSON object and requires the keys State and MACS; text that does not
     * parse as an object is logged and answered false.
     */
    public static boolean _ismacjsonconfig(BA ba, String _macjsonconfig) throws Exception{
		JSONParser _j = null;
		Map _mapobj = null;
		try {
			_j = new JSONParser();
			_j.Initialize(_macjsonconfig);
			_mapobj = _j.NextObject();
			if (Common.Not(_mapobj.ContainsKey("State"))==true)
			{  return false; };
			if (Common.Not(_mapobj.ContainsKey("MACS"))==true)
			{  return false; };
		} catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);Common.LogImpl("021495817",BA.ObjectToString(Common.LastException(ba)),0);
			return false;
		};
		return true;
    }
    /**
     * Checks the five radio keys in the long dialect (max_conn) that _parseapstaconf reads, with
     * at least five lines; lines without exactly one "=" are skipped.
     */
    public static boolean _isradioconfig(BA ba, String _txt) throws Exception{
		String[] _cfgsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		Regex _r = Common.Regex;
		_cfgsplit = _r.Split("\\n",_txt);
		if (_cfgsplit.length<5) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_cfgsplit.length-1);

			for (_i = 0;  (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10);  _i = _i + step10 ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_cfgsplit[_i]);
				if (_keyvalue.length==2) { 
				    if (_keyvalue[(int) (0)].equals("radio")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("cloud")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("max_conn")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("hidden")) { 
				        _f4 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("channel")) { 
				        _f5 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		return true;
    }
    /**
     * Local form: exactly 11 characters beginning "09"; the remaining characters are not checked
     * for digits. _tointernationalnumber turns such a number into the 13-character "+98" form that
     * _isiranianmobilenumber accepts.
     */
    public static boolean _ismobilenumber(BA ba, String _txt) throws Exception{
		if (_txt.length()!=11) { 
		    return false;
		};
		if (_txt.startsWith("09")==false) { 
		    return false;
		};
		return true;
    }
    /**
     * International form: exactly 13 characters starting "+98", the length _tointernationalnumber
     * produces from an 11-character local number.
     */
    public static boolean _isiranianmobilenumber(BA ba, String _txt) throws Exception{
		if (_txt.length()!=13) { 
		    return false;
		};
		if (Common.Not(_txt.startsWith("+98"))==true)
		{  return false; };
		return true;
    }
    /**
     * Checks for the three keys _parsemodemconf reads, anywhere in a text of at least three lines.
     */
    public static boolean _isgprsconfig(BA ba, String _gprsconfig) throws Exception{
		String[] _configsplit = null;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_gprsconfig);
		if (_configsplit.length<3) { 
		    return false;
		};
		if (Common.Not(_gprsconfig.contains("apn="))==true)
		{  return false; };
		if (Common.Not(_gprsconfig.contains("active="))==true)
		{  return false; };
		if (Common.Not(_gprsconfig.contains("gprs="))==true)
		{  return false; };
		return true;
    }
    /**
     * Checks the long-dialect AP/STA block that _parseapstaconf reads: at least eighteen lines and
     * seventeen keys (radio, max_conn, channel, hidden, the STA and AP settings and both DNS
     * entries). A key with an empty value such as "sta_ssid=" is skipped and so counts as missing.
     */
    public static boolean _isfullapstaconfig(BA ba, String _apstacfg) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		boolean _f6 = false;
		boolean _f7 = false;
		boolean _f8 = false;
		boolean _f9 = false;
		boolean _f10 = false;
		boolean _f11 = false;
		boolean _f12 = false;
		boolean _f13 = false;
		boolean _f14 = false;
		boolean _f15 = false;
		boolean _f16 = false;
		boolean _f17 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_apstacfg);
		if (_configsplit.length<18) { 
		    return false;
		};
		{
			final int step18 = 1;
			final int limit18 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				// Length 1 means the line has no "=" or an empty value; such lines are passed over
				// without failing the check.
				if (_keyvalue.length==1) { 
				    ;
				    } 
				else {
				    if (_keyvalue[(int) (0)].equals("radio")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("max_conn")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("channel")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("hidden")) { 
				        _f4 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_ssid")) { 
				        _f5 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_password")) { 
				        _f6 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_ip")) { 
				        _f7 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_netmask")) { 
				        _f8 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_gate")) { 
				        _f9 = true;
				    };
					if (_keyvalue[(int) (0)].equals("dns1")) { 
				        _f10 = true;
				    };
					if (_keyvalue[(int) (0)].equals("dns2")) { 
				        _f11 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_addressing")) { 
				        _f12 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_ssid")) { 
				        _f13 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_password")) { 
				        _f14 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_ip")) { 
				        _f15 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_netmask")) { 
				        _f16 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_addressing")) { 
				        _f17 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f6)==true)
		{  return false; };
		if (Common.Not(_f7)==true)
		{  return false; };
		if (Common.Not(_f8)==true)
		{  return false; };
		if (Common.Not(_f9)==true)
		{  return false; };
		if (Common.Not(_f10)==true)
		{  return false; };
		if (Common.Not(_f11)==true)
		{  return false; };
		if (Common.Not(_f12)==true)
		{  return false; };
		if (Common.Not(_f13)==true)
		{  return false; };
		if (Common.Not(_f14)==true)
		{  return false; };
		if (Common.Not(_f15)==true)
		{  return false; };
		if (Common.Not(_f16)==true)
		{  return false; };
		if (Common.Not(_f17)==true)
		{  return false; };
		return true;
    }

// Arabic block, Arabic presentation forms and the Persian letters pe, che, zhe, gaf and yeh
public static boolean _isarabicchar(BA ba, char c) throws Exception {
 // In hex the ranges are U+0600 to U+06FF and U+FB50 to U+FDFF; Asc gives the UTF-16 code unit of
 // the char.
 int num = Common.Asc(c);
 return num >= 1536 && num <= 1791 || num >= 64336 && num <= 65023 || (num == 1662 || num == 1670 || num == 1688 || num == 1711 || num == 1740);
}

/**
 * True when every line holds exactly eight comma-separated parts, the record shape
 * _remotecodestostring writes and _loadremotecodes keeps. Trailing empty parts are dropped by the
 * split, so "a,b,,,,,," counts only two.
 */
public static boolean _iseightfieldlines(BA ba, String code) throws Exception {
 // A blank line in the middle splits into one part and fails the check.
 for (String line : Common.Regex.Split("\\n", code)) {
 if (Common.Regex.Split(",", line).length != 8) return false;
 }
 return true;

}

/**
 * Every line needs at least five "~" parts, the shape _createehsschedulewidget reads, e.g.
 * "8~30~0~5~start". A text made only of line breaks splits into no lines, and the else branch then
 * tests the whole text, which has fewer than five parts and fails.
 */
public static boolean _istildelines(BA ba, String code) throws Exception {
 String lines[] = Common.Regex.Split("\\n", code);
 if (lines.length > 0) {
 for (String line : lines) {
 if (_countsplitparts(ba, line, "~") < 5) {
 return false;
 }
 }
 } else {
 if (_countsplitparts(ba, code, "~") < 5) {
 return false;
 }
 }
 return true;
}

// Every sensor block (s1, s2, s3 and rsv) must carry all of its keys
public static boolean _issensorsconfig(BA ba, String code) throws Exception {
 // Needs at least 24 lines and all six keys of each block. _sensorconftostring writes these same
 // keys with a blank line after each block, more than 24 lines for four sensors. "s124=" is block
 // s1's "24" key, not a sensor numbered 124.
 if (Common.Regex.Split("\\n", code).length < 24) {
 return false;
 }
 if (Common.Not(code.contains("s1name="))) {
 return false;
 }
 if (Common.Not(code.contains("s1bell="))) {
 return false;
 }
 if (Common.Not(code.contains("s124="))) {
 return false;
 }
 if (Common.Not(code.contains("s1rev="))) {
 return false;
 }
 if (Common.Not(code.contains("s1sens="))) {
 return false;
 }
 if (Common.Not(code.contains("s1active="))) {
 return false;
 }
 if (Common.Not(code.contains("s2name="))) {
 return false;
 }
 if (Common.Not(code.contains("s2bell="))) {
 return false;
 }
 if (Common.Not(code.contains("s224="))) {
 return false;
 }
 if (Common.Not(code.contains("s2rev="))) {
 return false;
 }
 if (Common.Not(code.contains("s2sens="))) {
 return false;
 }
 if (Common.Not(code.contains("s2active="))) {
 return false;
 }
 if (Common.Not(code.contains("s3name="))) {
 return false;
 }
 if (Common.Not(code.contains("s3bell="))) {
 return false;
 }
 if (Common.Not(code.contains("s324="))) {
 return false;
 }
 if (Common.Not(code.contains("s3rev="))) {
 return false;
 }
 if (Common.Not(code.contains("s3sens="))) {
 return false;
 }
 if (Common.Not(code.contains("s3active="))) {
 return false;
 }
 if (Common.Not(code.contains("rsvname="))) {
 return false;
 }
 if (Common.Not(code.contains("rsvbell="))) {
 return false;
 }
 if (Common.Not(code.contains("rsv24="))) {
 return false;
 }
 if (Common.Not(code.contains("rsvrev="))) {
 return false;
 }
 if (Common.Not(code.contains("rsvsens="))) {
 return false;
 }
 if (Common.Not(code.contains("rsvactive="))) {
 return false;
 }
 return true;
}

/**
 * Starts kepservice only when IsPaused reports it is not running, so calling this repeatedly does
 * not restart a service that is already up.
 */
public static String _startkepservice(BA ba) throws Exception {
 if (Common.IsPaused(ba.processBA == null ? ba : ba.processBA, kepservice.getObject())) {
 Common.StartService(ba.processBA != null ? ba.processBA : ba, kepservice.getObject());
 }
 return "";
}

// Restarts the service five minutes from now
public static String _schedulekepservice(BA ba) throws Exception {
 // 300000 ms is 5 x 60 x 1000. The last argument true lets the alarm fire while the device sleeps,
 // and each call counts from the current time.
 Common.StartServiceAtExact(ba.processBA != null ? ba.processBA : ba, kepservice.getObject(), DateTime.getNow() + 300000L, true);
 return "";
}

/**
 * Turns a menu label back into the command the device accepts: the motor labels give UP, DOWN and
 * STOP, the EHS labels give the lower-case commands, and each trigger label gives its command with
 * a fixed "|500" suffix. It reverses _translatestatus2 for every label that method returns except
 * the fallback, so "siren|200" comes back as "siren|500". An unknown label gives ".".
 */
public static String _getfunctioncode(BA ba, String StatusName) throws Exception {
 if (StatusName.equals("\u067e\u0627\u06cc\u06cc\u0646 \u0622\u0645\u062f")) {
 return "DOWN";
 } else if (StatusName.equals("\u0628\u0627\u0644\u0627 \u0631\u0641\u062a\u0646")) {
 return "UP";
 } else if (StatusName.equals("\u062a\u0648\u0642\u0641")) {
 return "STOP";
 } else if (StatusName.equals("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc")) {
 return "start";
 } else if (StatusName.equals("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc")) {
 return "stop";
 } else if (StatusName.equals("\u0622\u0698\u06cc\u0631 \u0631\u0648\u0634\u0646")) {
 return "siren1";
 } else if (StatusName.equals("\u0622\u0698\u06cc\u0631 \u062e\u0627\u0645\u0648\u0634")) {
 return "siren0";
 } else if (StatusName.equals("\u0622\u0698\u06cc\u0631 \u062a\u062d\u0631\u06cc\u06a9")) {
 return "siren|500";
 } else if (StatusName.equals("\u0632\u0646\u06af \u0631\u0648\u0634\u0646")) {
 return "ding1";
 } else if (StatusName.equals("\u0632\u0646\u06af \u062e\u0627\u0645\u0648\u0634")) {
 return "ding0";
 } else if (StatusName.equals("\u0632\u0646\u06af \u062a\u062d\u0631\u06cc\u06a9")) {
 return "ding|500";
 } else if (StatusName.equals("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u0631\u0648\u0634\u0646")) {
 return "out11";
 } else if (StatusName.equals("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062e\u0627\u0645\u0648\u0634")) {
 return "out10";
 } else if (StatusName.equals("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062a\u062d\u0631\u06cc\u06a9")) {
 return "out1|500";
 } else if (StatusName.equals("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u0631\u0648\u0634\u0646")) {
 return "out21";
 } else if (StatusName.equals("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062e\u0627\u0645\u0648\u0634")) {
 return "out20";
 } else if (StatusName.equals("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062a\u062d\u0631\u06cc\u06a9")) {
 return "out2|500";

 }
 return ".";
}

/**
 * Needs at least 8 characters with at least one ASCII upper-case letter, one ASCII lower-case
 * letter and one ASCII digit. Every other character, including a space or a Persian letter, counts
 * as special. "Abcdefg1" fails for lack of a special character, and "Abcdef1!" passes.
 */
public static boolean _isstrongpassword(BA ba, String password) throws Exception {
 if (password.length() < 8) {
 return false;
 }
 boolean has_upper = false;
 boolean has_lower = false;
 boolean has_dig = false;
 boolean has_spec = false;
 // Asc returns the UTF-16 code, so the three ranges are exactly A-Z (65-90), a-z (97-122) and 0-9
 // (48-57).
 for (int i = 0; i <= password.length()-1; i++) {
 char c = password.charAt(i);
 int sc = Common.Asc(c);
 if (sc >= 65 && sc <= 90) {
 has_upper = true;
 } else if (sc >= 97 && sc <= 122) {
 has_lower = true;
 } else if (sc >= 48 && sc <= 57) {
 has_dig = true;
 } else {
 has_spec = true;
 }
 }
 if (has_upper == false) {
 return false;
 }
 if (has_lower == false) {
 return false;
 }
 if (has_dig == false) {
 return false;
 }
 if (has_spec == false) {
 return false;
 }
 return true;
}

/**
 * Returns WifiManager.isWifiEnabled, read reflectively through the process context.
 */
public static boolean _iswifienabled(BA ba) throws Exception {
 JavaObject context = new JavaObject();
 context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
 JavaObject wifiMgr = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), context.RunMethod("getSystemService", new Object[] {(Object)("wifi")}));
 return BA.ObjectToBoolean(wifiMgr.RunMethod("isWifiEnabled", (Object[]) Common.Null));

}

public static starter._certificate_t _parsecertificate(BA ba, String txt) throws Exception {
starter._certificate_t v = new starter._certificate_t();
v.Initialize();
v.CA = "";
v.CC = "";
v.CK = "";
v.Username = "";
v.Password = "";
// A value of -1 means the key was missing from the JSON, or the text failed the _isjsonarray check.
v.Start = -1L;
v.Stop = -1L;
v.Time = -1L;
// Only text that _isjsonarray accepts is parsed; otherwise the empty strings and -1 values set
// above are returned, so a caller can tell that no certificate was read from Start being -1.
if (_isjsonarray(ba, txt)) {
JSONParser parser = new JSONParser();
parser.Initialize(txt);
Map t = parser.NextObject();
if (t.ContainsKey("CA")) {
v.CA = BA.ObjectToString(t.Get("CA"));
}
if (t.ContainsKey("CC")) {
v.CC = BA.ObjectToString(t.Get("CC"));
}
// The JSON key is "CK", the key _certificatetojson writes.
if (t.ContainsKey("CK")) {
v.CK = BA.ObjectToString(t.Get("CK"));
}
if (t.ContainsKey("Username")) {
v.Username = BA.ObjectToString(t.Get("Username"));
}
if (t.ContainsKey("Password")) {
v.Password = BA.ObjectToString(t.Get("Password"));
}
if (t.ContainsKey("Start")) {
// ObjectToLongNumber accepts the integer or floating number the parser returns and keeps its whole
// part.
v.Start = BA.ObjectToLongNumber(t.Get("Start"));
}
if (t.ContainsKey("Stop")) {
v.Stop = BA.ObjectToLongNumber(t.Get("Stop"));
}
if (t.ContainsKey("Time")) {
v.Time = BA.ObjectToLongNumber(t.Get("Time"));
}
}

return v;
}

/**
 * Reads a JSON array of motor maps in the layout _motorstojson writes and keeps only motors whose
 * Type is SID, TUB, EHS or WREM; others are parsed and dropped. A missing key leaves that field as
 * Initialize set it. Text that _isjsonarray rejects gives an empty list.
 */
public static List _parsemotorlist(BA ba, String txt) throws Exception {
List v = new List();
v.Initialize();
if (_isjsonarray(ba, txt)) {
JSONParser parser = new JSONParser();
parser.Initialize(txt);
List vl = parser.NextArray();
for (int i = 0; i <= vl.getSize()-1; i++) {
Map t = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) vl.Get(i));
starter._motor_t m = new starter._motor_t();
m.Initialize();
if (t.ContainsKey("Build")) {
m.Build = BA.ObjectToString(t.Get("Build"));
}
if (t.ContainsKey("Serial")) {
m.Serial = BA.ObjectToString(t.Get("Serial"));
}
if (t.ContainsKey("Type")) {
m.DevType = BA.ObjectToString(t.Get("Type"));
}
if (t.ContainsKey("Name")) {
m.DevName = BA.ObjectToString(t.Get("Name"));
}
if (t.ContainsKey("Title")) {
m.Title = BA.ObjectToString(t.Get("Title"));
}
if (t.ContainsKey("MAC")) {
m.MAC = BA.ObjectToString(t.Get("MAC"));
}
if (t.ContainsKey("Chanels")) {
m.Chanels = BA.ObjectToString(t.Get("Chanels"));
}
if (t.ContainsKey("IP")) {
m.IP = BA.ObjectToString(t.Get("IP"));
}
if (t.ContainsKey("Mobile")) {
m.Mobile = BA.ObjectToString(t.Get("Mobile"));
}
if (t.ContainsKey("Safe")) {
m.Safe = BA.ObjectToBoolean(t.Get("Safe"));
}
if (t.ContainsKey("Key")) {
m.Key = BA.ObjectToString(t.Get("Key"));
}
if (t.ContainsKey("RegisterStatus")) {
m.RegisterStatus = BA.ObjectToString(t.Get("RegisterStatus"));
}
if (t.ContainsKey("SSID")) {
m.SSID = BA.ObjectToString(t.Get("SSID"));
}
if (t.ContainsKey("Password")) {
m.Password = BA.ObjectToString(t.Get("Password"));
}
if (m.DevType.equals("SID") || m.DevType.equals("TUB") || m.DevType.equals("EHS") || m.DevType.equals("WREM")) {
v.Add(m);
}
}
}

return v;
}

/**
 * Reads a profile object: XID lands in Session and the JSON Password in Key, the same pairing
 * _getloginjson uses when it writes Key. Text that _isjsonarray rejects gives a record with only
 * its Initialize values.
 */
public static starter._profile_t _parseprofile(BA ba, String txt) throws Exception {
starter._profile_t v = new starter._profile_t();
v.Initialize();
if (_isjsonarray(ba, txt)) {
JSONParser parser = new JSONParser();
parser.Initialize(txt);
Map t = parser.NextObject();
if (t.ContainsKey("XID")) {
v.Session = BA.ObjectToString(t.Get("XID"));
}
if (t.ContainsKey("Name")) {
v.Name = BA.ObjectToString(t.Get("Name"));
}
if (t.ContainsKey("Username")) {
v.Username = BA.ObjectToString(t.Get("Username"));
}
if (t.ContainsKey("Mobile")) {
v.Mobile = BA.ObjectToString(t.Get("Mobile"));
}
if (t.ContainsKey("Password")) {
v.Key = BA.ObjectToString(t.Get("Password"));
}
if (t.ContainsKey("Admin")) {
v.Admin = BA.ObjectToBoolean(t.Get("Admin"));
}
}

return v;
}

/**
 * Checks the eight long-dialect STA keys (sta_password, sta_addressing and the DNS entries) with
 * at least eight lines; lines without exactly one "=" are skipped.
 */
public static boolean _iswificonfig(BA ba, String txt) throws Exception {
 String[] txtA;
int wifiDataCount = 8;
boolean to_wifiSSID = false;
boolean to_wifiPassword = false;
boolean to_wifiIP = false;
boolean to_wifiNetmask = false;
boolean to_wifiGate = false;
boolean to_wifiAddressing = false;
boolean to_wifiDns1 = false;
boolean to_wifiDns2 = false;

txtA = Common.Regex.Split("\\n", txt);
if (txtA.length < wifiDataCount) {
return false;
}
for (int i = 0; i <= txtA.length-1; i++) {
String[] pair = Common.Regex.Split("=", txtA[i]);
if (pair.length != 2) {
continue;
}
if (pair[0].equals("sta_ssid")) {
to_wifiSSID = true;
}
else if (pair[0].equals("sta_password")) {
to_wifiPassword = true;
}
else if (pair[0].equals("sta_ip")) {
to_wifiIP = true;
}
else if (pair[0].equals("sta_netmask")) {
to_wifiNetmask = true;
}
else if (pair[0].equals("sta_gate")) {
to_wifiGate = true;
}
else if (pair[0].equals("sta_addressing")) {
to_wifiAddressing = true;
}
else if (pair[0].equals("dns1")) {
to_wifiDns1 = true;
}
else if (pair[0].equals("dns2")) {
to_wifiDns2 = true;
}

}
if (Common.Not(to_wifiSSID)) {
return false;
}
if (Common.Not(to_wifiPassword)) {
return false;
}
if (Common.Not(to_wifiIP)) {
return false;
}
if (Common.Not(to_wifiNetmask)) {
return false;
}
if (Common.Not(to_wifiGate)) {
return false;
}
if (Common.Not(to_wifiAddressing)) {
return false;
}
if (Common.Not(to_wifiDns1)) {
return false;
}
if (Common.Not(to_wifiDns2)) {
return false;
}
return true;
}

/**
 * Rejects any text containing "." and then requires IsNumber, so "12" and "-12" pass while "12.0"
 * fails.
 */
public static boolean _isintegertext(BA ba, String str) throws Exception {
 if (str.contains(".")) {
 return false;
 }
 if (Common.Not(Common.IsNumber(str))) {
 return false;
 }
 return true;
}

/**
 * Checks the state, st and ap keys that _parsenodeconf reads, with at least three lines.
 */
public static boolean _isstateblock(BA ba, String code) throws Exception {
int stateDataCount = 3;
boolean state_exists = false;
boolean st_exists = false;
boolean ap_exists = false;

int i0 = 0;
int step1 = 1;
int limit1 = 0;

String lines[];String pair[];
lines = Common.Regex.Split("\\n", code);
if (lines.length < stateDataCount) {
return false;
}

 limit1 = (int) (lines.length - 1);
for (i0 = 0; (step1 >= 0 && i0 <= limit1) || (step1 < 0 && i0 >= limit1); i0 += step1) {
pair = Common.Regex.Split("=", lines[i0]);
// One line without exactly one "=" rejects the whole block here, while _issettingsblock only skips
// such lines.
if (pair.length != 2) {
return false;
}
if (pair[0].equals("state")) {
state_exists = true;
}
if (pair[0].equals("st")) {
st_exists = true;
}
if (pair[0].equals("ap")) {
ap_exists = true;
}
}
if (Common.Not(state_exists)) {
return false;
}
if (Common.Not(st_exists)) {
return false;
}
if (Common.Not(ap_exists)) {
return false;
}
return true;
}

/**
 * Checks that state and key lines are present, with at least two lines; lines without "=" are
 * tolerated.
 */
public static boolean _issettingsblock(BA ba, String code) throws Exception {
int settingsDataCount = 2;
boolean state_exists = false;
boolean key_exists = false;
int i0 = 0;
int step1 = 1;
int limit1 = 0;
String pair[];String lines[];
lines = Common.Regex.Split("\\n", code);
if (lines.length < settingsDataCount) {
return false;
}

 limit1 = (int) (lines.length - 1);
for (i0 = 0; (step1 >= 0 && i0 <= limit1) || (step1 < 0 && i0 >= limit1); i0 += step1) {
pair = Common.Regex.Split("=", lines[i0]);
if (pair[0].equals("state")) {
state_exists = true;
}
if (pair[0].equals("key")) {
key_exists = true;
}
}
if (Common.Not(state_exists)) {
return false;
}
if (Common.Not(key_exists)) {
return false;
}
return true;
}

/**
 * The literal "Empty" counts as valid, the same text _parseuserwidgets treats as having no stored
 * data. Otherwise the text must parse as a JSON object with up, down and stop keys; a parse
 * failure is logged and answered false.
 */
public static boolean _isupdownstopjson(BA ba, String txt) throws Exception {
 if (txt.equals("Empty")) {
 return true;
 }
 try {
 JSONParser parser = new JSONParser();
 parser.Initialize(txt);
 Map t1 = parser.NextObject();
 if (Common.Not(t1.ContainsKey("up"))) {
 return false;
 }
 if (Common.Not(t1.ContainsKey("down"))) {
 return false;
 }
 if (Common.Not(t1.ContainsKey("stop"))) {
 return false;
 }

} catch (Exception e) {
 (ba.processBA == null ? ba : ba.processBA).setLastException(e);
 Common.LogImpl("021430283", BA.ObjectToString(Common.LastException(ba)), 0);
 return false;

}
 return true;
}

/**
 * Line-based twin of _isupdownstopjson: at least three lines, each split into exactly one key and
 * value, with the up, down and stop keys all present.
 */
public static boolean _isupdownstopblock(BA ba, String code) throws Exception {
int upDownStopDataCount = 3;
boolean to_up_exists = false;
boolean to_down_exists = false;
boolean to_stop_exists = false;
int i0 = 0;
int step1 = 1;
int limit1 = 0;
String pair[];String lines[];
lines = Common.Regex.Split("\\n", code);
if (lines.length < upDownStopDataCount) {
return false;
}

limit1 = (int) (lines.length - 1);
for (i0 = 0; (step1 >= 0 && i0 <= limit1) || (step1 < 0 && i0 >= limit1); i0 += step1) {
pair = Common.Regex.Split("=", lines[i0]);
if (pair.length != 2) {
return false;
}
if (pair[0].equals("up")) {
to_up_exists = true;
}
if (pair[0].equals("down")) {
to_down_exists = true;
}
if (pair[0].equals("stop")) {
to_stop_exists = true;
}
}
if (Common.Not(to_up_exists)) {
return false;
}
if (Common.Not(to_down_exists)) {
return false;
}
if (Common.Not(to_stop_exists)) {
return false;
}
return true;
}

public static String  _applybuttonstyle(BA ba,ButtonWrapper _b) throws Exception{
ColorDrawable _cd1 = new ColorDrawable();
ColorDrawable _cd2 = new ColorDrawable();
ColorDrawable _cd3 = new ColorDrawable();
StateListDrawable _states1 = new StateListDrawable();
 // pressed
_cd2.Initialize2(Colors.ARGB((int) (60),(int) (25),(int) (135),(int) (85)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),Colors.ARGB((int) (80),(int) (25),(int) (135),(int) (85)));
 // disabled
_cd3.Initialize2(Colors.LightGray,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),Colors.Gray);
 // normal
_cd1.Initialize2(Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),Colors.LightGray);
StateListDrawable _states2 = new StateListDrawable();
_states2.Initialize();
// The inner list serves disabled buttons: its negated-enabled entry picks the light gray _cd3, so
// _states2 as a whole draws the disabled look.
_states2.AddState(-android.R.attr.state_enabled,_cd3.getObject());
_states2.AddState(android.R.attr.state_enabled,_cd1.getObject());
_states1.Initialize();
_states1.AddState(-android.R.attr.state_enabled,_states2.getObject());
// An enabled button that is not pressed falls through to the entry after the pressed one and
// shows the white normal drawable.
_states1.AddState(android.R.attr.state_pressed,_cd2.getObject());
_states1.AddState(android.R.attr.state_enabled,_cd1.getObject());
_b.setBackground(_states1.getObject());
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// _apptypeface is assigned by _process_globals; until then it is null.
_b.setTypeface(xuiassets._apptypeface.getObject());
return "";
}
/**
 * Reads state and the three MAC slots, taking the value without a length check, so a line "state"
 * or "mac1=" throws ArrayIndexOutOfBoundsException. _ismacstateconfig rejects any line that does
 * not split into exactly two parts, so a text it accepts is read here without that failure.
 */
public static starter._mac_table_conf  _parsemactableconf(BA ba,String _raw) throws Exception{
starter._mac_table_conf _conf = new starter._mac_table_conf();
_conf.Initialize();
String[] _lines = Regex.Split("\\n",_raw);
int _last = _lines.length - 1;
for (int _i = 0; _i <= _last; _i++) {
String[] _parts = Regex.Split("=",_lines[_i]);
if (_parts[0].equals("state")) {
if (_parts[1].equals("1")) {
_conf.State = true;
}
if (_parts[1].equals("0")) {
_conf.State = false;
}
}
if (_parts[0].equals("mac1")) {
_conf.Mac1 = _parts[1];
}
if (_parts[0].equals("mac2")) {
_conf.Mac2 = _parts[1];
}
if (_parts[0].equals("mac3")) {
_conf.Mac3 = _parts[1];
}
}
return _conf;
}
/**
 * Runs every section parser over the same raw report, so each one scans all lines and picks out
 * its own keys. A NumberFormatException in any section ends the whole call and no partial record
 * is returned. Outputs 1 to 4 share one parser with different prefixes.
 */
public static starter._diag_t  _parsediag(BA ba,String _raw) throws Exception{
starter._diag_t _diag = new starter._diag_t();
_diag.Initialize();
_diag.System = _parsediagsystem(ba,_raw);
_diag.Security = _parsediagsecurity(ba,_raw);
_diag.Energy = _parsediagenergy(ba,_raw);
_diag.GSM = _parsediaggsm(ba,_raw);
_diag.Network = _parsediagnetwork(ba,_raw);
_diag.Out1 = _parsediagout(ba,_raw,(int) (1));
_diag.Out2 = _parsediagout(ba,_raw,(int) (2));
_diag.Out3 = _parsediagout(ba,_raw,(int) (3));
_diag.Out4 = _parsediagout(ba,_raw,(int) (4));
_diag.Input = _parsediaginput(ba,_raw);
_diag.Service = _parsediagservice(ba,_raw);
return _diag;
}
/**
 * Writes the eighteen short keys in the order _parsenetworkconf reads them, one per line with no
 * trailing line break. The first line carries the "SYS_WNET|" command header in front of radio=,
 * e.g. "SYS_WNET|radio=2", and the booleans are written as 1 or 0.
 */
public static String  _buildnetworkconfigstring(BA ba,starter._network_conf_t _conf) throws Exception{
String _cmd = "SYS_WNET|radio="+BA.NumberToString(_conf.Mode)+"\n";
if (_conf.CLOUD) {
_cmd = _cmd+"cloud=1\n";
}
if (Common.Not(_conf.CLOUD)) {
_cmd = _cmd+"cloud=0\n";
}
_cmd = _cmd+"max="+BA.NumberToString(_conf.MaxConnection)+"\n";
if (_conf.Hidden) {
_cmd = _cmd+"hidden=1\n";
}
if (Common.Not(_conf.Hidden)) {
_cmd = _cmd+"hidden=0\n";
}
_cmd = _cmd+"channel="+BA.NumberToString(_conf.Channel)+"\n";
_cmd = _cmd+"ap_ssid="+_conf.AP_SSID+"\n";
_cmd = _cmd+"ap_pass="+_conf.AP_Password+"\n";
_cmd = _cmd+"ap_ip="+_conf.AP_IP+"\n";
_cmd = _cmd+"ap_netmask="+_conf.AP_Subnet+"\n";
_cmd = _cmd+"ap_addr="+BA.NumberToString(_conf.AP_Addressing)+"\n";
_cmd = _cmd+"sta_ssid="+_conf.STA_SSID+"\n";
_cmd = _cmd+"sta_pass="+_conf.STA_Password+"\n";
_cmd = _cmd+"sta_ip="+_conf.STA_IP+"\n";
_cmd = _cmd+"sta_netmask="+_conf.STA_Subnet+"\n";
_cmd = _cmd+"sta_gate="+_conf.STA_Gate+"\n";
_cmd = _cmd+"sta_addr="+BA.NumberToString(_conf.STA_Addressing)+"\n";
_cmd = _cmd+"dns1="+_conf.DNS1+"\n";
return _cmd+"dns2="+_conf.DNS2;
}
/**
 * TR_BL runs the gradient from the top-right corner to the bottom-left, from _color1 to _color2.
 */
public static GradientDrawable  _creategradient(BA ba,int _color1,int _color2) throws Exception{
GradientDrawable _gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TR_BL"),new int[]{_color1,_color2});
return _gd;
}
public static String  _getmanufacturer(BA ba) throws Exception{
try {
new Phone();
return Phone.getManufacturer();
}
catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("025296901",BA.ObjectToString(Common.LastException(ba)),0);
return "FetchError";
}
}
/**
 * Reads apn, active and gprs from lines that split into exactly two parts; active and gprs go
 * through _inttobool, so only a value that truncates to 1 turns them on. _isgprsconfig checks for
 * the same three keys.
 */
public static starter._modem_conf_t  _parsemodemconf(BA ba,String _raw) throws Exception{
starter._modem_conf_t _conf = new starter._modem_conf_t();
_conf.Initialize();
String[] _lines = Regex.Split("\\n",_raw);
Arrays.fill(new String[0],"");
int _last = _lines.length - 1;
for (int _i = 0; _i <= _last; _i++) {
String[] _parts = Regex.Split("=",_lines[_i]);
if (_parts.length == 2) {
String _key = _parts[0];
String _value = _parts[1];
if (_key.equals("apn")) {
_conf.APN = _value;
}
if (_key.equals("active")) {
// A non-numeric value here makes Double.parseDouble throw NumberFormatException out of the method.
_conf.Active = _inttobool(ba,(int) Double.parseDouble(_value));
}
if (_key.equals("gprs")) {
_conf.GPRS = _inttobool(ba,(int) Double.parseDouble(_value));
}
}
}
return _conf;
}
/**
 * Reads the long-key dialect (max_conn, sta_password, ap_password, sta_addressing, ap_addressing)
 * that _isfullapstaconfig, _isradioconfig, _isapconfig and _iswificonfig check. _parsenetworkconf
 * reads the short keys that _buildnetworkconfigstring writes (max, sta_pass, ap_pass, sta_addr,
 * ap_addr).
 */
public static starter._network_conf_t  _parseapstaconf(BA ba,String _raw) throws Exception{
starter._network_conf_t _conf = new starter._network_conf_t();
_conf.Initialize();
String[] _lines = Regex.Split("\\n",_raw);
int _last = _lines.length - 1;
for (int _i = 0; _i <= _last; _i++) {
String[] _parts = Regex.Split("=",_lines[_i]);
// Values are read without a length check, so a line "radio" or "sta_ssid=" throws.
// _isfullapstaconfig rejects a text whose only sta_ssid line is "sta_ssid=", since it then counts
// that key as missing.
if (_parts[0].equals("radio")) {
_conf.Mode = (int) Double.parseDouble(_parts[1]);
}
if (_parts[0].equals("cloud")) {
if (_parts[1].equals("1")) {
_conf.CLOUD = true;
}
if (_parts[1].equals("0")) {
_conf.CLOUD = false;
}
}
if (_parts[0].equals("max_conn")) {
_conf.MaxConnection = (int) Double.parseDouble(_parts[1]);
}
if (_parts[0].equals("channel")) {
_conf.Channel = (int) Double.parseDouble(_parts[1]);
}
if (_parts[0].equals("hidden")) {
if (_parts[1].equals("1")) {
_conf.Hidden = true;
}
if (_parts[1].equals("0")) {
_conf.Hidden = false;
}
}
if (_parts[0].equals("sta_ssid")) {
_conf.STA_SSID = _parts[1];
}
if (_parts[0].equals("sta_password")) {
_conf.STA_Password = _parts[1];
}
if (_parts[0].equals("sta_ip")) {
_conf.STA_IP = _parts[1];
}
if (_parts[0].equals("sta_netmask")) {
_conf.STA_Subnet = _parts[1];
}
if (_parts[0].equals("sta_gate")) {
_conf.STA_Gate = _parts[1];
}
if (_parts[0].equals("dns1")) {
_conf.DNS1 = _parts[1];
}
if (_parts[0].equals("dns2")) {
_conf.DNS2 = _parts[1];
}
if (_parts[0].equals("sta_addressing")) {
_conf.STA_Addressing = (int) Double.parseDouble(_parts[1]);
}
if (_parts[0].equals("ap_ssid")) {
_conf.AP_SSID = _parts[1];
}
if (_parts[0].equals("ap_password")) {
_conf.AP_Password = _parts[1];
}
if (_parts[0].equals("ap_ip")) {
_conf.AP_IP = _parts[1];
}
if (_parts[0].equals("ap_netmask")) {
_conf.AP_Subnet = _parts[1];
}
if (_parts[0].equals("ap_addressing")) {
_conf.AP_Addressing = (int) Double.parseDouble(_parts[1]);
}
}
return _conf;
}
/**
 * Reads state and init as 1/0 flags and the ap and st addresses as text, taking the value without
 * a length check. _isstateblock rejects any line that does not split into exactly two parts, so a
 * text it accepts is read here without that failure.
 */
public static starter._node_conf_t  _parsenodeconf(BA ba,String _raw) throws Exception{
starter._node_conf_t _conf = new starter._node_conf_t();
_conf.Initialize();
String[] _lines = Regex.Split("\\n",_raw);
int _last = _lines.length - 1;
for (int _i = 0; _i <= _last; _i++) {
String[] _parts = Regex.Split("=",_lines[_i]);
if (_parts[0].equals("state")) {
if (_parts[1].equals("1")) {
_conf.State = true;
}
if (_parts[1].equals("0")) {
_conf.State = false;
}
}
if (_parts[0].equals("init")) {
if (_parts[1].equals("1")) {
_conf.Init = true;
}
if (_parts[1].equals("0")) {
_conf.Init = false;
}
}
if (_parts[0].equals("ap")) {
_conf.APIP = _parts[1];
}
if (_parts[0].equals("st")) {
_conf.STIP = _parts[1];
}
}
return _conf;
}
/**
 * Opens the system Wi-Fi settings screen; the empty data string means the intent carries no URI.
 */
public static String  _openwifisettings(BA ba) throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.settings.WIFI_SETTINGS","");
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,_intent.getObject());
return "";
}
/**
 * Turns a device command into its display label. Exact commands are matched first and the trigger
 * forms by prefix, so "siren|200" and "siren|500" share one label. Any other text gets a fixed
 * fallback label that _getfunctioncode does not map back.
 */
public static String  _translatestatus2(BA ba,String _text) throws Exception{
if ((_text).equals("UP")) {
return "\u0628\u0627\u0644\u0627 \u0631\u0641\u062a\u0646";}
if ((_text).equals("DOWN")) {
return "\u067e\u0627\u06cc\u06cc\u0646 \u0622\u0645\u062f";}
if ((_text).equals("STOP")) {
return "\u062a\u0648\u0642\u0641";}
if ((_text).equals("start")) {
return "\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc";}
if ((_text).equals("stop")) {
return "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc";}
if ((_text).equals("siren1")) {
return "\u0622\u0698\u06cc\u0631 \u0631\u0648\u0634\u0646";}
if ((_text).equals("siren0")) {
return "\u0622\u0698\u06cc\u0631 \u062e\u0627\u0645\u0648\u0634";}
if ((_text).startsWith("siren|")) {
return "\u0622\u0698\u06cc\u0631 \u062a\u062d\u0631\u06cc\u06a9";}
if ((_text).equals("ding1")) {
return "\u0632\u0646\u06af \u0631\u0648\u0634\u0646";}
if ((_text).equals("ding0")) {
return "\u0632\u0646\u06af \u062e\u0627\u0645\u0648\u0634";}
if ((_text).startsWith("ding|")) {
return "\u0632\u0646\u06af \u062a\u062d\u0631\u06cc\u06a9";}
if ((_text).equals("out11")) {
return "\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u0631\u0648\u0634\u0646";}
if ((_text).equals("out10")) {
return "\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062e\u0627\u0645\u0648\u0634";}
if ((_text).startsWith("out1|")) {
return "\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062a\u062d\u0631\u06cc\u06a9";}
if ((_text).equals("out21")) {
return "\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u0631\u0648\u0634\u0646";}
if ((_text).equals("out20")) {
return "\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062e\u0627\u0645\u0648\u0634";}
if ((_text).startsWith("out2|")) {
return "\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062a\u062d\u0631\u06cc\u06a9";}
return "\u0646\u0627\u0645\u0634\u062e\u0635";
}
/**
 * Always returns an empty suffix, so each part built by _formatduration ends with its unit word.
 */
public static String  _describelong(BA ba,long _count) throws Exception{
return "";
}

/**
 * Fills the shared styling state: the three typefaces are loaded from assets, and the four colours
 * and _random_seed are set. Until this has run _apptypeface is null and every colour is 0, so a
 * styling method called earlier throws or draws transparent.
 */
public static String  _process_globals() throws Exception{
_csbuilder = new anywheresoftware.b4a.objects.CSBuilder();
_apptypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_apptypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(main_decoder.decode(new byte[] {},129322)));
_fontsecondary = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontsecondary = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(main_decoder.decode(new byte[] {},936403)));
_iconfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_iconfont = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(main_decoder.decode(new byte[] {},156440)));
// Colours are stored as signed ARGB ints, negative whenever the alpha byte is 128 or more.
_primarycolor = -14473946;
_colorgray = -12500155;
_backcolor = -15104172;
_textcolor = -7561050;
_random_seed = main_decoder.decode(new byte[] {},663772);
return "";
}
// Serializes the profile fields into a JSON string.
public static String  _getloginjson(anywheresoftware.b4a.BA _ba, com.welsarix.trs.starter._profile_t _u) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)(""),(Object)(_u.Session));
_m.Put((Object)("Name"),(Object)(_u.Name));
_m.Put((Object)("Username"),(Object)(_u.Username));
_m.Put((Object)("Mobile"),(Object)(_u.Mobile));
// Key goes out under "Password", the key _parseprofile reads back into Key.
_m.Put((Object)("Password"),(Object)(_u.Key));
// Admin is written as a JSON boolean, which _parseprofile reads with ObjectToBoolean.
_m.Put((Object)("Admin"),(Object)(_u.Admin));
_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_gen.Initialize(_m);
if (true) return _gen.ToString();
return "";
}
// Maps a device command to its Persian label.
public static String  _getpersiancmd(anywheresoftware.b4a.BA _ba,String _a) throws Exception{
// switchObjectToInt returns the index of the first equal string, or -1 for none, which reaches the
// default branch. Example: "out21" is index 8, while "out1|300" falls to the default, where its
// prefix picks the trigger label whatever the delay.
switch (BA.switchObjectToInt(_a,"start","stop","siren1","siren0","ding1","ding0","out11","out10","out21","out20","","DOWN","STOP")) {
case 0: {
if (true) return "\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0645\u0646\u06cc\u062a";
 break; }
case 1: {
if (true) return "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0645\u0646\u06cc\u062a";
 break; }
case 2: {
if (true) return "\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u0622\u0698\u06cc\u0631";
 break; }
case 3: {
if (true) return "\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0622\u0698\u06cc\u0631";
 break; }
case 4: {
if (true) return "\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af";
 break; }
case 5: {
if (true) return "\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af";
 break; }
case 6: {
if (true) return "\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 1";
 break; }
case 7: {
if (true) return "\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 1";
 break; }
case 8: {
if (true) return "\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 2";
 break; }
case 9: {
if (true) return "\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 2";
 break; }
case 10: {
if (true) return "";
 break; }
case 11: {
if (true) return "";
 break; }
case 12: {
if (true) return "\u062a\u0648\u0642\u0641 \u0645\u0648\u062a\u0648\u0631";
 break; }
default: {
if (_a.startsWith("siren|")) { 
if (true) return "\u062a\u062d\u0631\u06cc\u06a9 \u0622\u0698\u06cc\u0631";};
if (_a.startsWith("ding|")) { 
if (true) return "\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af";};
if (_a.startsWith("out1|")) { 
if (true) return "\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc 1";};
if (_a.startsWith("out2|")) { 
if (true) return "\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc 2";};
if (true) return "";
 break; }
}
;
return "";
}
// Maps a Persian label back to its device command; unknown labels give "start".
public static String  _getengcmd(anywheresoftware.b4a.BA _ba,String _a) throws Exception{
// Reverses _getpersiancmd for start through out20 and STOP. The four trigger labels come back with
// a fixed "|500" delay, so a "siren|300" command labelled by _getpersiancmd returns here as
// "siren|500".
switch (BA.switchObjectToInt(_a,"\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0645\u0646\u06cc\u062a","\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0645\u0646\u06cc\u062a","\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u0622\u0698\u06cc\u0631","\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0622\u0698\u06cc\u0631","\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af","\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af","\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 1","\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 1","\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 2","\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc 2","\u062a\u062d\u0631\u06cc\u06a9 \u0622\u0698\u06cc\u0631","\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af","\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc 1","\u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc 2","","","\u062a\u0648\u0642\u0641 \u0645\u0648\u062a\u0648\u0631")) {
case 0: {
if (true) return "start";
 break; }
case 1: {
if (true) return "stop";
 break; }
case 2: {
if (true) return "siren1";
 break; }
case 3: {
if (true) return "siren0";
 break; }
case 4: {
if (true) return "ding1";
 break; }
case 5: {
if (true) return "ding0";
 break; }
case 6: {
if (true) return "out11";
 break; }
case 7: {
if (true) return "out10";
 break; }
case 8: {
if (true) return "out21";
 break; }
case 9: {
if (true) return "out20";
 break; }
case 10: {
if (true) return "siren|500";
 break; }
case 11: {
if (true) return "ding|500";
 break; }
case 12: {
if (true) return "out1|500";
 break; }
case 13: {
if (true) return "out2|500";
 break; }
case 14: {
if (true) return "";
 break; }
case 15: {
if (true) return "DOWN";
 break; }
case 16: {
if (true) return "STOP";
 break; }
default: {
if (true) return "start";
 break; }
}
;
return "";
}
public static starter._rf_conf  _getradio(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
starter._rf_conf _rf = null;
String[] _a = null;
String[] _aa = null;
int _i = 0;
_rf = new starter._rf_conf();
_a = anywheresoftware.b4a.keywords.Common.Regex.Split((""),_s);
{
final int step4 = 1;
final int limit4 = (int) (_a.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_aa = anywheresoftware.b4a.keywords.Common.Regex.Split(("="),_a[_i]);
if ((_aa[(int) (0)]).equals((""))) { 
_rf.UP = _aa[(int) (1)];};
if ((_aa[(int) (0)]).equals(("down"))) { 
_rf.Down = _aa[(int) (1)];};
if ((_aa[(int) (0)]).equals(("stop"))) { 
_rf.Stop = _aa[(int) (1)];};
 }
};
if (true) return _rf;
return null;
}
// Starts a Wi-Fi scan and returns the results as (SSID, BSSID, level) arrays.
public static anywheresoftware.b4a.objects.collections.List  _getwifilist(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _n = 0;
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _scanner = null;
anywheresoftware.b4j.object.JavaObject _context = null;
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_scanner = new anywheresoftware.b4j.object.JavaObject();
_scanner.setObject((java.lang.Object)(_context.RunMethod("getSystemService",new Object[]{(Object)("wifi")})));
// startScan only requests a new scan; getScanResults, called right after it, returns the results
// of the most recent completed scan, so the list may still show networks from an earlier scan.
_scanner.RunMethod("startScan",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.setObject((java.util.List)(_scanner.RunMethod("getScanResults",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
{
final int step11 = 1;
final int limit11 = (int) (_result.getSize()-1);
for (_n = (int) (0); (step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11); _n = ((int)(0 + _n + step11))) {
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject((java.lang.Object)(_result.Get(_n)));
// Each entry is a three-element Object[]: SSID and BSSID as text and level as an int in dBm, which
// _signalstrengthlabel can turn into a colour and a label.
_p.Add((Object)(new Object[]{(Object)(BA.ObjectToString(_j.GetField(("SSID")))),(Object)(BA.ObjectToString(_j.GetField(("BSSID")))),(Object)((int) (BA.ObjectToNumber(_j.GetField(("level")))))}));
 }
};
if (true) return _p;
return null;
}
/**
 * Returns the platform SDK level through Phone; _requestignorebatteryoptimization and
 * _isbatteryoptimizationenabled compare it with 23.
 */
public static int  _sdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _tmpphone = null;
_tmpphone = new anywheresoftware.b4a.phone.Phone();
if (true) return _tmpphone.getSdkVersion();
return 0;
}
public static starter._security_conf_t  _getsecurity(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
starter._security_conf_t _v = null;
String[] _a = null;
String[] _aa = null;
int _i = 0;
_v = new starter._security_conf_t();
_v.Initialize();
_a = anywheresoftware.b4a.keywords.Common.Regex.Split((""),_s);
{
final int step4 = 1;
final int limit4 = (int) (_a.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_aa = anywheresoftware.b4a.keywords.Common.Regex.Split(("="),_a[_i]);
if ((_aa[(int) (0)]).equals(("state"))) { 
if ((_aa[(int) (1)]).equals(("1"))) { 
_v.State = anywheresoftware.b4a.keywords.Common.True;};
if ((_aa[(int) (1)]).equals(("0"))) { 
_v.State = anywheresoftware.b4a.keywords.Common.False;};
 };
if ((_aa[(int) (0)]).equals(("key"))) { 
_v.Key = _aa[(int) (1)];};
 }
};
if (true) return _v;
return null;
}
// Parses "key=value" entries into the configuration of the four sensors.
public static starter._sensor_conf_t[]  _getsensor(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
starter._sensor_conf_t[] _cfg = null;
String[] _a = null;
String[] _aa = null;
String _ss = "";
String _vv = "";
int _i = 0;
// The array always holds four entries, given IDs 1 to 4 below; _sensorconftostring writes the
// first three under keys built from their ID and the fourth under rsv keys.
_cfg = new starter._sensor_conf_t[(int) (4)];
;
{
int d0 = _cfg.length;
for (int i0 = 0;i0 < d0;i0++) {
_cfg[i0] = new starter._sensor_conf_t();
}
}
;
_a = anywheresoftware.b4a.keywords.Common.Regex.Split((""),_s);
_aa = new String[(int) (0)];
java.util.Arrays.fill(_aa,"");
_ss = "";
_vv = "";
_cfg[(int) (0)].Initialize();
_cfg[(int) (1)].Initialize();
_cfg[(int) (2)].Initialize();
_cfg[(int) (3)].Initialize();
_cfg[(int) (0)].ID = (byte) (1);
_cfg[(int) (1)].ID = (byte) (2);
_cfg[(int) (2)].ID = (byte) (3);
_cfg[(int) (3)].ID = (byte) (4);
{
final int step13 = 1;
final int limit13 = (int) (_a.length-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_aa = anywheresoftware.b4a.keywords.Common.Regex.Split(("="),_a[_i]);
if (_aa.length==2) { 
_ss = _aa[(int) (0)];
_vv = _aa[(int) (1)];
if ((_ss).equals((""))) { 
_cfg[(int) (0)].Name = _vv;};
if ((_ss).equals((""))) { 
_cfg[(int) (0)].Bell = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (0)].TwentyFour = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (0)].Reverse = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (0)].Active = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (0)].Sensitive = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (1)].Name = _vv;};
if ((_ss).equals((""))) { 
_cfg[(int) (1)].Bell = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (1)].TwentyFour = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (1)].Reverse = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (1)].Active = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (1)].Sensitive = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (2)].Name = _vv;};
if ((_ss).equals((""))) { 
_cfg[(int) (2)].Bell = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (2)].TwentyFour = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (2)].Reverse = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (2)].Active = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (2)].Sensitive = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
// The fourth entry reads the rsv keys that _sensorconftostring writes for the last element.
if ((_ss).equals(("rsvname"))) { 
_cfg[(int) (3)].Name = _vv;};
if ((_ss).equals(("rsvbell"))) { 
_cfg[(int) (3)].Bell = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (3)].TwentyFour = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals((""))) { 
_cfg[(int) (3)].Reverse = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals(("rsvactive"))) { 
_cfg[(int) (3)].Active = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
if ((_ss).equals(("rsvsens"))) { 
_cfg[(int) (3)].Sensitive = _inttobool(_ba,(int) (Double.parseDouble(_vv)));};
 };
 }
};
if (true) return _cfg;
return null;
}
/**
 * Radius 0 gives square corners, and unlike _createcolordrawable there is no border.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _setcolordrawable(anywheresoftware.b4a.BA _ba,int _c) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _ddd = null;
_ddd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_ddd.Initialize(_c,(int) (0));
if (true) return _ddd;
return null;
}
// Gives the view a solid background with per-corner radii taken from r.
public static String  _setroundedbackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,float[] _r,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Both gradient colours are the same, so the drawable is a solid fill.
_jo.InitializeNewInstance(("android.graphics.drawable.GradientDrawable"),new Object[]{(Object)(("TOP_BOTTOM")),(Object)(new int[]{_color,_color})});
// setCornerRadii takes eight values, an x and a y radius per corner in the order top-left,
// top-right, bottom-right, bottom-left, so r is read as top-left, top-right, bottom-left,
// bottom-right. Example: r = {4, 8, 12, 16} gives top-left 4, top-right 8, bottom-right 16 and
// bottom-left 12, all in pixels.
_jo.RunMethod(("setCornerRadii"),new Object[]{(Object)(new float[]{_r[(int) (0)],_r[(int) (0)],_r[(int) (1)],_r[(int) (1)],_r[(int) (3)],_r[(int) (3)],_r[(int) (2)],_r[(int) (2)]})});
_cv.setBackground((android.graphics.drawable.Drawable)(_jo.getObject()));
return "";
}
/**
 * Caps the number of characters the field accepts at _len through IME.SetLengthFilter.
 */
public static String  _setlengthfilter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _s,int _len) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.SetLengthFilter(_s.getObject(),_len);
return "";
}

/**
 * Builds a WifiNetworkSuggestion for a WPA2 network, optionally pinned to a BSSID and marked
 * metered, and hands a one-element list to WifiManager.addNetworkSuggestions. The platform decides
 * later whether to connect; the result only says whether the suggestion was accepted.
 */
public static boolean _addwifisuggestion(final anywheresoftware.b4a.BA ba,String _ssid,String _password,String _bssid,boolean _metered) throws Exception{
anywheresoftware.b4j.object.JavaObject _builder = null;
anywheresoftware.b4j.object.JavaObject _spec = null;
anywheresoftware.b4j.object.JavaObject _mac = null;
anywheresoftware.b4j.object.JavaObject _suggestion = null;
anywheresoftware.b4j.object.JavaObject _suggestions = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _wifimanager = null;
 
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder.InitializeNewInstance("android.net.wifi.WifiNetworkSuggestion$Builder",(Object[])(Common.Null));
_builder.RunMethod("setSsid",new Object[]{(Object)(_ssid)});
_builder.RunMethod("setWpa2Passphrase",new Object[]{(Object)(_password)});
// An empty BSSID skips pinning. Otherwise MacAddress.fromString parses it, and a malformed address
// makes it throw, which propagates to the caller.
if ((_bssid).equals("") == false) { 
_spec = new anywheresoftware.b4j.object.JavaObject();
_spec.InitializeStatic("android.net.MacAddress");
_mac = new anywheresoftware.b4j.object.JavaObject();
_mac = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_mac, _spec.RunMethod("fromString",new Object[]{(Object)(_bssid)}));
_builder.RunMethod("setBssid",new Object[]{_mac.getObject()});
 };
_builder.RunMethod("setIsMetered",new Object[]{(Object)(_metered)});
_suggestion = new anywheresoftware.b4j.object.JavaObject();
_suggestion = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_suggestion, _builder.RunMethod("build",(Object[])(Common.Null)));
_suggestions = new anywheresoftware.b4j.object.JavaObject();
_suggestions.InitializeNewInstance("java.util.ArrayList",(Object[])(Common.Null));
_suggestions.RunMethod("add",new Object[]{_suggestion.getObject()});
_context = new anywheresoftware.b4j.object.JavaObject();
_context = xuiassets._getcontext(ba);
_wifimanager = new anywheresoftware.b4j.object.JavaObject();
_wifimanager = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_wifimanager, _context.RunMethod("getSystemService",new Object[]{(Object)("wifi")}));
// 0 means the suggestion was accepted
return (int) BA.ObjectToNumber(_wifimanager.RunMethod("addNetworkSuggestions",new Object[]{_suggestions.getObject()}))==0;
}
// Shows the styled text briefly, as the panel's short notices.
public static String  _formatcsbuilder(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.CSBuilder _csb) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_csb.getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Drops the first character and prefixes "+98", so an 11-character local number beginning "0"
 * becomes 13 characters. The number must be non-empty, since substring(1, 0) throws on an empty
 * string.
 */
public static String  _tointernationalnumber(anywheresoftware.b4a.BA ba,String _number) throws Exception{
_number = _number.substring((int) (1),_number.length());
return "+98"+_number;
}
/**
 * Fills the info record from exactly nine lines in fixed order; any other line count returns the
 * Initialize defaults. The seventh and eighth lines must be numeric or Double.parseDouble throws;
 * _isdevicerecord checks the line count, the two 20-character lines and the eighth line.
 */
public static starter._ehs_info_t  _parseehsinfo(anywheresoftware.b4a.BA ba,String _txt) throws Exception{
String[] _data = null;
starter._ehs_info_t _info = null;
String[] _split = null;
_data = Common.Regex.Split("\\n",_txt);
_info = new starter._ehs_info_t();
_info.Initialize();
if (_data.length==9) { 
_info.Serial = _data[(int) (0)];
_info.Build = _data[(int) (1)];
_info.Version = _data[(int) (2)];
_info.Network = _data[(int) (3)];
// CLOUD is true only for the exact text "Active"; any other value, case differences included,
// gives false.
_info.CLOUD = BA.ObjectToBoolean((_data[(int) (4)]).equals("Active")? Common.True : Common.False);
_info.Date = _data[(int) (5)];
_info.Usage = (float)(Double.parseDouble(_data[(int) (6)]));
_info.UpTime = (long)(Double.parseDouble(_data[(int) (7)]));
// last line holds "state-voltage"
_split = Common.Regex.Split("-",_data[(int) (8)]);
// A last line without exactly one "-" leaves the battery fields at their defaults; for example
// "full-4.1" gives state "full" and voltage 4.1.
if (_split.length==2) { 
_info.BatteryState = _split[(int) (0)];
_info.BatteryVoltage = (float)(Double.parseDouble(_split[(int) (1)]));
 };
 };
return _info;
}
/**
 * Replaces the list entry with the same Serial by _motor after copying that entry's SSID and
 * Password into _motor, or appends _motor when no serial matches. Both the list and the passed
 * motor are changed in place, and only the first matching entry is replaced.
 */
public static String  _mergemotor(anywheresoftware.b4a.BA ba,starter._motor_t _motor,anywheresoftware.b4a.objects.collections.List _motors) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_motors.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((((starter._motor_t)(_motors.Get(_i))).Serial.equals(_motor.Serial))) { 
// keep the stored Wi-Fi credentials of the known motor
_motor.SSID = ((starter._motor_t)(_motors.Get(_i))).SSID;
_motor.Password = ((starter._motor_t)(_motors.Get(_i))).Password;
// Set keeps the entry's position, so the list order stays as it was.
_motors.Set(_i,(Object)(_motor));
return "";
 };
 }
};
// A motor whose serial is not in the list is appended after all the known ones.
_motors.Add((Object)(_motor));
return "";
}
/**
 * Builds one user widget per user. For the literal "Empty" it makes five widgets with ids 1 to 5
 * and default settings. Otherwise it counts the lines whose key contains "name" and makes that
 * many, numbered from 1, each reading its own keys from the full text through _buildehsuserconf.
 */
public static anywheresoftware.b4a.objects.collections.List  _parseuserwidgets(anywheresoftware.b4a.BA ba,String _configtxt) throws Exception{
int _i = 0;
int _top = 0;
String[] _data = null;
String[] _tmpline = null;
anywheresoftware.b4a.objects.collections.List _result = null;
starter._ehs_user_conf_t _conf = null;
ehsuserwidget _uwidget = null;
if ((_configtxt).equals("Empty")) { 
// no stored config: five default widgets
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (4);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// An empty text makes _buildehsuserconf return its defaults, so the widgets are named "User1" to
// "User5".
_conf = xuiassets._buildehsuserconf(ba,_i+1,"");
_uwidget = new ehsuserwidget();
_uwidget._initialize(ba,_conf);
_result.Add((Object)(_uwidget));
 }
};
return _result;
 };
_data = Common.Regex.Split("\\n",_configtxt);
_tmpline = new String[]{""};
_top = (int) (0);
// one widget per "name" key in the config
{
final int step15 = 1;
final int limit15 = (int) (_data.length-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_tmpline = Common.Regex.Split("=",_data[_i]);
if ((_tmpline[(int) (0)]).contains("name")) { 
_top = (int) (_top+1);};
 }
};
// Count minus one is the loop limit: three name lines give ids 1, 2 and 3, and no name line gives
// -1 and an empty list.
_top = (int) (_top-1);
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step22 = 1;
final int limit22 = _top;
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
// The full text is passed each time, and _buildehsuserconf picks out only the keys that end in
// this id.
_conf = xuiassets._buildehsuserconf(ba,_i+1,_configtxt);
_uwidget = new ehsuserwidget();
_uwidget._initialize(ba,_conf);
_result.Add((Object)(_uwidget));
 }
};
return _result;
}
/**
 * Vibrates for _duration milliseconds through the process BA.
 */
public static String  _vibrate(anywheresoftware.b4a.BA ba,long _duration) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrator = null;
_vibrator = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_vibrator.Vibrate(ba.processBA == null ? ba : ba.processBA,_duration);
return "";
}
/**
 * Sorts a level into five bands by lower bound: -50 and above, -60, -70, -80, and anything weaker.
 * Example: -65 fails the first two tests and lands in the third band, magenta, while exactly -80
 * is in the fourth band, red.
 */
public static Object[]  _signalstrengthlabel(anywheresoftware.b4a.BA ba,int _dbm) throws Exception{
int _c = 0;
// returns {color, label} for a signal level in dBm
if (_dbm>=-50) { 
return new Object[]{(Object)(Common.Colors.Green),(Object)("\u0639\u0627\u0644\u06cc")};
 }else if(_dbm>=-60) { 
return new Object[]{(Object)(Common.Colors.Green),(Object)("\u0642\u0648\u06cc")};
 }else if(_dbm>=-70) { 
return new Object[]{(Object)(Common.Colors.Magenta),(Object)("\u062e\u0648\u0628")};
 }else if(_dbm>=-80) { 
return new Object[]{(Object)(Common.Colors.Red),(Object)("\u0636\u0639\u06cc\u0641")};
 }else {
_c = Common.Colors.Red;
return new Object[]{(Object)(_c),(Object)("\u0628\u0633\u06cc\u0627\u0631 \u0636\u0639\u06cc\u0641")};
 }
}
/**
 * Writes each remote code as one line of eight comma-separated "key=value" fields in the order ip,
 * port, active, f0, f1, f2, ssid, password, with active written as 1 or 0.
 */
public static String  _remotecodestostring(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.collections.List _codes) throws Exception{
String _result = "";
starter._remcodes _code1 = null;
int _i = 0;
_result = "";
{
final int step3 = 1;
final int limit3 = (int) (_codes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_code1 = (starter._remcodes)(_codes.Get(_i));
_result = _result+"ip="+_code1.IP+",";
_result = _result+"port="+BA.NumberToString(_code1.Port)+",";
_result = _result+"active="+BA.NumberToString(xuiassets._booltoint(ba,_code1.Active))+",";
_result = _result+"f0="+_code1.F0+",";
_result = _result+"f1="+_code1.F1+",";
_result = _result+"f2="+_code1.F2+",";
_result = _result+"ssid="+_code1.SSID+",";
_result = _result+"password="+_code1.Password;
// "\n" separates records but is not written after the last one; _loadremotecodes splits on "\n".
if (_i<_codes.getSize()-1) { 
_result = _result+""+"\n";
 };
 }
};
return _result;
}
public static anywheresoftware.b4a.objects.collections.List  _loadremotecodes(anywheresoftware.b4a.BA ba,String _codesstr) throws Exception{
String[] _lines = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _j = 0;
String _line = "";
String[] _tmpline = null;
starter._remcodes _rmd = null;
int _i = 0;
String[] _parms = null;
_lines = Common.Regex.Split("\\n",_codesstr);
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_lines.length-1);
_j = (int) (0) ;
for (;_j <= limit6 ;_j = _j + step6 ) {
_line = _lines[_j];
_tmpline = Common.Regex.Split(",",_line);
// A line is kept only when it has exactly eight comma-separated fields, matching what
// _remotecodestostring writes; a value containing "," or "=" breaks the line and it is skipped or the
// field ignored.
if (_tmpline.length==8) { 
_rmd = new starter._remcodes();
_rmd.Initialize();
{
final int step12 = 1;
final int limit12 = (int) (_tmpline.length-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_parms = Common.Regex.Split("=",_tmpline[_i]);
if (_parms.length==2) { 
if ((_parms[(int) (0)]).equals("ip")) { 
_rmd.IP = _parms[(int) (1)];};
if ((_parms[(int) (0)]).equals("port")) { 
// Port and active must be numeric when present, or Double.parseDouble throws and the whole load
// fails.
_rmd.Port = (int)(Double.parseDouble(_parms[(int) (1)]));};
if ((_parms[(int) (0)]).equals("active")) { 
_rmd.Active = xuiassets._inttobool(ba,(int)(Double.parseDouble(_parms[(int) (1)])));};
if ((_parms[(int) (0)]).equals("f0")) { 
_rmd.F0 = _parms[(int) (1)];};
if ((_parms[(int) (0)]).equals("f1")) { 
_rmd.F1 = _parms[(int) (1)];};
if ((_parms[(int) (0)]).equals("f2")) { 
_rmd.F2 = _parms[(int) (1)];};
if ((_parms[(int) (0)]).equals("ssid")) { 
_rmd.SSID = _parms[(int) (1)];};
if ((_parms[(int) (0)]).equals("password")) { 
_rmd.Password = _parms[(int) (1)];};
 };
 }
};
_result.Add((Object)(_rmd));
 };
 }
};
return _result;
}
/**
 * Appends one record to the JSON array kept in logs.txt in the internal directory, starting from
 * "[]" when the file is absent, and then rewrites the whole file. A file whose content is not a
 * JSON array makes NextArray throw, and nothing is written.
 */
public static String  _appendlog(anywheresoftware.b4a.BA ba,String _section,String _target,String _report) throws Exception{
String _jsonstr = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _recs = null;
anywheresoftware.b4a.objects.collections.Map _rec = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
_jsonstr = "";
if (Common.File.Exists(Common.File.getDirInternal(),"logs.txt")) { 
_jsonstr = Common.File.ReadString(Common.File.getDirInternal(),"logs.txt");
 }else {
_jsonstr = "[]";
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonstr);
_recs = new anywheresoftware.b4a.objects.collections.List();
_recs = _parser.NextArray();
_rec = new anywheresoftware.b4a.objects.collections.Map();
// createMap takes alternating keys and values, so each record has exactly the keys Section, Target
// and Report.
_rec = Common.createMap(new Object[]{(Object)("Section"),(Object)(_section),(Object)("Target"),(Object)(_target),(Object)("Report"),(Object)(_report)});
_recs.Add((Object)(_rec.getObject()));
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_generator.Initialize2(_recs);
_jsonstr = _generator.ToString();
Common.File.WriteString(Common.File.getDirInternal(),"logs.txt",_jsonstr);
return "";
}
/**
 * Writes the entries in array order with each entry's own ID in its keys, e.g. "s2bell=1", and a
 * blank line after each block; the booleans go through _booltoint. Common.CRLF is a single line
 * feed, so both branches end their lines the same way.
 */
public static String  _sensorconftostring(anywheresoftware.b4a.BA ba,starter._sensor_conf_t[] _conf) throws Exception{
String _out = "";
int _i = 0;
_out = "";
{
final int step2 = 1;
final int limit2 = (int) (_conf.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// the last entry is written under the "rsv" keys
if (_i+1<_conf.length) { 
_out = _out+"s"+BA.NumberToString(_conf[_i].ID)+"name="+_conf[_i].Name+"\n";
_out = _out+"s"+BA.NumberToString(_conf[_i].ID)+"bell="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Bell))+"\n";
_out = _out+"s"+BA.NumberToString(_conf[_i].ID)+"rev="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Reverse))+"\n";
_out = _out+"s"+BA.NumberToString(_conf[_i].ID)+"active="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Active))+"\n";
_out = _out+"s"+BA.NumberToString(_conf[_i].ID)+"sens="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Sensitive))+"\n";
_out = _out+"s"+BA.NumberToString(_conf[_i].ID)+"24="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].TwentyFour))+"\n";
_out = _out+""+Common.CRLF;
 }else {
_out = _out+"rsvname="+_conf[_i].Name+Common.CRLF;
_out = _out+"rsvbell="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Bell))+Common.CRLF;
_out = _out+"rsvrev="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Reverse))+Common.CRLF;
_out = _out+"rsvactive="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Active))+Common.CRLF;
_out = _out+"rsvsens="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].Sensitive))+Common.CRLF;
_out = _out+"rsv24="+BA.NumberToString(xuiassets._booltoint(ba,_conf[_i].TwentyFour))+Common.CRLF;
_out = _out+""+Common.CRLF;
 };
 }
};
return _out;
}
/**
 * True gives 1 and false gives 0, the form the writers above put after "bell=", "active=" and
 * similar keys.
 */
public static int  _booltoint(anywheresoftware.b4a.BA ba,boolean _value) throws Exception{
if (_value==Common.True) { 
return (int) (1);
 }else {
return (int) (0);
 }
}
/**
 * Only exactly 1 is true; 0, 2 and -1 all give false.
 */
public static boolean  _inttobool(anywheresoftware.b4a.BA ba,int _value) throws Exception{
if (_value==1) { 
return Common.True;
 }else {
return Common.False;
 }
}
}
