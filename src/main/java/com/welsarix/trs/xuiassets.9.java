package com.welsarix.trs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class xuiassets{
public static boolean _addwifisuggestion(final anywheresoftware.b4a.BA ba,String _ssid,String _password,String _bssid,boolean _metered) throws Exception{
anywheresoftware.b4j.object.JavaObject _builder = null;
anywheresoftware.b4j.object.JavaObject _spec = null;
anywheresoftware.b4j.object.JavaObject _mac = null;
anywheresoftware.b4j.object.JavaObject _suggestion = null;
anywheresoftware.b4j.object.JavaObject _suggestions = null;
anywheresoftware.b4j.object.JavaObject _will = null;
anywheresoftware.b4j.object.JavaObject _wifimanager = null;
 
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder.InitializeNewInstance("android.net.wifi.WifiNetworkSuggestion$Builder",(Object[])(Common.Null));
_builder.RunMethod("setSsid",new Object[]{(Object)(_ssid)});
_builder.RunMethod("setWpa2Passphrase",new Object[]{(Object)(_password)});
// An empty BSSID leaves the suggestion matching any access point with this SSID; a malformed one
// makes MacAddress.fromString throw.
if ((_bssid).equals("") == false) { 
_spec = new anywheresoftware.b4j.object.JavaObject();
_spec.InitializeStatic("android.net.MacAddress");
_mac = new anywheresoftware.b4j.object.JavaObject();
_mac = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_mac, _spec.RunMethod("fromString",new Object[]{(Object)(_bssid)}));
_builder.RunMethod("setBssid",new Object[]{_mac.getObject()});
 };
// Builder calls must all happen before build(); setters called afterwards would not affect the
// suggestion.
_builder.RunMethod("setIsMetered",new Object[]{(Object)(_metered)});
_suggestion = new anywheresoftware.b4j.object.JavaObject();
_suggestion = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_suggestion, _builder.RunMethod("build",(Object[])(Common.Null)));
_suggestions = new anywheresoftware.b4j.object.JavaObject();
_suggestions.InitializeNewInstance("java.util.ArrayList",(Object[])(Common.Null));
_suggestions.RunMethod("add",new Object[]{_suggestion.getObject()});
_will = new anywheresoftware.b4j.object.JavaObject();
// The Wi-Fi manager is looked up through the application context returned by _getcontext.
_will = xuiassets._getcontext(ba);
_wifimanager = new anywheresoftware.b4j.object.JavaObject();
_wifimanager = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_wifimanager, _will.RunMethod("getSystemService",new Object[]{(Object)("wifi")}));
// 0 means the suggestion was accepted
return (int) BA.ObjectToNumber(_wifimanager.RunMethod("addNetworkSuggestions",new Object[]{_suggestions.getObject()}))==0;
}
public static String  _formatcsbuilder(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.CSBuilder _csb) throws Exception{
return "";
}
public static String  _tointernationalnumber(anywheresoftware.b4a.BA ba,String _number) throws Exception{
// Drops only the first character, so "09121234567" becomes "+989121234567"; an empty string
// throws, and a number already in "+98" form is mangled.
_number = _number.substring((int) (1),_number.length());
return "+98"+_number;
}
public static starter._ehs_info_t  _parseehsinfo(anywheresoftware.b4a.BA ba,String _txt) throws Exception{
String[] _data = null;
starter._ehs_info_t _info = null;
String[] _split = null;
_data = Common.Regex.Split("\\n",_txt);
_info = new starter._ehs_info_t();
_info.Initialize();
// Only a reply of exactly nine lines is parsed; any other count returns an initialized info with
// default fields, and a non-numeric usage, uptime or voltage field throws.
if (_data.length==9) { 
_info.Serial = _data[(int) (0)];
_info.Build = _data[(int) (1)];
_info.Version = _data[(int) (2)];
_info.Network = _data[(int) (3)];
_info.CLOUD = BA.ObjectToBoolean((_data[(int) (4)]).equals("Active")? Common.True : Common.False);
_info.Date = _data[(int) (5)];
_info.Usage = (float)(Double.parseDouble(_data[(int) (6)]));
_info.UpTime = (long)(Double.parseDouble(_data[(int) (7)]));
// last line holds "state-voltage"
_split = Common.Regex.Split("-",_data[(int) (8)]);
if (_split.length==2) { 
_info.BatteryState = _split[(int) (0)];
_info.BatteryVoltage = (float)(Double.parseDouble(_split[(int) (1)]));
 };
 };
return _info;
}
public static String  _mergemotor(anywheresoftware.b4a.BA ba,starter._motor_t _motor,anywheresoftware.b4a.objects.collections.List _motors) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_motors.getSize()-1);
_i = (int) (0) ;
// Serial is the identity key: the first match is replaced in place and the method returns, so at
// most one entry changes and order is kept.
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((((starter._motor_t)(_motors.Get(_i))).Serial.equals(_motor.Serial))) { 
// keep the stored Wi-Fi credentials of the known motor
_motor.SSID = ((starter._motor_t)(_motors.Get(_i))).SSID;
_motor.Password = ((starter._motor_t)(_motors.Get(_i))).Password;
_motors.Set(_i,(Object)(_motor));
return "";
 };
 }
};
// No entry matched, so the motor is appended with its own credentials.
_motors.Add((Object)(_motor));
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _parseuserwidgets(anywheresoftware.b4a.BA ba,String _configtxt) throws Exception{
int _i = 0;
int _top = 0;
String[] _data = null;
String[] _tmpline = null;
anywheresoftware.b4a.objects.collections.List _result = null;
starter._ehs_user_conf_t _conf = null;
ehsuserwidget _uwidget = null;
// The literal "Empty" marks a missing config; an empty string instead falls through and yields no
// widgets.
if ((_configtxt).equals("Empty")) { 
// no stored config: five default widgets
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (4);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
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
// The count loop tallies every line whose key contains "name", so _top becomes the last zero-based
// index; with no such line it is -1 and the list comes back empty.
_top = (int) (_top-1);
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step22 = 1;
final int limit22 = _top;
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_conf = xuiassets._buildehsuserconf(ba,_i+1,_configtxt);
_uwidget = new ehsuserwidget();
_uwidget._initialize(ba,_conf);
_result.Add((Object)(_uwidget));
 }
};
return _result;
}
public static String  _vibrate(anywheresoftware.b4a.BA ba,long _duration) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _pvbrt = null;
_pvbrt = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
// Vibrate needs the process-level BA when one exists; duration is in milliseconds.
_pvbrt.Vibrate(ba.processBA == null ? ba : ba.processBA,_duration);
return "";
}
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
public static String  _remcodestostring(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.collections.List _codes) throws Exception{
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
// CRLF separates records but is not written after the last one; _parseremcodes splits on "\n",
// leaving a trailing "\r" on the password of every record but the last.
if (_i<_codes.getSize()-1) { 
_result = _result+""+Common.CRLF;
 };
 }
};
return _result;
}
public static anywheresoftware.b4a.objects.collections.List  _parseremcodes(anywheresoftware.b4a.BA ba,String _codesstr) throws Exception{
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
// _remcodestostring writes; a value containing "," or "=" breaks the line and it is skipped or the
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
// Port and active go through Double.parseDouble, so "1.0" is accepted and truncated, while a
// non-numeric value throws and aborts the whole parse.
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
public static String  _appendlog(anywheresoftware.b4a.BA ba,String _section,String _target,String _report) throws Exception{
String _jsonstr = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _recs = null;
anywheresoftware.b4a.objects.collections.Map _rec = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
_jsonstr = "";
// The log file holds one JSON array; each call reads it whole, appends one record and rewrites it,
// so the file grows without limit and a corrupt file makes NextArray throw.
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
// Each record is a map with keys Section, Target and Report, in that form on disk.
_rec = Common.createMap(new Object[]{(Object)("Section"),(Object)(_section),(Object)("Target"),(Object)(_target),(Object)("Report"),(Object)(_report)});
_recs.Add((Object)(_rec.getObject()));
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_generator.Initialize2(_recs);
_jsonstr = _generator.ToString();
Common.File.WriteString(Common.File.getDirInternal(),"logs.txt",_jsonstr);
return "";
}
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
public static int  _booltoint(anywheresoftware.b4a.BA ba,boolean _value) throws Exception{
// Only true maps to 1.
if (_value==Common.True) { 
return (int) (1);
 }else {
return (int) (0);
 }
}
public static boolean  _inttobool(anywheresoftware.b4a.BA ba,int _value) throws Exception{
// Only exactly 1 maps to true; 0, 2 or -1 all give false.
if (_value==1) { 
return Common.True;
 }else {
return Common.False;
 }
}
}
