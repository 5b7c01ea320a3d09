package com.welsarix.trs;

import anywheresoftware.b4a.BA;

public class xuiassets
{

public static anywheresoftware.b4a.objects.CSBuilder _cs = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mainfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _secondfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _thirdfont = null;
public static int _darkcolor = 0;
public static int _graycolor = 0;
public static int _greencolor = 0;
public static int _lightgraycolor = 0;
public static String _random_seed = "";

public static String  _process_globals() throws Exception{
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_mainfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mainfont = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(main_decoder.decode(new byte[] {},129322)));
_secondfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_secondfont = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(main_decoder.decode(new byte[] {},936403)));
_thirdfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_thirdfont = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(main_decoder.decode(new byte[] {},156440)));
_darkcolor = -14473946;
_graycolor = -12500155;
_greencolor = -15104172;
_lightgraycolor = -7561050;
_random_seed = main_decoder.decode(new byte[] {},663772);
return "";
}
// Serializes the profile fields into a JSON string.
public static String  _getloginjson(anywheresoftware.b4a.BA _ba, com.welsarix.trs.starter._profile_t _u) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jhhh = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)(""),(Object)(_u.Session));
_m.Put((Object)("Name"),(Object)(_u.Name));
_m.Put((Object)("Username"),(Object)(_u.Username));
_m.Put((Object)("Mobile"),(Object)(_u.Mobile));
_m.Put((Object)("Password"),(Object)(_u.Key));
_m.Put((Object)("Admin"),(Object)(_u.Admin));
_jhhh = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jhhh.Initialize(_m);
if (true) return _jhhh.ToString();
return "";
}
// Maps a device command to its Persian label.
public static String  _getpersiancmd(anywheresoftware.b4a.BA _ba,String _a) throws Exception{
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
_scanner.RunMethod("startScan",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.setObject((java.util.List)(_scanner.RunMethod("getScanResults",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
{
final int step11 = 1;
final int limit11 = (int) (_result.getSize()-1);
for (_n = (int) (0); (step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11); _n = ((int)(0 + _n + step11))) {
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject((java.lang.Object)(_result.Get(_n)));
_p.Add((Object)(new Object[]{(Object)(BA.ObjectToString(_j.GetField(("SSID")))),(Object)(BA.ObjectToString(_j.GetField(("BSSID")))),(Object)((int) (BA.ObjectToNumber(_j.GetField(("level")))))}));
 }
};
if (true) return _p;
return null;
}
public static int  _getpversion(anywheresoftware.b4a.BA _ba) throws Exception{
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
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _setcolordrawable(anywheresoftware.b4a.BA _ba,int _c) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _ddd = null;
_ddd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_ddd.Initialize(_c,(int) (0));
if (true) return _ddd;
return null;
}
// Gives the view a solid background with per-corner radii taken from r.
public static String  _setroundbg(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,float[] _r,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance(("android.graphics.drawable.GradientDrawable"),new Object[]{(Object)(("TOP_BOTTOM")),(Object)(new int[]{_color,_color})});
_jo.RunMethod(("setCornerRadii"),new Object[]{(Object)(new float[]{_r[(int) (0)],_r[(int) (0)],_r[(int) (1)],_r[(int) (1)],_r[(int) (3)],_r[(int) (3)],_r[(int) (2)],_r[(int) (2)]})});
_cv.setBackground((android.graphics.drawable.Drawable)(_jo.getObject()));
return "";
}
public static String  _setlengthfilter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _s,int _len) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.SetLengthFilter(_s.getObject(),_len);
return "";
}
}
