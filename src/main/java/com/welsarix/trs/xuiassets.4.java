package com.welsarix.trs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import java.util.Arrays;

public class xuiassets {
    
    public static String _random_seed = "";
public static anywheresoftware.b4a.objects.collections.List  _getstatusitems(BA ba,String _status) throws Exception{
anywheresoftware.b4a.objects.collections.List _n = null;
_n = new anywheresoftware.b4a.objects.collections.List();
_n.Initialize();
// A null status, or any value other than these three, gives an empty but initialized list.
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
public static String  _getcontentcolumnvalue(BA ba,String _columnname,String _uristring) throws Exception{
String _result = "";
try {
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
ContentResolverWrapper _resolver = new ContentResolverWrapper();
_resolver.Initialize("");
if (_uristring.startsWith("content://media/")) { 
String _mediaid = _uristring.substring(_uristring.lastIndexOf("/")+1);
_uri.Parse(_uristring);
_cursor = _resolver.Query(_uri,(String[])(Common.Null),"_id = ?",new String[]{_mediaid},BA.ObjectToString(Common.Null));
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
 }else {
_uri.Parse(_uristring);
_cursor = _resolver.Query(_uri,(String[])(Common.Null),BA.ObjectToString(Common.Null),(String[])(Common.Null),BA.ObjectToString(Common.Null));
// Only this branch checks for an uninitialized cursor and returns "".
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
_cursor.Close();
return _result;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("023134251",BA.ObjectToString(Common.LastException(ba)),0);
			return _result;
		}
}
public static anywheresoftware.b4j.object.JavaObject  _getpowermanager(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
_context = _getcontext(ba);
// "power" is the Context system service name for the PowerManager.
return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("power")}));
}
// Builds a string of the given length from random characters of _random_seed.
public static String  _randomstring(BA ba,int _length) throws Exception{
String _s = "";
final int limit = (int) (_length-1);
for (int _i = 0; _i <= limit; _i++) {
// Rnd excludes its upper bound, so indexes run from 0 to length-1. A length of 0 or less skips the
// loop and gives "".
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
// The text must hold at least four "~" fields, or the index reads below throw. Example:
// "8~30~0~1,2~start" gives Hours "8", Minutes "30", Seconds "0" and Days "1,2".
String[] _parts = Regex.Split("~",_scheduletext);
_schedule.Hours = _parts[0];
_schedule.Minutes = _parts[1];
_schedule.Seconds = _parts[2];
_schedule.Days = _parts[3];
// The order of these checks matters. The "sms>" and "call>" forms are tested first and match
// anywhere in the text. The suffix forms that follow match only at the end. If nothing matches,
// Action, API and APIHelper keep their initialized values.
if (_scheduletext.contains("sms>")) { 
_schedule.Action = "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9";
// API is the segment between the first and second ">", so a number after "sms>" must not itself
// contain ">".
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
_widget._initialize(ba,_callback,_eventname,_schedule);
return _widget;
}
// Returns the text of the first EditText found inside the given panel.
public static String  _getfirstedittexttext(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _parent) throws Exception{
// A view that is not a ViewGroup, or a null wrapped object, gives "".
if (Common.Not(_parent.getObjectOrNull() instanceof ViewGroup)) { 
return "";
 };
PanelWrapper _panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_parent.getObject()));
final BA.IterableList _views = _panel.GetAllViewsRecursive();
final int _count = _views.getSize();
// Views are visited in the order GetAllViewsRecursive returns them, and the first EditText in that
// order wins. If there is none, the result is "".
for (int _index = 0; _index < _count; _index++) {
ConcreteViewWrapper _child = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get(_index)));
if (_child.getObjectOrNull() instanceof EditText) { 
return ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_child.getObject()))).getText();
 };
 }
return "";
}
public static int  _countsplitparts(BA ba,String _text,String _pattern) throws Exception{
// The pattern is a regular expression, so characters such as "|" or "." must be escaped to match
// literally.
return Regex.Split(_pattern,_text).length;
}
// Reads the settings of one user from "key=value" lines; an empty text gives the defaults.
public static starter._ehs_user_conf_t  _parseehsuserconf(BA ba,int _id,String _conftext) throws Exception{
// An empty text returns a full default record. A non-empty text leaves any key not found at its
// initialized value.
if (_conftext.length()<=0) { 
starter._ehs_user_conf_t _defaults = new starter._ehs_user_conf_t();
_defaults.Initialize();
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
// Every line must contain "=", or reading index 1 throws. This also holds for a trailing empty
// line.
_keyvalue = Regex.Split("=",_lines[_i]);
String _key = _keyvalue[0];
String _value = _keyvalue[1];
// This check runs before the current line is read. Once all five keys are found, the loop stops on
// the next line rather than at once.
if (_namefound==1 && _mobilefound==1 && _callfound==1 && _smsfound==1 && _ctrlfound==1) { 
break;
 };
// Keys carry the user id as a suffix. For id 3, only "name3", "mobile3" and so on are read, and
// lines for other users are skipped.
if (_key.equals("name"+BA.NumberToString(_id))) { 
_conf.Name = _value;
_namefound = 1;
 }else if(_key.equals("mobile"+BA.NumberToString(_id))) { 
_conf.Mobile = _value;
_mobilefound = 1;
 }else if(_key.equals("call"+BA.NumberToString(_id))) { 
// The value is parsed as a double and then truncated. "1" and "1.0" both give 1, and "0.9" gives
// 0.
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
public static anywheresoftware.b4a.objects.collections.Map  _getdhcpinfomap(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = _getcontext(ba);
anywheresoftware.b4j.object.JavaObject _wifi = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("wifi")}));
anywheresoftware.b4j.object.JavaObject _dhcp = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _wifi.RunMethod("getDhcpInfo",(Object[])(Common.Null)));
// The DHCP fields are ints and are passed unchanged to _ipinttostring.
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
// The right edge is left plus width. For example, left 10 and width 100 give 110.
return (int) (_view.getLeft()+_view.getWidth());
}
public static int  _getviewbottom(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// The bottom edge is top plus height. For example, top 20 and height 50 give 70.
return (int) (_view.getTop()+_view.getHeight());
}
// True when a motor with the same serial is already in the list.
public static boolean  _motorlistcontains(BA ba,starter._motor_t _motor,anywheresoftware.b4a.objects.collections.List _motors) throws Exception{
final int limit = (int) (_motors.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
// Motors are matched by Serial alone, and the first match returns. An empty list gives false.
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
// Spaces are allowed. isLetterOrDigit follows Unicode, so letters from any script, including
// Persian, do not count as special.
if (_c!=BA.ObjectToChar(" ") && Common.Not(BA.ObjectToBoolean(_character.RunMethod("isLetterOrDigit",new Object[]{(Object)(_c)})))) { 
return true;
 };
 }
return false;
}
public static String  _getoperatorapn(BA ba,int _operator) throws Exception{
// Operators 0, 1 and 2 map to their APN names, and any other value gives "Unknown".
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
}
