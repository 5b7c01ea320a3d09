package com.welsarix.trs;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds only static helpers. backColor is shared by every StyleButton call, so changing it
 * restyles buttons styled afterwards but not ones already styled.
 */
public class xuiassets {
public static int backColor = 0;
// Serializes a list of motor_t records into a JSON array of maps
public static String  xuiassets_MotorsToJson(BA ba,List motors) throws Exception{
List _items = null;
starter._motor_t _motor = null;
Map _map = null;
JSONParser.JSONGenerator _gen = null;
_items = new List();
_items.Initialize();
final int limit = motors.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// Every element must be a starter._motor_t; anything else throws ClassCastException and no JSON is
// returned.
_motor = (starter._motor_t) motors.Get(_i);
_map = new Map();
_map.Initialize();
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
// The raw Map object is added rather than the wrapper so the generator sees a plain map nested in
// the list.
_items.Add(_map.getObject());
}
_gen = new JSONParser.JSONGenerator();
_gen.Initialize2(_items);
return _gen.ToString();
}
// Parses the "key=value" lines of a GSM diagnostics report
public static starter._gsm_diag_info_t  xuiassets_Parsegsmdiag(BA ba,String globText) throws Exception{
String _sline = "";
String[] _slines = null;
int _i = 0;
starter._gsm_diag_info_t _ret = null;
// Any key absent from the text keeps the value Initialize gave it. If a key repeats, the last line
// wins.
_ret = new com.welsarix.trs.starter._gsm_diag_info_t();
_ret.Initialize();
_slines = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",globText);
{
final int step12 = 1;
final int limit12 = (int) (_slines.length-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_sline = _slines[_i];
if (_sline.startsWith("gsmtrig=")) { 
// Values go through Double.parseDouble and are then truncated toward zero, so "3.9" gives 3 and
// "-2.7" gives -2. A non-numeric value throws NumberFormatException out of the whole parse.
_ret.Trigger = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsminc=")) { 
_ret.InCall = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsmoutc=")) { 
_ret.OutCall = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsmins=")) { 
_ret.InSMS = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("gsmouts")) { 
_ret.OutSMS = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of an inputs diagnostics report
public static starter._in_diag_info_t  xuiassets_Parseindiag(BA ba,String globText) throws Exception{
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
if (_sline.startsWith("i1=")) { 
_ret.Input1 = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("i2=")) { 
_ret.Input2 = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("i3=")) { 
_ret.Input3 = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("i4=")) { 
_ret.Input4 = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a network diagnostics report
public static starter._net_diga_info_t  xuiassets_Parsenetdiag(BA ba,String globText) throws Exception{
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
if (_sline.startsWith("apsetup=")) { 
_ret.APSetup = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("stasetup=")) { 
_ret.STASetup = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("stadc=")) { 
_ret.STADC = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("aptime=")) { 
_ret.APTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("statime=")) { 
_ret.STATime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("stadctime=")) { 
_ret.STADCTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("client_dc=")) { 
_ret.ClientDC = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("client_conneccted=")) { 
_ret.ClientConnected = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a diagnostics report for output number outNo
public static starter._out_diag_info_t  xuiassets_Parseoutdiag(BA ba,String globText,int outNo) throws Exception{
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
// The prefix is rebuilt on every line. It is cheap, but it keeps the key tied to outNo without a
// precomputed string.
if (_sline.startsWith("o"+BA.NumberToString(outNo)+"n=")) { 
_ret.On = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("o"+BA.NumberToString(outNo)+"f=")) { 
_ret.Off = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("o"+BA.NumberToString(outNo)+"t")) { 
_ret.OnTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a power diagnostics report
public static starter._pwr_diag_info_t  xuiassets_Parsepwrdiag(BA ba,String globText) throws Exception{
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
_ret.SourceDC = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrchrg=")) { 
_ret.Charged = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrdischrg=")) { 
_ret.Discharged = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrunder=")) { 
_ret.UnderVoltage = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("pwrchtime")) { 
_ret.ChargeTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a security diagnostics report
public static starter._sec_diag_info_t  xuiassets_Parsesecdiag(BA ba,String globText) throws Exception{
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
_ret.Active = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("sdeactive=")) { 
_ret.Deactive = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("spen=")) { 
_ret.Penetrated = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("sactt=")) { 
_ret.ActiveTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("sdct=")) { 
_ret.DeactiveTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("spent=")) { 
_ret.PenTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a service diagnostics report
public static starter._srv_diag_info_t  xuiassets_Parsesrvdiag(BA ba,String globText) throws Exception{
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
if (_sline.startsWith("sercount=")) { 
_ret.Count = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("serbranch=")) { 
// A double keeps integers exact only up to 2^53, so a larger branch value may lose its low digits
// before the cast.
_ret.Branch = (long) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("upgrade=")) { 
_ret.Upgrade = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("upgradef_fail=")) { 
_ret.UpgradeError = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("serlast=")) { 
_ret.LastSerice = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("install=")) { 
_ret.InstallDate = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
// Parses the "key=value" lines of a system diagnostics report
public static starter._sys_diag_info_t  xuiassets_Parsesysdiag(BA ba,String globText) throws Exception{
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
if (_sline.startsWith("startup=")) { 
_ret.Startup = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("brownout=")) { 
_ret.Brownout = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("paniced=")) { 
_ret.Panicecd = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("interrupt=")) { 
_ret.WatchdogInterrupt = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("wdttask=")) { 
_ret.WatchdogTask = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("deep=")) { 
_ret.DeepSleep = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("external=")) { 
_ret.ExternalReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("soft=")) { 
_ret.SoftReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("wdtrst=")) { 
_ret.WatchdogReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("sdio=")) { 
_ret.SDIOReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("jtag=")) { 
_ret.JTagReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("efuse=")) { 
_ret.EFuseReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("glitch=")) { 
_ret.PowerGlitcch = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("cpu=")) { 
_ret.CPULockup = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("unkrst=")) { 
_ret.UnknownReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("freset=")) { 
_ret.FacctoryReset = (int) (Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
if (_sline.startsWith("live=")) { 
_ret.LiveTime = (double)(Double.parseDouble(xuiassets_SplitSecondPart(ba,_sline,"=")));
 };
 }
};
return _ret;
}
/**
 * Replaces the button's background with a flat backColor fill with 5 dip rounded corners.
 * DipToCurrent scales the radius to the screen density, for example 5 dip becomes 10 px at density
 * 2.
 */
public static String  xuiassets_StyleButton(BA ba,anywheresoftware.b4a.objects.ButtonWrapper btn) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _clrdraw = null;
_clrdraw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// backColor starts at 0, which is fully transparent until something assigns it.
_clrdraw.Initialize(backColor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
btn.setBackground((android.graphics.drawable.Drawable)(_clrdraw.getObject()));
// 0xffffffff is opaque white text, fixed regardless of backColor.
btn.setTextColor(((int)0xffffffff));
// Zero padding lets the text use the whole button area. The default background's padding is
// dropped along with it.
btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// Always returns an empty string; callers get nothing from the return value.
return "";
}
}
