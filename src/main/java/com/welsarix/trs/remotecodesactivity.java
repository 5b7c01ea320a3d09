/*
 * Shows and edits the remote codes of one device. On each resume it parses _deviceconfig into
 * _remotecodes, then draws a header, an add button, a save button and a scroll view holding one
 * xremotecodeview widget per code. Adding or editing runs through a dialog state machine
 * (ResumableSub_CodeEditor), which fills device and function spinners from the starter's equipment
 * list and then appends or replaces an entry. Removal asks for confirmation first, and every
 * change to _remotecodes is followed by _buildcodewidgets so the screen matches the list. Saving
 * serialises the list and passes it to the starter service, and _configresult reports the outcome;
 * the rest bridges Android lifecycle, menu and key callbacks to the BA event runtime.
 */
package com.welsarix.trs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class remotecodesactivity extends Activity implements B4AActivity{
	/**
	 * Address of the target device. It is used to look up the header title and is passed as the
	 * destination to SetDeviceConfig. It is static and reset to empty by _process_globals, like
	 * _deviceconfig and _devicetoken.
	 */
	public static String _deviceaddress = "";
	/**
	 * Serialised code configuration that _loadremotecodes parses into _remotecodes on every
	 * resume.
	 */
	public static String _deviceconfig = "";
	/**
	 * Passed unchanged as the third argument to SetDeviceConfig when saving.
	 */
	public static String _devicetoken = "";
	public static B4XViewWrapper.XUI _xui;
	/**
	 * Working list of starter._remcodes entries. Add, edit and remove all change this list, and
	 * _save_click serialises it; nothing reaches the device until save.
	 */
	public static List _remotecodes;
	/**
	 * Set by WaitForLayout once the layout has a real size; it stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process; passed as the firsttime
	 * flag.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun;
	BALayout layout;
	BA activityBA;
	public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. onCreate finishes it if a
     * different instance is created later.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Instance currently in front. The static event methods reach views and modules through it,
     * and onPause clears it unless dontPause is set.
     */
    public static remotecodesactivity mostCurrent;
	/**
	 * Process-wide event runtime, created only by the first onCreate in the process.
	 */
	public static BA processBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached results of subExists lookups, filled lazily on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public LabelWrapper _lblheader = null;
	public ButtonWrapper _cmdadd = null;
	public ScrollViewWrapper _scroller = null;
	public ButtonWrapper _cmdsave = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public kepservice _kepservice = null;
	public xuiassets _xuiassets = null;
	public settingsactivity _settingsactivity = null;
	public wizardactivity _wizardactivity = null;
	public ehsadminactivity _ehsadminactivity = null;
	public ehsusersactivity _ehsusersactivity = null;
	public xcipher _xcipher = null;
	public xuiviewsutils _xuiviewsutils = null;

/**
 * Does nothing; all building happens in _activity_resume, which runs after create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
/**
 * Resets the starter's settings map and returns false. For the back key, HandleKeyDelayed treats
 * false as "not handled" and calls finish, so back closes the screen after the reset.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
Common.CallSubNew(processBA, mostCurrent._starter.getObject(), "ResetSettingsMap");
return false;
}
/**
 * The same reset runs on every pause, including when the user closes the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
Common.CallSubNew(processBA, mostCurrent._starter.getObject(), "ResetSettingsMap");
return "";
}
public static String  _activity_resume() throws Exception{
// Codes are reloaded from _deviceconfig on every resume, so unsaved edits are dropped whenever
// the activity resumes.
_loadremotecodes();
// The header must come first because _buildheader removes all activity views; _layoutbuttons then
// places the views and calls _buildcodewidgets.
_buildheader();
_layoutbuttons();
return "";
}
/**
 * A fresh, empty code is passed in add mode; the editor reads its fields only in edit mode.
 */
public static String  _add_click() throws Exception{
starter._remcodes _newcode = null;
_newcode = new starter._remcodes();
_newcode.Initialize();
_opencodeeditor(_newcode,false);
return "";
}
/**
 * Appends an active code with port 1010 at the end of the list and redraws the widgets. The change
 * stays in memory until _save_click.
 */
public static String  _addcode(String _f0,String _f1,String _f2,String _ip) throws Exception{
starter._remcodes _code = null;
_code = new starter._remcodes();
_code.Initialize();
_code.Active = true;
_code.F0 = _f0;
_code.F1 = _f1;
_code.F2 = _f2;
_code.IP = _ip;
_code.Port = 1010;
_remotecodes.Add(_code);
_buildcodewidgets();
return "";
}
/**
 * The state machine runs synchronously up to its WaitFor on the dialog and then returns; the
 * remaining states run when the dialog completes. Parent is null, so all shared state is reached
 * through statics and mostCurrent.
 */
public static void  _opencodeeditor(starter._remcodes _code,boolean _edit) throws Exception{
ResumableSub_CodeEditor rsub = new ResumableSub_CodeEditor(null,_code,_edit);
rsub.resume(processBA, null);
}
/**
 * Each case is one step, and state selects the next. For-loops are split into a test state and an
 * increment state (88/89, 90/91, 92/93, 94/95, 96/97). Locals are kept as fields so they survive
 * the suspension at the dialog.
 */
public static class ResumableSub_CodeEditor extends BA.ResumableSub {
public ResumableSub_CodeEditor(remotecodesactivity parent,starter._remcodes _code,boolean _edit) {
this.parent = parent;
this._code = _code;
this._edit = _edit;
}
remotecodesactivity parent;
starter._remcodes _code;
boolean _edit;
int _w = 0;
int _h = 0;
int _dh = 0;
b4xdialog _dial = null;
B4XViewWrapper _base = null;
B4XViewWrapper.B4XFont _buttonsfont = null;
B4XViewWrapper.B4XFont _titlefont = null;
LabelWrapper _lbldevices = null;
LabelWrapper _lblf0 = null;
LabelWrapper _lblf1 = null;
LabelWrapper _lblf2 = null;
SpinnerWrapper _cmbdevices = null;
SpinnerWrapper _cmbf0 = null;
SpinnerWrapper _cmbf1 = null;
SpinnerWrapper _cmbf2 = null;
List _operations = null;
ScrollViewWrapper _itemscroller = null;
Map _mp = null;
int _xx = 0;
int _si = 0;
int _x = 0;
starter._motor_t _motor = null;
String _f0 = "";
String _f1 = "";
String _f2 = "";
Common.ResumableSubWrapper _rsub = null;
int _res = 0;
starter._remcodes _newcode = null;
int step47;
int limit47;
int step59;
int limit59;
int step68;
int limit68;
int step74;
int limit74;
int step80;
int limit80;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Activity size in pixels; the dialog is sized from these values.
_w = mostCurrent._activity.getWidth();
_h = mostCurrent._activity.getHeight();
continue;

case 1:
this.state = 6;
// When the reported SDK version is 36, 47dip is taken off the height. _layoutbuttons and
// _buildcodewidgets apply the same adjustment.
if (mostCurrent._xuiassets._sdkversion(mostCurrent.activityBA)==36) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
_h = _h-Common.DipToCurrent(47);
continue;

case 6:
this.state = 7;
// The dialog body takes half the usable height, e.g. _h 1600 gives _dh 800. It is 20dip narrower
// than the activity.
_dh = (int) (_h/2.0);
_dial = new b4xdialog();
_base = new B4XViewWrapper();
_base = _xui.CreatePanel(processBA,"");
_base.SetLayoutAnimated(0,0,0,_w-Common.DipToCurrent(20),_dh);
_buttonsfont = _xui.CreateFont(mostCurrent._xuiassets._apptypeface.getObject(),16.0F);
_titlefont = _xui.CreateFont(mostCurrent._xuiassets._apptypeface.getObject(),20.0F);
// _w is narrowed after the base is sized, so inner views are laid out against the dialog width
// rather than the screen width.
_w = _w-Common.DipToCurrent(20);
_lbldevices = new LabelWrapper();
_lblf0 = new LabelWrapper();
_lblf1 = new LabelWrapper();
_lblf2 = new LabelWrapper();
_cmbdevices = new SpinnerWrapper();
_cmbf0 = new SpinnerWrapper();
_cmbf1 = new SpinnerWrapper();
_cmbf2 = new SpinnerWrapper();
_operations = new List();
_operations.Initialize();
_itemscroller = new ScrollViewWrapper();
// Inner height is fixed at 400dip, enough for the last spinner, which ends at 340+50 = 390dip.
_itemscroller.Initialize(mostCurrent.activityBA,Common.DipToCurrent(400));
_lbldevices.Initialize(mostCurrent.activityBA,"");
mostCurrent._xuiassets._stylecaptionlabel(mostCurrent.activityBA,_lbldevices);
_lbldevices.setText(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u062f\u0641:"));
_lbldevices.setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
_cmbf0.Initialize(mostCurrent.activityBA,"");
_cmbf1.Initialize(mostCurrent.activityBA,"");
_cmbf2.Initialize(mostCurrent.activityBA,"");
// Only the device spinner gets an event name, so picking a device raises _devscombo_itemclick. The
// tag map lets that handler find the three function spinners without fields.
_cmbdevices.Initialize(mostCurrent.activityBA,"DevsCombo");
_mp = new Map();
_mp.Initialize();
_mp.Put("F0",_cmbf0.getObject());
_mp.Put("F1",_cmbf1.getObject());
_mp.Put("F2",_cmbf2.getObject());
_cmbdevices.setTag(_mp.getObject());
_lblf0.Initialize(mostCurrent.activityBA,"");
mostCurrent._xuiassets._stylecaptionlabel(mostCurrent.activityBA,_lblf0);
_lblf0.setText(BA.ObjectToCharSequence("\u0639\u0645\u0644\u06a9\u0631\u062f F0:"));
_lblf0.setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
_lblf1.Initialize(mostCurrent.activityBA,"");
mostCurrent._xuiassets._stylecaptionlabel(mostCurrent.activityBA,_lblf1);
_lblf1.setText(BA.ObjectToCharSequence("\u0639\u0645\u0644\u06a9\u0631\u062f F1:"));
_lblf1.setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
_lblf2.Initialize(mostCurrent.activityBA,"");
mostCurrent._xuiassets._stylecaptionlabel(mostCurrent.activityBA,_lblf2);
_lblf2.setText(BA.ObjectToCharSequence("\u0639\u0645\u0644\u06a9\u0631\u062f F2:"));
_lblf2.setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
// _xx counts devices actually added to the spinner, so _si is a spinner index and not an equipment
// index. _si stays 0 if nothing matches.
_xx = 0;
_si = 0;
continue;

case 7:
this.state = 30;
this.step47 = 1;
// Loop with _x from 0 to size-1. With no equipments the limit is -1, so state 88 goes straight to
// 30.
this.limit47 = mostCurrent._starter._client_equipments.getSize()-1;
_x = 0;
this.state = 88;
continue;

case 9:
this.state = 10;
_motor = (starter._motor_t)(mostCurrent._starter._client_equipments.Get(_x));
continue;

case 10:
this.state = 15;
// Uninitialized entries jump straight to the increment state 89 and are not listed.
if (Common.Not(_motor.IsInitialized)) { 
this.state = 12;
}
continue;

case 12:
this.state = 15;
this.state = 89;
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 29;
// Only devices whose DevType is not "WREM" are listed. Example: equipments [WREM, B, C] while
// editing a code with C's IP; B makes _xx 1, C sets _si to 1, and C then appears at spinner index
// 1.
if (!_motor.DevType.equals("WREM")) { 
this.state = 18;
}
continue;

case 18:
this.state = 19;
_cmbdevices.Add(_motor.Title);
continue;

case 19:
this.state = 28;
if (_edit) { 
this.state = 21;
}
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 27;
// Matching is by IP only. If several listed devices share the IP, the last one wins because the
// loop does not stop.
if (_motor.IP.equals(_code.IP)) { 
this.state = 24;
}
continue;

case 24:
this.state = 27;
_si = _xx;
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = 29;
_xx = _xx+1;
continue;

case 29:
this.state = 89;
continue;

case 30:
this.state = 31;
// The function lists are filled from the type of the device at index _si (the edited code's device,
// or the first one); this relies on at least one device having been added above.
_operations = mostCurrent._xuiassets._getenumeratedfunctionlist(mostCurrent.activityBA,mostCurrent._starter._getmotorbytitle(_cmbdevices.GetItem(_si)).DevType);
continue;

case 31:
this.state = 34;
this.step59 = 1;
// The same operation list fills all three spinners in the same order, so an index means the same
// operation in each.
this.limit59 = _operations.getSize()-1;
_x = 0;
this.state = 90;
continue;

case 33:
this.state = 91;
_cmbf0.Add(BA.ObjectToString(_operations.Get(_x)));
_cmbf1.Add(BA.ObjectToString(_operations.Get(_x)));
_cmbf2.Add(BA.ObjectToString(_operations.Get(_x)));
continue;

case 34:
this.state = 59;
if (_edit) { 
this.state = 36;
}
continue;

case 36:
this.state = 37;
// Stored F values are function codes. _translatestatus2 turns them into the display text held by
// the spinners so they can be compared with the items.
_f0 = mostCurrent._xuiassets._translatestatus2(mostCurrent.activityBA,_code.F0);
_f1 = mostCurrent._xuiassets._translatestatus2(mostCurrent.activityBA,_code.F1);
_f2 = mostCurrent._xuiassets._translatestatus2(mostCurrent.activityBA,_code.F2);
continue;

case 37:
this.state = 44;
this.step68 = 1;
this.limit68 = _cmbf0.getSize()-1;
_x = 0;
this.state = 92;
continue;

case 39:
this.state = 40;
continue;

case 40:
this.state = 43;
// The first matching item is selected and state 44 ends this loop. If nothing matches, the spinner
// keeps its default selection.
if (_f0.equals(_cmbf0.GetItem(_x))) { 
this.state = 42;
}
continue;

case 42:
this.state = 43;
_cmbf0.setSelectedIndex(_x);
this.state = 44;
continue;

case 43:
this.state = 93;
continue;

case 44:
this.state = 51;
this.step74 = 1;
this.limit74 = _cmbf1.getSize()-1;
_x = 0;
this.state = 94;
continue;

case 46:
this.state = 47;
continue;

case 47:
this.state = 50;
if (_f1.equals(_cmbf1.GetItem(_x))) { 
this.state = 49;
}
continue;

case 49:
this.state = 50;
_cmbf1.setSelectedIndex(_x);
this.state = 51;
continue;

case 50:
this.state = 95;
continue;

case 51:
this.state = 58;
this.step80 = 1;
this.limit80 = _cmbf2.getSize()-1;
_x = 0;
this.state = 96;
continue;

case 53:
this.state = 54;
continue;

case 54:
this.state = 57;
if (_f2.equals(_cmbf2.GetItem(_x))) { 
this.state = 56;
}
continue;

case 56:
this.state = 57;
_cmbf2.setSelectedIndex(_x);
this.state = 58;
continue;

case 57:
this.state = 97;
continue;

case 58:
this.state = 59;
continue;

case 59:
this.state = 60;
// Rows stack at 0, 40, 100, 140, 200, 240, 300 and 340dip: 30dip labels and 50dip spinners with
// 10dip gaps.
_base.AddView((android.view.View)(_itemscroller.getObject()),0,0,_w,_dh);
_itemscroller.getPanel().AddView((android.view.View)(_lbldevices.getObject()),Common.DipToCurrent(10),0,_w-Common.DipToCurrent(20),Common.DipToCurrent(30));
_itemscroller.getPanel().AddView((android.view.View)(_cmbdevices.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(40),_w-Common.DipToCurrent(20),Common.DipToCurrent(50));
_itemscroller.getPanel().AddView((android.view.View)(_lblf0.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(100),_w-Common.DipToCurrent(20),Common.DipToCurrent(30));
_itemscroller.getPanel().AddView((android.view.View)(_cmbf0.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(140),_w-Common.DipToCurrent(20),Common.DipToCurrent(50));
_itemscroller.getPanel().AddView((android.view.View)(_lblf1.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(200),_w-Common.DipToCurrent(20),Common.DipToCurrent(30));
_itemscroller.getPanel().AddView((android.view.View)(_cmbf1.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(240),_w-Common.DipToCurrent(20),Common.DipToCurrent(50));
_itemscroller.getPanel().AddView((android.view.View)(_lblf2.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(300),_w-Common.DipToCurrent(20),Common.DipToCurrent(30));
_itemscroller.getPanel().AddView((android.view.View)(_cmbf2.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(340),_w-Common.DipToCurrent(20),Common.DipToCurrent(50));
continue;

case 60:
this.state = 65;
// Add mode always preselects the first device; edit mode selects the index found above.
if (Common.Not(_edit)) { 
this.state = 62;
}else {
this.state = 64;
}
continue;

case 62:
this.state = 65;
_cmbdevices.setSelectedIndex(0);
continue;

case 64:
this.state = 65;
_cmbdevices.setSelectedIndex(_si);
continue;

case 65:
this.state = 66;
// The dialog is attached to the activity's root view.
_dial._initialize(mostCurrent.activityBA,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject())));
continue;

case 66:
this.state = 71;
if (_edit) { 
this.state = 68;
}
continue;

case 68:
this.state = 71;
_dial._title = "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u06a9\u062f";
continue;

case 71:
this.state = 72;
continue;

case 72:
this.state = 77;
if (Common.Not(_edit)) { 
this.state = 74;
}
continue;

case 74:
this.state = 77;
_dial._title = "\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u062f";
continue;

case 77:
this.state = 78;
_dial._titlebarfont = _titlefont;
_dial._titlebarheight = Common.DipToCurrent(50);
_dial._titlebarcolor = mostCurrent._xuiassets._primarycolor;
_dial._buttonstextcolor = Common.Colors.White;
_dial._visibleanimationduration = 100;
_dial._buttonsfont = _buttonsfont;
_dial._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7 = true;
_dial._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2 = 0;
_dial._bordercolor = mostCurrent._xuiassets._primarycolor;
_dial._backgroundcolor = Common.Colors.White;
_dial._buttonstextcolor = mostCurrent._xuiassets._primarycolor;
_dial._buttonscolor = Common.Colors.White;
_rsub = new Common.ResumableSubWrapper();
// _showcustom returns a resumable sub with three button captions, the middle one empty. WaitFor on
// "complete" suspends here, and state 98 later reads the response.
_rsub = _dial._showcustom(_base,"\u062b\u0628\u062a","","\u0627\u0646\u0635\u0631\u0627\u0641");
Common.WaitFor("complete", processBA, this, _rsub);
this.state = 98;
return;

case 78:
this.state = 87;
// Any response other than positive skips straight to cleanup in state 87.
if (_res==_xui.DialogResponse_Positive) { 
this.state = 80;
}
continue;

case 80:
this.state = 81;
continue;

case 81:
this.state = 86;
if (_edit) { 
this.state = 83;
}else {
this.state = 85;
}
continue;

case 83:
this.state = 86;
// A new object is built instead of changing _code, because _replacecode needs _code's old IP and F
// values to find the entry being replaced.
_newcode = new starter._remcodes();
_newcode.Initialize();
_newcode.IP = mostCurrent._starter._getmotorbytitle(_cmbdevices.getSelectedItem()).IP;
_newcode.Port = 1010;
_newcode.Active = true;
// Spinner display texts are turned back into function codes before storing, the reverse of
// _translatestatus2 above.
_newcode.F0 = mostCurrent._xuiassets._getfunctioncode(mostCurrent.activityBA,_cmbf0.getSelectedItem());
_newcode.F1 = mostCurrent._xuiassets._getfunctioncode(mostCurrent.activityBA,_cmbf1.getSelectedItem());
_newcode.F2 = mostCurrent._xuiassets._getfunctioncode(mostCurrent.activityBA,_cmbf2.getSelectedItem());
_replacecode(_code,_newcode);
continue;

case 85: {
this.state = 86;
String f0 = mostCurrent._xuiassets._getfunctioncode(mostCurrent.activityBA,_cmbf0.getSelectedItem());
String f1 = mostCurrent._xuiassets._getfunctioncode(mostCurrent.activityBA,_cmbf1.getSelectedItem());
String f2 = mostCurrent._xuiassets._getfunctioncode(mostCurrent.activityBA,_cmbf2.getSelectedItem());
// Add mode stores the IP of the device selected by title, and _addcode redraws the list.
_addcode(f0,f1,f2,mostCurrent._starter._getmotorbytitle(_cmbdevices.getSelectedItem()).IP);
continue;
}

case 86:
this.state = 87;
continue;

case 87:
this.state = -1;
// Runs for every response. It detaches the editor views once the dialog is done.
_itemscroller.getPanel().RemoveAllViews();
_base.RemoveAllViews();
continue;

case 88:
this.state = 30;
// Loop test for the equipment scan: continue at 9 while _x is within the limit, otherwise leave to
// 30.
if ((step47 > 0 && _x <= limit47) || (step47 < 0 && _x >= limit47)) this.state = 9;
continue;

case 89:
this.state = 88;
_x = _x + step47;
continue;

case 90:
this.state = 34;
if ((step59 > 0 && _x <= limit59) || (step59 < 0 && _x >= limit59)) this.state = 33;
continue;

case 91:
this.state = 90;
_x = _x + step59;
continue;

case 92:
this.state = 44;
if ((step68 > 0 && _x <= limit68) || (step68 < 0 && _x >= limit68)) this.state = 39;
continue;

case 93:
this.state = 92;
_x = _x + step68;
continue;

case 94:
this.state = 51;
if ((step74 > 0 && _x <= limit74) || (step74 < 0 && _x >= limit74)) this.state = 46;
continue;

case 95:
this.state = 94;
_x = _x + step74;
continue;

case 96:
this.state = 58;
if ((step80 > 0 && _x <= limit80) || (step80 < 0 && _x >= limit80)) this.state = 53;
continue;

case 97:
this.state = 96;
_x = _x + step80;
continue;

case 98:
this.state = 78;
// The dialog's response code, compared with DialogResponse_Positive in state 78.
_res = (Integer) result[0];
continue;

default:
continue;
}
}
}
}
/**
 * Hides the progress dialog that _save_click shows. On "SUCCESS" it stores a styled message in
 * starter._statusmessage and finishes this screen; any other status shows an async message box and
 * keeps the screen open.
 */
public static String  _configresult(String _status) throws Exception{
CSBuilder _cs = null;
Common.ProgressDialogHide();
_cs = new CSBuilder();
if (_status.equals("SUCCESS")) { 
// The trailing character is a FontAwesome glyph appended after the text in the primary colour.
mostCurrent._starter._statusmessage = _cs.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u06a9\u062f \u0647\u0627\u06cc \u0631\u06cc\u0645\u0648\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(mostCurrent._xuiassets._primarycolor).Append(BA.ObjectToCharSequence(Common.Chr(61452))).PopAll();
mostCurrent._activity.Finish();
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u06a9\u062f \u0647\u0627\u06cc \u0631\u06cc\u0645\u0648\u062a \u062b\u0628\u062a \u0646\u0634\u062f.")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Common.Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61527))).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}
public static String  _devscombo_itemclick(int _position,String _value) throws Exception{
SpinnerWrapper _m = null;
Map _cmbs = null;
SpinnerWrapper _f0 = null;
SpinnerWrapper _f1 = null;
SpinnerWrapper _f2 = null;
starter._motor_t _motor = null;
List _ops = null;
int _x = 0;
// Sender is the device spinner that raised the event. Its tag is the F0/F1/F2 map built in the
// code editor.
_m = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(Common.Sender(mostCurrent.activityBA))));
_cmbs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_m.getTag())));
_f0 = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_cmbs.Get("F0"))));
_f1 = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_cmbs.Get("F1"))));
_f2 = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_cmbs.Get("F2"))));
_motor = mostCurrent._starter._getmotorbytitle(_value);
// An unknown title returns early and leaves the function spinners as they were.
if (Common.Not(_motor.IsInitialized)) { 
return "";}
_ops = mostCurrent._xuiassets._getenumeratedfunctionlist(mostCurrent.activityBA,_motor.DevType);
// All three spinners are cleared and refilled for the new device type, so earlier selections are
// lost.
_f0.Clear();
_f1.Clear();
_f2.Clear();
{
final int limit36 = _ops.getSize()-1;
_x = 0 ;
for (;_x <= limit36 ;_x++ ) {
_f0.Add(BA.ObjectToString(_ops.Get(_x)));
_f1.Add(BA.ObjectToString(_ops.Get(_x)));
_f2.Add(BA.ObjectToString(_ops.Get(_x)));
 }
};
return "";
}
public static String  _loadremotecodes() throws Exception{
// Replaces the whole list, dropping any in-memory changes.
_remotecodes = mostCurrent._xuiassets._loadremotecodes(mostCurrent.activityBA,_deviceconfig);
return "";
}
public static String  _globals() throws Exception{
// Fresh, uninitialized wrappers are created for each activity instance; _buildheader initializes
// them on first use.
mostCurrent._lblheader = new LabelWrapper();
mostCurrent._cmdadd = new ButtonWrapper();
mostCurrent._scroller = new ScrollViewWrapper();
mostCurrent._cmdsave = new ButtonWrapper();
return "";
}
public static String  _buildheader() throws Exception{
CSBuilder _cs = null;
// All views are cleared first so repeated resumes do not stack duplicate views.
mostCurrent._activity.RemoveAllViews();
_cs = new CSBuilder();
if (Common.Not(mostCurrent._lblheader.IsInitialized())) { 
mostCurrent._lblheader.Initialize(mostCurrent.activityBA,"");};
mostCurrent._xuiassets._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lblheader);
mostCurrent._lblheader.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(Common.Colors.DarkGray).Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Size(20).Append(BA.ObjectToCharSequence("\u06a9\u062f \u0647\u0627\u06cc \u0631\u06cc\u0645\u0648\u062a")).Pop().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Size(20).Append(BA.ObjectToCharSequence(" - ")).Append(BA.ObjectToCharSequence(mostCurrent._starter._gettitlebyip(_deviceaddress))).PopAll().getObject()));
mostCurrent._lblheader.setGravity(Common.Gravity.CENTER);
if (Common.Not(mostCurrent._cmdadd.IsInitialized())) { 
// The event names "Add" and "Save" route clicks to _add_click and _save_click.
mostCurrent._cmdadd.Initialize(mostCurrent.activityBA,"Add");};
mostCurrent._xuiassets._stylebutton(mostCurrent.activityBA,mostCurrent._cmdadd);
mostCurrent._cmdadd.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Size(20).Append(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u062f")).PopAll().getObject()));
if (Common.Not(mostCurrent._cmdsave.IsInitialized())) { 
mostCurrent._cmdsave.Initialize(mostCurrent.activityBA,"Save");};
mostCurrent._xuiassets._applybuttonstyle(mostCurrent.activityBA,mostCurrent._cmdsave);
mostCurrent._cmdsave.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Size(20).Color(mostCurrent._xuiassets._colorgray).Append(BA.ObjectToCharSequence("\u0630\u062e\u06cc\u0631\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(mostCurrent._xuiassets._primarycolor).Append(BA.ObjectToCharSequence(Common.Chr(61452))).PopAll().getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_deviceconfig = "";
_devicetoken = "";
_deviceaddress = "";
_remotecodes = new List();
return "";
}
/**
 * Header at 10dip and add button at 60dip from the top; the save button sits 60dip above the
 * usable bottom.
 */
public static String  _layoutbuttons() throws Exception{
int _dw = 0;
int _dh = 0;
_dw = mostCurrent._activity.getWidth();
_dh = mostCurrent._activity.getHeight();
if (mostCurrent._xuiassets._sdkversion(mostCurrent.activityBA)==36) { 
_dh = _dh-Common.DipToCurrent(47);
 };
// Each view is detached before AddView, because Android refuses to add a view that already has a
// parent.
mostCurrent._lblheader.RemoveView();
mostCurrent._cmdadd.RemoveView();
mostCurrent._cmdsave.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblheader.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(10),_dw-Common.DipToCurrent(20),Common.DipToCurrent(30));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cmdadd.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(60),_dw-Common.DipToCurrent(20),Common.DipToCurrent(50));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cmdsave.getObject()),Common.DipToCurrent(10),_dh-Common.DipToCurrent(60),_dw-Common.DipToCurrent(20),Common.DipToCurrent(50));
_buildcodewidgets();
return "";
}
public static String  _buildcodewidgets() throws Exception{
int _ph = 0;
int _dw = 0;
int _dh = 0;
int _yy = 0;
int _x = 0;
xremotecodeview _v = null;
// Each widget is 220dip tall on a 230dip pitch, so 3 codes give an inner height of 690dip with
// widgets at 0, 230 and 460dip.
_ph = _remotecodes.getSize()*Common.DipToCurrent(230);
_dw = mostCurrent._activity.getWidth();
_dh = mostCurrent._activity.getHeight();
if (mostCurrent._xuiassets._sdkversion(mostCurrent.activityBA)==36) { 
_dh = _dh-Common.DipToCurrent(47);
 };
// A scroll view's inner height is fixed at Initialize, so the old one is emptied, detached and
// replaced by one sized for the current count.
if (mostCurrent._scroller.IsInitialized()) { 
mostCurrent._scroller.getPanel().RemoveAllViews();
mostCurrent._scroller.RemoveView();
mostCurrent._scroller = new ScrollViewWrapper();
mostCurrent._scroller.Initialize(mostCurrent.activityBA,_ph);
 }else {
mostCurrent._scroller.Initialize(mostCurrent.activityBA,_ph);
 };
// The list fills the space between the add button, which ends at 110dip, and the save button,
// leaving 200dip for both bands.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroller.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(120),_dw-Common.DipToCurrent(20),_dh-Common.DipToCurrent(200));
_yy = 0;
{
final int limit10 = _remotecodes.getSize()-1;
_x = 0 ;
for (;_x <= limit10 ;_x++ ) {
_v = new xremotecodeview();
// Each widget raises events with the prefix "Widget", reaching _widget_edit and _widget_remove. It
// receives the list's own code object.
_v._initialize(mostCurrent.activityBA,getObject(),"Widget",(starter._remcodes)(_remotecodes.Get(_x)));
mostCurrent._scroller.getPanel().AddView((android.view.View)(_v._getpanel().getObject()),Common.DipToCurrent(10),_yy,_dw-Common.DipToCurrent(20),Common.DipToCurrent(220));
_yy = _yy+Common.DipToCurrent(230);
_v._layoutpanel();
 }
};
return "";
}
public static void  _complete(int _res) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _save_click() throws Exception{
String _msg = "";
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._xuiassets._csbuilder.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a . . .")).PopAll().getObject()),true);
// The payload is "SYS_WI|" followed by the serialised list, sent together with the device address
// and token.
_msg = "SYS_WI|"+mostCurrent._xuiassets._remotecodestostring(mostCurrent.activityBA,_remotecodes);
Common.CallSubNew2(processBA,mostCurrent._starter.getObject(),"SetDeviceConfig",new String[]{_deviceaddress,_msg,_devicetoken});
return "";
}
public static String  _replacecode(starter._remcodes _code,starter._remcodes _newcode) throws Exception{
final int limit = _remotecodes.getSize()-1;
for (int _x = 0; _x <= limit; _x++) {
// An entry matches only when IP and all three F values equal the old code's. Only the first match
// is replaced; with no match, neither the list nor the screen changes.
if (((starter._remcodes)_remotecodes.Get(_x)).IP.equals(_code.IP) && ((starter._remcodes)_remotecodes.Get(_x)).F0.equals(_code.F0) && ((starter._remcodes)_remotecodes.Get(_x)).F1.equals(_code.F1) && ((starter._remcodes)_remotecodes.Get(_x)).F2.equals(_code.F2)) { 
_remotecodes.Set(_x,_newcode);
_buildcodewidgets();
break;
}
}
return "";
}
/**
 * Opens the editor in edit mode on the code object the widget was built from.
 */
