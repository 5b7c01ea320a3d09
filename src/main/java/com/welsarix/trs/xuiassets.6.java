package com.welsarix.trs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class xuiassets {
private static xuiassets mostCurrent = new xuiassets();

// Arabic block, Arabic presentation forms and the Persian letters pe, che, zhe, gaf and yeh
public static boolean isArabicChar(BA ba, char c) throws Exception {
 int num = Common.Asc(c);
 return num >= 1536 && num <= 1791 || num >= 64336 && num <= 65023 || (num == 1662 || num == 1670 || num == 1688 || num == 1711 || num == 1740);
}

public static boolean isEightFieldLines(BA ba, String code) throws Exception {
 for (String line : Common.Regex.Split("\\n", code)) {
 // A single line with any field count other than eight rejects the whole text.
 if (Common.Regex.Split(",", line).length != 8) return false;
 }
 return true;

}

public static boolean isTildeLines(BA ba, String code) throws Exception {
 String lines[] = Common.Regex.Split("\\n", code);
 if (lines.length > 0) {
 for (String line : lines) {
 // Every line needs at least five "~"-separated parts. The else branch handles the case where the
 // split yields no lines at all.
 if (countSplitParts(ba, line, "~") < 5) {
 return false;
 }
 }
 } else {
 if (countSplitParts(ba, code, "~") < 5) {
 return false;
 }
 }
 return true;
}

// Every sensor block (s1, s2, s3 and rsv) must carry all of its keys
public static boolean isSensorsConfig(BA ba, String code) throws Exception {
 // The check needs at least 24 lines, six keys for each of four blocks. Keys are matched as
 // substrings anywhere in the text, so their order and the line they sit on do not matter.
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

public static String startKepService(BA ba) throws Exception {
 // The service is started only while it is paused, so an instance that is already running is not
 // restarted.
 if (Common.IsPaused(ba.processBA == null ? ba : ba.processBA, kepservice.getObject())) {
 Common.StartService(ba.processBA != null ? ba.processBA : ba, kepservice.getObject());
 }
 return "";
}

// Restarts the service five minutes from now
public static String scheduleKepService(BA ba) throws Exception {
 // 300000 ms is five minutes. The true flag lets the alarm fire even while the device is asleep.
 Common.StartServiceAtExact(ba.processBA != null ? ba.processBA : ba, kepservice.getObject(), DateTime.getNow() + 300000L, true);
 return "";
}

public static String translateStatus(BA ba, String StatusName) throws Exception {
 // Status names must match these Persian labels exactly, including their spaces. Any other name
 // falls through to ".".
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
 // The "|500" suffix marks the pulse commands and separates them from the plain on and off
 // commands.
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

public static boolean isStrongPassword(BA ba, String password) throws Exception {
 if (password.length() < 8) {
 return false;
 }
 boolean has_upper = false;
 boolean has_lower = false;
 boolean has_dig = false;
 boolean has_spec = false;
 for (int i = 0; i <= password.length()-1; i++) {
 // The round trip through a string gives back the same character.
 char c = BA.ObjectToChar(BA.ObjectToString(password.charAt(i)));
 int sc = Common.Asc(c);
 // Only ASCII letters and digits are classified; every other character, including Arabic letters
 // and spaces, counts as special. "Abcdef1!" passes, while "Abcdefg1" fails because it has no
 // special character.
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

public static boolean isWifiEnabled(BA ba) throws Exception {
 JavaObject context = new JavaObject();
 context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
 JavaObject wifiMgr = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), context.RunMethod("getSystemService", new Object[] {(Object)("wifi")}));
 boolean isWifiOn = BA.ObjectToBoolean(wifiMgr.RunMethod("isWifiEnabled", (Object[]) Common.Null));
 return isWifiOn;

}

public static starter._certificate_t parseCertificate(BA ba, String txt) throws Exception {
starter._certificate_t v = new starter._certificate_t();
v.Initialize();
v.CA = "";
v.CC = "";
v.CK = "";
v.Username = "";
v.Password = "";
// A value of -1 means the key was missing from the JSON, or the text failed the isJsonArray check.
v.Start = -1L;
v.Stop = -1L;
v.Time = -1L;
// If the check fails, the empty strings and -1 values set above are returned unchanged.
if (isJsonArray(ba, txt)) {
JSONParser parser = new JSONParser();
parser.Initialize(txt);
Map t = parser.NextObject();
if (t.ContainsKey("CA")) {
v.CA = BA.ObjectToString(t.Get("CA"));
}
if (t.ContainsKey("CC")) {
v.CC = BA.ObjectToString(t.Get("CC"));
}
// The JSON key is "CK8", but the value is stored in the CK field.
if (t.ContainsKey("CK8")) {
v.CK = BA.ObjectToString(t.Get("CK8"));
}
if (t.ContainsKey("Username")) {
v.Username = BA.ObjectToString(t.Get("Username"));
}
if (t.ContainsKey("Password")) {
v.Password = BA.ObjectToString(t.Get("Password"));
}
if (t.ContainsKey("Start")) {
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

public static List parseMotorList(BA ba, String txt) throws Exception {
List v = new List();
v.Initialize();
if (isJsonArray(ba, txt)) {
JSONParser parser = new JSONParser();
parser.Initialize(txt);
List vl = parser.NextArray();
for (int i = 0; i <= vl.getSize()-1; i++) {
// Each array element is cast to a map, so a non-object element throws here.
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
// Only the SID, TUB, EHS and WREM device types are kept; any other parsed entry is dropped.
if (m.DevType.equals("SID") || m.DevType.equals("TUB") || m.DevType.equals("EHS") || m.DevType.equals("WREM")) {
v.Add(m);
}
}
}

return v;
}

public static starter._profile_t parseProfile(BA ba, String txt) throws Exception {
starter._profile_t v = new starter._profile_t();
v.Initialize();
if (isJsonArray(ba, txt)) {
JSONParser parser = new JSONParser();
parser.Initialize(txt);
Map t = parser.NextObject();
if (t.ContainsKey("XID")) {
// The "XID" key fills Session, and "Password" fills Key.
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

public static boolean isWifiConfig(BA ba, String txt) throws Exception {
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
// At least eight lines are needed before any key is checked, one for each required key. Extra
// lines with unknown keys are allowed.
if (txtA.length < wifiDataCount) {
return false;
}
for (int i = 0; i <= txtA.length-1; i++) {
String[] pair = Common.Regex.Split("=", txtA[i]);
// Lines that do not split into exactly two parts are skipped rather than rejected, so a value that
// itself contains "=" does not count towards its key.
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

public static boolean isIntegerText(BA ba, String str) throws Exception {
 // Any decimal point is rejected, so "5.0" fails even though it is a number.
 if (str.contains(".")) {
 return false;
 }
 if (Common.Not(Common.IsNumber(str))) {
 return false;
 }
 return true;
}

public static boolean isStateBlock(BA ba, String code) throws Exception {
int statoDataCount = 3;
boolean sto_state_01_Exists = false;
boolean sto_state_12_Exists = false;
boolean sto_base_or_state_22_Exists = false;

int i0 = 0;
int step1 = 1;
int limit1 = 0;

String vars_v1A[];String vars_v1a[];
vars_v1A = Common.Regex.Split("\\n", code);
// Three lines are the minimum, one for each of the keys state, st and ap.
if (vars_v1A.length < statoDataCount) {
return false;
}

 limit1 = (int) (vars_v1A.length - 1);
// The step is always 1, so only the forward half of this condition ever applies.
for (i0 = 0; (step1 >= 0 && i0 <= limit1) || (step1 < 0 && i0 >= limit1); i0 += step1) {
vars_v1a = Common.Regex.Split("=", vars_v1A[i0]);
// One line without exactly one "=" rejects the whole block here, while isSettingsBlock only skips
// such lines.
if (vars_v1a.length != 2) {
return false;
}
if (vars_v1a[0].equals("state")) {
sto_state_01_Exists = true;
}
if (vars_v1a[0].equals("st")) {
sto_state_12_Exists = true;
}
if (vars_v1a[0].equals("ap")) {
sto_base_or_state_22_Exists = true;
}
}
if (Common.Not(sto_state_01_Exists)) {
return false;
}
if (Common.Not(sto_state_12_Exists)) {
return false;
}
if (Common.Not(sto_base_or_state_22_Exists)) {
return false;
}
return true;
}

public static boolean isSettingsBlock(BA ba, String code) throws Exception {
int stse_dataCount = 2;
boolean sto_state_01_Exists = false;
boolean sto_key_00_Exists = false;
int i0 = 0;
int step1 = 1;
int limit1 = 0;
String vars_v1a[];String vars_v1A[];
vars_v1A = Common.Regex.Split("\\n", code);
if (vars_v1A.length < stse_dataCount) {
return false;
}

 limit1 = (int) (vars_v1A.length - 1);
for (i0 = 0; (step1 >= 0 && i0 <= limit1) || (step1 < 0 && i0 >= limit1); i0 += step1) {
// Lines without "=" are not rejected; only the key before the first "=" is tested.
vars_v1a = Common.Regex.Split("=", vars_v1A[i0]);
if (vars_v1a[0].equals("state")) {
sto_state_01_Exists = true;
}
if (vars_v1a[0].equals("key")) {
sto_key_00_Exists = true;
}
}
if (Common.Not(sto_state_01_Exists)) {
return false;
}
if (Common.Not(sto_key_00_Exists)) {
return false;
}
return true;
}

public static boolean isUpDownStopJson(BA ba, String txt) throws Exception {
 // The literal text "Empty" counts as valid without any parsing, so a device with no up/down/stop
 // data still passes.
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

public static boolean isUpDownStopBlock(BA ba, String code) throws Exception {
int upDownStopDataCount = 3;
boolean to_up_exists = false;
boolean to_down_exists = false;
boolean to_stop_exists = false;
int i0 = 0;
int step1 = 1;
int limit1 = 0;
String vars_v1a[];String vars_v1A[];
vars_v1A = Common.Regex.Split("\\n", code);
if (vars_v1A.length < upDownStopDataCount) {
return false;
}

limit1 = (int) (vars_v1A.length - 1);
for (i0 = 0; (step1 >= 0 && i0 <= limit1) || (step1 < 0 && i0 >= limit1); i0 += step1) {
vars_v1a = Common.Regex.Split("=", vars_v1A[i0]);
if (vars_v1a.length != 2) {
return false;
}
if (vars_v1a[0].equals("up")) {
to_up_exists = true;
}
if (vars_v1a[0].equals("down")) {
to_down_exists = true;
}
if (vars_v1a[0].equals("stop")) {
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

}
