package com.welsarix.trs;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.phone.Phone;

import java.util.Arrays;

public class xuiassets {
public static TypefaceWrapper appTypeface = null;

/**
 * Gives a button three looks (normal, pressed, disabled), each with 5dip rounded corners and a
 * 1dip border.
 */
public static String  _changebuttonstyle(BA ba,ButtonWrapper _b) throws Exception{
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
// Disabled and enabled are opposite states, so exactly one of these two entries matches. The
// nested list can only be reached through the disabled entry of the outer list, so in practice it
// shows the light gray background.
_states2.AddState(-android.R.attr.state_enabled,_cd3.getObject());
_states2.AddState(android.R.attr.state_enabled,_cd1.getObject());
_states1.Initialize();
// The disabled check is added before the pressed one because a state list uses the first entry
// that matches. A disabled button therefore keeps its gray look even while it is touched.
_states1.AddState(-android.R.attr.state_enabled,_states2.getObject());
// Outside the pressed state this outer list has no entry for an enabled button at rest. The white
// normal drawable is used only inside the nested list.
_states1.AddState(android.R.attr.state_pressed,_cd2.getObject());
_b.setBackground(_states1.getObject());
// Padding is cleared so the new background and font decide how the text sits inside the button.
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// appTypeface must be assigned before this method runs. The field starts as null.
_b.setTypeface(xuiassets.appTypeface.getObject());
return "";
}
/**
 * Reads newline-separated key=value lines. Unknown keys are skipped, and for duplicate keys the
 * last line wins.
 */
public static starter._mac_table_conf  _parsemactableconf(BA ba,String _raw) throws Exception{
starter._mac_table_conf _conf = new starter._mac_table_conf();
_conf.Initialize();
String[] _lines = Regex.Split("\\n",_raw);
int _last = _lines.length - 1;
for (int _i = 0; _i <= _last; _i++) {
String[] _parts = Regex.Split("=",_lines[_i]);
// State changes only for "1" or "0". Any other value leaves the value set by Initialize.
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
 * The same raw text is given to every section parser. The four outputs are read with indices 1 to
 * 4.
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
 * Builds one SYS_WNET command. The header and the first pair share a line after '|', and every
 * later pair goes on its own line. The last pair, dns2, has no trailing newline.
 */
public static String  _buildnetworkconf(BA ba,starter._network_conf_t _conf) throws Exception{
String _cmd = "SYS_WNET|radio="+BA.NumberToString(_conf.Mode)+"\n";
if (_conf.CLOUD) {
_cmd = _cmd+"cloud=1\n";
}
// The two checks are exclusive, so exactly one cloud line is always written. The same holds for
// hidden.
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
// Values are inserted as they are. A value that contains a newline would split its pair in two.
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
public static GradientDrawable  _creategradient(BA ba,int _color1,int _color2) throws Exception{
GradientDrawable _gd = new GradientDrawable();
// TR_BL runs the gradient from the top-right corner (color1) to the bottom-left corner (color2).
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TR_BL"),new int[]{_color1,_color2});
return _gd;
}
/**
 * Any failure is logged and reported as "FetchError" instead of being thrown.
 */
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
 * The keys read here are apn, active and gprs. Unknown keys are skipped.
 */
public static starter._modem_conf_t  _parsemodemconf(BA ba,String _raw) throws Exception{
starter._modem_conf_t _conf = new starter._modem_conf_t();
_conf.Initialize();
String[] _lines = Regex.Split("\\n",_raw);
Arrays.fill(new String[0],"");
// A line is used only when it splits into exactly one key and one value. Blank lines and values
// that contain '=' are skipped.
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
// The value goes through double parsing and is then truncated, so "1.0" and "1" read the same.
_conf.Active = _numbertobool(ba,(int) Double.parseDouble(_value));
}
if (_key.equals("gprs")) {
_conf.GPRS = _numbertobool(ba,(int) Double.parseDouble(_value));
}
}
}
return _conf;
}
/**
 * The keys read here (max_conn, sta_password, ap_password, sta_addressing, ap_addressing) differ
 * from the ones _buildnetworkconf writes (max, sta_pass, ap_pass, sta_addr, ap_addr).
 */
public static starter._network_conf_t  _parsenetworkconf(BA ba,String _raw) throws Exception{
starter._network_conf_t _conf = new starter._network_conf_t();
_conf.Initialize();
String[] _lines = Regex.Split("\\n",_raw);
int _last = _lines.length - 1;
for (int _i = 0; _i <= _last; _i++) {
String[] _parts = Regex.Split("=",_lines[_i]);
if (_parts[0].equals("radio")) {
// Numeric fields are parsed as double and truncated toward zero. For example, "6.9" becomes 6.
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
 * "ap" and "st" fill APIP and STIP. The flags change only for "1" or "0".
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
public static String  _openwifisettings(BA ba) throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.settings.WIFI_SETTINGS","");
// Starts the activity from the process context when there is one.
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,_intent.getObject());
return "";
}
/**
 * Matching is exact and case sensitive, so "STOP" and "stop" give different results. Keys with a
 * "|" suffix are matched by prefix. Text that matches nothing gets the fallback string below.
 */
public static String  _translatestatus2(BA ba,String _text) throws Exception{
if ((_text).equals("UP")) {
return "\u0628\u0627\u0644\u0627 \u0631\u0641\u062a\u0646";}
if ((_text).equals("DOWN")) {
return "\u067e\u0627\u06cc\u06cc\u0646 \u0622\u0645\u062f\u0646";}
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
public static String  _describelong(BA ba,long _elapsed_ms) throws Exception{
return "";
}
}