public static String  _widget_edit(starter._remcodes _code) throws Exception{
_opencodeeditor(_code,true);
return "";
}
/**
 * Asks for confirmation before removing, then continues in ResumableSub_Widget_Remove.
 */
public static void  _widget_remove(starter._remcodes _code) throws Exception{
ResumableSub_Widget_Remove rsub = new ResumableSub_Widget_Remove(null,_code);
rsub.resume(processBA, null);
}
public static class ResumableSub_Widget_Remove extends BA.ResumableSub {
public ResumableSub_Widget_Remove(remotecodesactivity parent,starter._remcodes _code) {
this.parent = parent;
this._code = _code;
}
remotecodesactivity parent;
starter._remcodes _code;
CSBuilder _csb = null;
int _res = 0;
int _x = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_csb = new CSBuilder();
// Cancelable async box with positive and negative captions only; WaitFor on "msgbox_result"
// suspends until the user answers.
Common.Msgbox2Async(BA.ObjectToCharSequence(_csb.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u062f \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f")).PopAll().getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;

case 13:
this.state = 1;
_res = (Integer) result[0];
continue;

case 1:
this.state = 12;
// Any answer other than positive goes to state 12 and ends without changes.
if (_res==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 11;
this.step5 = 1;
this.limit5 = _remotecodes.getSize()-1;
_x = 0;
this.state = 14;
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
// Same four-field match as _replacecode.
if (((starter._remcodes)_remotecodes.Get(_x)).IP.equals(_code.IP) && ((starter._remcodes)_remotecodes.Get(_x)).F0.equals(_code.F0) && ((starter._remcodes)_remotecodes.Get(_x)).F1.equals(_code.F1) && ((starter._remcodes)_remotecodes.Get(_x)).F2.equals(_code.F2)) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
// Only the first matching entry is removed; state 11 then leaves the loop.
_remotecodes.RemoveAt(_x);
this.state = 11;
continue;

case 10:
this.state = 15;
continue;

case 11:
this.state = 12;
// Reached after a positive answer whether or not an entry was removed, so the list is redrawn in
// both cases.
_buildcodewidgets();
continue;

case 12:
this.state = -1;
continue;

case 14:
this.state = 11;
if ((step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5)) this.state = 6;
continue;

case 15:
this.state = 14;
_x = _x + step5;
continue;

default:
continue;
}
}
}
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Set before anything else so the static event methods see this instance.
mostCurrent = this;
// The process runtime is built once; later creations only finish an older, still-existing
// instance.
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "com.welsarix.trs", "com.welsarix.trs.remotecodesactivity");
processBA.loadHtSubs(this.getClass());
BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
}
else if (previousOne != null) {
Activity p = previousOne.get();
if (p != null && p != this) {
BA.LogInfo("Killing previous instance (remotecodesactivity).");
p.finish();
}
}
// Stays paused until afterFirstLayout has raised create and resume.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// no title bar
getWindow().requestFeature(1);
processBA.sharedProcessBA.activityBA = null;
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
// Layout size is unknown in onCreate, so WaitForLayout polls every 5ms once the starter service
// allows the activity to continue.
WaitForLayout wl = new WaitForLayout();
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
BA.handler.postDelayed(wl, 5);
}
static class WaitForLayout implements Runnable {
public void run() {
if (afterFirstLayout)
return;
if (mostCurrent == null)
return;

// Width 0 means layout has not happened yet, so it polls again in 5ms.
if (mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5);
return;
}
// The measured size is frozen into the layout params before events run, so views are placed
// against a fixed size.
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
private void afterFirstLayout() {
// A newer instance may have replaced this one while waiting for layout.
if (this != mostCurrent)
return;
activityBA = new BA(this, layout, processBA, "com.welsarix.trs", "com.welsarix.trs.remotecodesactivity");
processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
// View ids restart at 0 for each new activity runtime.
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
Msgbox.isDismissing = false;
if (BA.isShellModeRuntimeCheck(processBA)) {
if (isFirst)
processBA.raiseEvent2(null, true, "SHELL", false);
processBA.raiseEvent2(null, true, "CREATE", true, "com.welsarix.trs.remotecodesactivity", processBA, activityBA, _activity, Common.Density, mostCurrent);
_activity.reinitializeForShell(activityBA, "activity");
}
// Process globals are initialized first, then this activity's globals, then activity_create and
// activity_resume are raised.
initializeProcessGlobals();		
initializeGlobals();		
BA.LogInfo("** Activity (remotecodesactivity) Create " + (isFirst ? "(first time)" : "") + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
isFirst = false;
// activity_create may have started another instance, in which case resume is not raised here.
if (this != mostCurrent)
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (remotecodesactivity) Resume **");
processBA.raiseEvent(null, "activity_resume");
// Menu invalidation is called reflectively so the menu is rebuilt from menuItems.
if (Build.VERSION.SDK_INT >= 11) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
@Override
public void addMenuItem(B4AMenuItem item) {
// The list is created lazily on the first added item.
if (menuItems == null)
menuItems = new ArrayList<B4AMenuItem>();
menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
super.onCreateOptionsMenu(menu);
try{
// The home button is enabled only if an activity_actionbarhomeclick handler exists.
if (processBA.subExists("activity_actionbarhomeclick")) {
Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
getClass().getMethod("getActionBar").invoke(this), true);
}
} catch (Exception e) {
e.printStackTrace();
}
// A hook returning true takes over menu creation entirely.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
return true;
if (menuItems == null)
return false;
for (B4AMenuItem bmi : menuItems) {
MenuItem mi = menu.add(bmi.title);
if (bmi.drawable != null)
mi.setIcon(bmi.drawable);
if (Build.VERSION.SDK_INT >= 11) {
try {
if (bmi.addToBar) {
// Flag 1 asks for the item to be shown in the action bar if there is room.
MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
}
} catch (Exception e) {
e.printStackTrace();
}
}
// Each item raises "<eventname>_click" with the lower-cased event name.
mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
}
return true;
}   
@Override
 public boolean onOptionsItemSelected(MenuItem item) {
// The id of the action bar home button; it is routed to activity_actionbarhomeclick.
if (item.getItemId() == 16908332) {
processBA.raiseEvent(null, "activity_actionbarhomeclick");
return true;
}
else
return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
super.onPrepareOptionsMenu(menu);
processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
return true;
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
private final String eventName;
public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}
public boolean onMenuItemClick(MenuItem item) {
processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}}
@Override
 protected void onStart() {
super.onStart();
processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
super.onStop();
processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
super.onWindowFocusChanged(hasFocus);
if (processBA.subExists("activity_windowfocuschanged"))
processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

	public static Class<?> getObject() {
		return remotecodesactivity.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above the back key is handled later on the handler and reported as
			// consumed at once, so the default back action never runs directly.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys are handled synchronously; the key falls through to the default
				// handling only if the event returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result (no handler ran) or true counts as handled. False with the back key
			// finishes the activity.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the current one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause can arrive before afterFirstLayout has created _activity; then there is nothing to
        // report.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (remotecodesactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (remotecodesactivity) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the event is still raised but the runtime stays active and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so onCreate can finish it if a new
        // instance appears.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after the current callback
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if another instance became current before the posted message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (remotecodesactivity) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to the runtime first; the hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Raises one event per permission; a grant result of 0 is PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals reflectively; any failure there is rethrown
            // unchecked and stops activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
