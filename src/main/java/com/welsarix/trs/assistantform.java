/*
 * Builds and drives a form for creating or editing a voice assistant entry: a name, a list of
 * keyword rows in scroller1, and a list of checkable action rows in scroller2. Scroller2 gets one
 * row per automation, three per SID or TUB device and fourteen per EHS device from starter's
 * equipment list. Callers run _initialize with a callback target and event name, then
 * _rebuildlayout to place the views and fill the action rows, and optionally _loadtoedit to
 * prefill an existing entry. Keyword rows are placed from the view count, so removing one rebuilds
 * the whole list. Saving reads state back from the views themselves, taking label text as keywords
 * and the tags of ticked checkboxes as actions, then stores the map through starter and fires
 * eventname_Refresh on the callback target.
 */
package com.welsarix.trs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class assistantform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance to initialise fills it by
     * reflection and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Creates this instance's BA only once, so a repeated call keeps the existing one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.assistantform");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which resets every form field before _initialize
        // assigns the callback and loads the layout.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.welsarix.trs.assistantform.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Root panel the layout is loaded into; _getpanel hands it to the host to place.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mainmodule = null;
/**
 * Target and event prefix used to raise <eventname>_Refresh after a successful save.
 */
public Object _callbacktarget = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltarget = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcommand = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdaddcommand = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsave = null;
/**
 * Holds keyword rows of two views each, a remove button and then a label.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller1 = null;
/**
 * Holds action rows of a label and a checkbox each; the checkbox tags are the values that get
 * stored.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller2 = null;
/**
 * Name the entry had when loaded, passed to the update call because the name field may have been
 * changed since.
 */
public String _oldname = "";
/**
 * Set by _loadtoedit; switches saving from add to update and skips the duplicate-name check.
 */
public boolean _editmode = false;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _mainactivity = null;
public com.welsarix.trs.starter _starter = null;
public com.welsarix.trs.kepservice _kepservice = null;
public com.welsarix.trs.xuiassets _xuiassets = null;
public com.welsarix.trs.settingsactivity _settingsactivity = null;
public com.welsarix.trs.wizardactivity _wizardactivity = null;
public com.welsarix.trs.remotecodesactivity _remotecodesactivity = null;
public com.welsarix.trs.ehsadminactivity _ehsadminactivity = null;
public com.welsarix.trs.ehsusersactivity _ehsusersactivity = null;
public com.welsarix.trs.xcipher _xcipher = null;
public com.welsarix.trs.xuiviewsutils _xuiviewsutils = null;

/**
 * Appends one keyword row below the existing ones: the remove button at x 10 dip, and the label
 * from x 70 dip to 10 dip short of the scroller's right edge, both 50 dip tall. The inner panel
 * grows by 60 dip per row so the scroller can reach the new row. Example: with two rows present
 * there are four views, so the new row goes at 10 + 2*60 = 130 dip.
 */
public String  _addkeyword(String _keyword) throws Exception{
LabelWrapper __labline = new LabelWrapper();
__labline.Initialize(ba,"");
__labline.setTypeface(xuiassets._apptypeface.getObject());
__labline.setEllipsize("END");
__labline.setGravity(Gravity.CENTER);
__labline.setText(BA.ObjectToCharSequence(_keyword));
__labline.setTextSize(20.0F);
ButtonWrapper __cmdrem = new ButtonWrapper();
// This event name routes the button's clicks to _removecmd_click.
__cmdrem.Initialize(ba,"removeCMD");
xuiassets._styleborderbutton(ba,__cmdrem);
__cmdrem.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Color(Colors.Red)
        .Typeface(TypefaceWrapper.getFONTAWESOME())
        .Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61460)))).PopAll().getObject()));
// the remove button keeps a reference to its keyword label
__cmdrem.setTag(__labline.getObject());
// Read before either view is added, because the top is derived from the current view count.
int _top = _nextkeywordtop();
_scroller1.getPanel().AddView(__cmdrem.getObject(),Common.DipToCurrent(10),_top,Common.DipToCurrent(50),Common.DipToCurrent(50));
_scroller1.getPanel().AddView(__labline.getObject(),Common.DipToCurrent(70),_top,_scroller1.getWidth()-Common.DipToCurrent(80),Common.DipToCurrent(50));
_scroller1.getPanel().setHeight(_scroller1.getPanel().getHeight()+Common.DipToCurrent(60));
return "";
}
/**
 * Adds fourteen action rows for a device starting at the given top and returns the top for the
 * next row. Each title suffix is paired with the command at the same index, so the two arrays must
 * keep the same length and order.
 */
public int  _addehsactions(starter._motor_t _motor,int _top) throws Exception{
String[] _titles = new String[]{
        " - \u0627\u0645\u0646\u06cc\u062a \u0641\u0639\u0627\u0644",
        " - \u0627\u0645\u0646\u06cc\u062a \u063a\u06cc\u0631\u0641\u0639\u0627\u0644",
        " - \u0622\u0698\u06cc\u0631 \u0631\u0648\u0634\u0646",
        " - \u0622\u0698\u06cc\u0631 \u062e\u0627\u0645\u0648\u0634",
        " - \u062a\u062d\u0631\u06cc\u06a9 \u0622\u0698\u06cc\u0631",
        " - \u0632\u0646\u06af \u0631\u0648\u0634\u0646",
        " - \u0632\u0646\u06af \u062e\u0627\u0645\u0648\u0634",
        " - \u062a\u062d\u0631\u06cc\u06a9 \u0632\u0646\u06af",
        " - \u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u0631\u0648\u0634\u0646",
        " - \u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062e\u0627\u0645\u0648\u0634",
        " - \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9",
        " - \u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u0631\u0648\u0634\u0646",
        " - \u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062e\u0627\u0645\u0648\u0634",
        " - \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u062f\u0648"};
String[] _commands = new String[]{"start","stop","siren1","siren0","siren|500","ding1","ding0","ding|500",
        "out11","out10","out1|500","out21","out20","out2|500"};
// Rows are built first and placed afterwards; each row is {checkbox, label}.
Object[][] _rows = new Object[_titles.length][];
for (int _i = 0; _i < _titles.length; _i++) {
_rows[_i] = _createtargetrow(_motor.Title+_titles[_i],false,_commands[_i],_motor);
}
for (Object[] _row : _rows) {
// The label spans from x 10 dip to 50 dip short of the right edge, and the checkbox takes the last
// 40 dip, 30 wide. Each row advances the top by 60 dip, so fourteen rows advance it by 840 dip.
_scroller2.getPanel().AddView((View) _row[1],Common.DipToCurrent(10),_top,_scroller2.getWidth()-Common.DipToCurrent(50),Common.DipToCurrent(50));
_scroller2.getPanel().AddView((View) _row[0],_scroller2.getWidth()-Common.DipToCurrent(40),_top,Common.DipToCurrent(30),Common.DipToCurrent(50));
_top = _top+Common.DipToCurrent(60);
}
return _top;
}
/**
 * Adds the three UP, STOP and DOWN rows for a motor and returns the next free top.
 */
public int  _addmotoractions(starter._motor_t _motor,int _top) throws Exception{
String[] _titles = new String[]{
        " - \u0628\u0627\u0644\u0627",
        " - \u062a\u0648\u0642\u0641",
        " - \u067e\u0627\u06cc\u06cc\u0646"};
// Index-matched with _titles. These strings become CMD in each row's tag and are what
// _istargetselected compares when it re-ticks saved actions.
String[] _commands = new String[]{"UP","STOP","DOWN"};
Object[][] _rows = new Object[_titles.length][];
for (int _i = 0; _i < _titles.length; _i++) {
_rows[_i] = _createtargetrow(_motor.Title+_titles[_i],false,_commands[_i],_motor);
}
for (Object[] _row : _rows) {
_scroller2.getPanel().AddView((View) _row[1],Common.DipToCurrent(10),_top,_scroller2.getWidth()-Common.DipToCurrent(50),Common.DipToCurrent(50));
_scroller2.getPanel().AddView((View) _row[0],_scroller2.getWidth()-Common.DipToCurrent(40),_top,Common.DipToCurrent(30),Common.DipToCurrent(50));
_top = _top+Common.DipToCurrent(60);
}
return _top;
}
/**
 * Resets every view field to a new, uninitialised wrapper and clears the edit state;
 * innerInitialize runs it before anything else.
 */
public String  _class_globals() throws Exception{
_mainmodule = new anywheresoftware.b4a.objects.PanelWrapper();
_callbacktarget = new Object();
_eventname = "";
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltarget = new anywheresoftware.b4a.objects.LabelWrapper();
_txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
_txtcommand = new anywheresoftware.b4a.objects.EditTextWrapper();
_cmdaddcommand = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_scroller1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scroller2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_oldname = "";
_editmode = false;
return "";
}
/**
 * Adds the typed keyword as a new row. An empty field is ignored, and an existing identical label
 * brings up a message box instead, keeping the text in the field. The comparison is exact, so
 * keywords that differ only in case or spacing are both accepted.
 */
public String  _cmdaddcommand_click() throws Exception{
if (_txtcommand.getText().length()>0) {
String _command = _txtcommand.getText();
if (_keywordexists(_command)) {
Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
        .Typeface(xuiassets._apptypeface.getObject())
        .Append(BA.ObjectToCharSequence("\u06a9\u0644\u06cc\u062f \u0648\u0627\u0698\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0645\u062c\u0627\u0632 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f"))
        .PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
}else {
_addkeyword(_command);
// Cleared only after a successful add.
_txtcommand.setText(BA.ObjectToCharSequence(""));
}
}
return "";
}
/**
 * Checks run in order: an empty name refocuses the name field, and a name starter already knows is
 * refused unless editing. At least one keyword and one ticked action are then required. Each
 * failure returns without storing anything.
 */
public String  _cmdsave_click() throws Exception{
if (_txtname.getText().length()<=0) {
_txtname.RequestFocus();
return "";
}
if (starter._voiceassistantexists(_txtname.getText()) && Common.Not(_editmode)) {
Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
        .Typeface(xuiassets._apptypeface.getObject())
        .Append(BA.ObjectToCharSequence("\u06cc\u06a9 \u0641\u0631\u0645\u0627\u0646 \u0635\u0648\u062a\u06cc \u0628\u0627 \u0647\u0645\u06cc\u0646 \u0646\u0627\u0645 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a\n\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0627\u0645 \u062f\u06cc\u06af\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f."))
        .PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
return "";
}
List _thecommands = new List();
List _selectedactions = new List();
_thecommands.Initialize();
_selectedactions.Initialize();
BA.IterableList _keywordviews = _scroller1.getPanel().GetAllViewsRecursive();
int _keywordcount = _keywordviews.getSize();
for (int _i = 0; _i < _keywordcount; _i++) {
ConcreteViewWrapper _myview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _keywordviews.Get(_i));
if (Common.GetType(_myview.getObject()).equals("android.widget.TextView")) {
_thecommands.Add(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _myview.getObject())).getText());
}
}
BA.IterableList _targetviews = _scroller2.getPanel().GetAllViewsRecursive();
int _targetcount = _targetviews.getSize();
for (int _i = 0; _i < _targetcount; _i++) {
ConcreteViewWrapper _myview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _targetviews.Get(_i));
// Only ticked checkboxes count, and their tag arrays from _createtargetrow are stored as they are
// as the action values.
if (Common.GetType(_myview.getObject()).equals("android.widget.CheckBox")) {
CompoundButtonWrapper.CheckBoxWrapper _thecheckbox = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),(CheckBox) _myview.getObject());
if (_thecheckbox.getChecked()) {
_selectedactions.Add(_thecheckbox.getTag());
}
}
}
if (_thecommands.getSize()<=0) {
Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
        .Typeface(xuiassets._apptypeface.getObject())
        .Append(BA.ObjectToCharSequence("\u0647\u06cc\u062c \u06a9\u0644\u06cc\u062f \u0648\u0627\u0698\u0647 \u0627\u06cc \u062a\u0639\u0631\u06cc\u0641 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f."))
        .PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
return "";
}
if (_selectedactions.getSize()<=0) {
Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
        .Typeface(xuiassets._apptypeface.getObject())
        .Append(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0639\u0645\u0644\u06a9\u0631\u062f\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."))
        .PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
return "";
}
// Keys and Commands hold the underlying java lists, in on-screen order.
Map _assistant = Common.createMap(new Object[]{"Name",_txtname.getText(),"Keys",_thecommands.getObject(),"Commands",_selectedactions.getObject()});
if (_editmode) {
// Passes the name loaded for editing, not the field text, so a renamed entry is still addressed by
// its original name.
starter._updatevoiceassistant(_oldname,_assistant);
}else {
starter._addvoiceassistant(_assistant);
}
// The refresh callback is optional and is called only when the target defines a sub with that
// name.
if (Common.SubExists(ba,_callbacktarget,_eventname+"_Refresh")) {
Common.CallSubNew(ba,_callbacktarget,_eventname+"_Refresh");
}
Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
        .Typeface(xuiassets._apptypeface.getObject())
        .Append(BA.ObjectToCharSequence("\u0641\u0631\u0645\u0627\u0646 \u0635\u0648\u062a\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f."))
        .PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
return "";
}
/**
 * Scans the keyword panel's labels for exact text equality, skipping buttons with the same exact
 * type check as _cmdsave_click. An empty panel gives false.
 */
public boolean  _keywordexists(String _keyword) throws Exception{
BA.IterableList _views = _scroller1.getPanel().GetAllViewsRecursive();
int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _views.Get(_i));
if (Common.GetType(_view.getObject()).equals("android.widget.TextView")) {
if (((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _view.getObject())).getText().equals(_keyword)) {
return true;
}
}
}
return false;
}
/**
 * Repacks the keyword list from the labels still present. It collects their texts, removes every
 * view, resets the panel height to zero and re-adds each text through _addkeyword. This is needed
 * because _nextkeywordtop works from the view count, not real positions. Example: after removing
 * the first of rows at 10, 70 and 130 dip, four views remain, so the next row would land on the
 * one at 130.
 */
public String  _removeghostviews() throws Exception{
List __thelist = new List();
__thelist.Initialize();
BA.IterableList group0 = _scroller1.getPanel().GetAllViewsRecursive();
int groupLen0 = group0.getSize();
for (int index0 = 0; index0 < groupLen0; index0++) {
ConcreteViewWrapper __view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) group0.Get(index0));
if (Common.GetType(__view.getObject()).equals("android.widget.TextView")) {
__thelist.Add(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) __view.getObject())).getText());
}
}
// The texts must be collected before this call, since it discards the labels.
_scroller1.getPanel().RemoveAllViews();
_scroller1.getPanel().setHeight(0);
int limit10 = __thelist.getSize()-1;
for (int index10 = 0; index10 <= limit10; index10++) {
_addkeyword(BA.ObjectToString(__thelist.Get(index10)));
}
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return _mainmodule;
}
/**
 * Gives the top for the next keyword row as 10 dip plus 60 dip per existing row. Example: six
 * views are three rows, _lastrow is 6/2-1 = 2, the loop runs three times and the result is 190
 * dip.
 */
public int  _nextkeywordtop() throws Exception{
int _top = Common.DipToCurrent(10);
// An empty panel puts the first row at 10 dip.
if (_scroller1.getPanel().getNumberOfViews()<=0) {
return Common.DipToCurrent(10);
}
// each keyword row consists of two views: the remove button and the label
double _views = _scroller1.getPanel().getNumberOfViews();
int _lastrow = (int) (_views/2.0-1.0);
for (int _i = 0; _i <= _lastrow; _i++) {
_top += Common.DipToCurrent(60);
}
return _top;
}
/**
 * Prefills the form from a stored entry's Name, Keys and Commands. It ticks only checkboxes
 * already in scroller2, so _rebuildlayout must have filled the action rows first. Keywords are
 * appended after any rows already present.
 */
public String  _loadtoedit(Map _assistant) throws Exception{
// Set first so that a later save updates the entry instead of adding a new one.
_editmode = true;
_oldname = BA.ObjectToString(_assistant.Get("Name"));
_txtname.setText(BA.ObjectToCharSequence(_oldname));
List _keys = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _assistant.Get("Keys"));
List _commands = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _assistant.Get("Commands"));
int _lastkey = _keys.getSize()-1;
for (int _i = 0; _i <= _lastkey; _i++) {
_addkeyword(BA.ObjectToString(_keys.Get(_i)));
}
BA.IterableList group6 = _scroller2.getPanel().GetAllViewsRecursive();
int groupLen6 = group6.getSize();
for (int index6 = 0; index6 < groupLen6; index6++) {
ConcreteViewWrapper _myview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) group6.Get(index6));
if (Common.GetType(_myview.getObject()).equals("android.widget.CheckBox")) {
CompoundButtonWrapper.CheckBoxWrapper _thecheckbox = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),(CheckBox) _myview.getObject());
// A row is ticked when _istargetselected finds a saved tag with the same flag and title, plus the
// same command for device rows.
if (_istargetselected(_thecheckbox.getTag(),_commands)) {
_thecheckbox.setChecked(true);
}
}
}
return "";
}
/**
 * Must be called before any other method: it sets up the BA and fields, stores the refresh
 * callback and loads the layout into the root panel.
 */
public String  _initialize(BA _ba,Object _callback,String _event) throws Exception{
innerInitialize(_ba);
_callbacktarget = _callback;
_eventname = _event;
_mainmodule.Initialize(ba,"");
_mainmodule.LoadLayout("assistantForm",ba);
return "";
}
/**
 * Builds one action row and returns it as {checkbox, label}. The checkbox tag is the stored action
 * value: {true, title} for automations, or {false, title, command record} for devices. The command
 * record copies IP, Safe, Key and Serial from the device and takes the given command. _motor is
 * read only on the device branch, so automation rows can pass null.
 */
public Object[]  _createtargetrow(String _title,boolean _isautomation,String _command,starter._motor_t _motor) throws Exception{
Object[] _row = new Object[2];
for (int _i = 0; _i < 2; _i++) {
_row[_i] = new Object();
}
LabelWrapper __labline = new LabelWrapper();
// This event name routes label clicks to _targetlabel_click, so tapping the title toggles the
// checkbox.
__labline.Initialize(ba,"targetLabel");
__labline.setTypeface(xuiassets._apptypeface.getObject());
__labline.setGravity(Gravity.CENTER);
__labline.setEllipsize("END");
__labline.setText(BA.ObjectToCharSequence(_title));
__labline.setTextSize(20.0F);
CompoundButtonWrapper.CheckBoxWrapper __thecheckbox = new CompoundButtonWrapper.CheckBoxWrapper();
__thecheckbox.Initialize(ba,"");
// tag layout: {isAutomation, title} or {isAutomation, title, device command}
if (Common.Not(_isautomation)) {
starter._motor_cmd_t _motorcmd = new starter._motor_cmd_t();
_motorcmd.Initialize();
_motorcmd.CMD = _command;
_motorcmd.IP = _motor.IP;
_motorcmd.Safe = _motor.Safe;
_motorcmd.Key = _motor.Key;
_motorcmd.Serial = _motor.Serial;
__thecheckbox.setTag(new Object[]{false,_title,_motorcmd});
}else {
__thecheckbox.setTag(new Object[]{true,_title});
}
// The label points at its checkbox so that _targetlabel_click can reach it from the sender.
__labline.setTag(__thecheckbox.getObject());
_row[0] = __thecheckbox.getObject();
_row[1] = __labline.getObject();
return _row;
}
/**
 * Reloads the layout and positions every view from the root panel's current width and height, then
 * restyles the views and refills scroller2 with action rows. Automations come first, then each
 * device's rows in equipment order. Loading the layout again replaces the scrollers, so keyword
 * rows added earlier are not carried over.
 */
public String  _rebuildlayout() throws Exception{
_mainmodule.RemoveAllViews();
_mainmodule.LoadLayout("assistantForm",ba);
int _mw = _mainmodule.getWidth();
int _mh = _mainmodule.getHeight();
_lblname.setLeft(Common.DipToCurrent(10));
_lblname.setTop(Common.DipToCurrent(10));
_lblname.setWidth(_mw-Common.DipToCurrent(20));
_lblname.setHeight(Common.DipToCurrent(30));
_txtname.setLeft(Common.DipToCurrent(10));
_txtname.setTop(Common.DipToCurrent(50));
_txtname.setWidth(_mw-Common.DipToCurrent(20));
_txtname.setHeight(Common.DipToCurrent(50));
_txtcommand.setLeft(Common.DipToCurrent(70));
_txtcommand.setTop(Common.DipToCurrent(110));
_txtcommand.setWidth(_mw-Common.DipToCurrent(80));
_txtcommand.setHeight(Common.DipToCurrent(50));
_cmdaddcommand.setLeft(Common.DipToCurrent(10));
_cmdaddcommand.setTop(Common.DipToCurrent(110));
_cmdaddcommand.setWidth(Common.DipToCurrent(50));
_cmdaddcommand.setHeight(Common.DipToCurrent(50));
// Space left for the two lists after the 160 dip header and the 60 dip save row. Example for an
// 800 dip panel: _fh is 580, scroller1 runs from 160 and is 280 tall, the target label starts at
// 440, and scroller2 spans 480 to 740. The save button starts at 740, and in general scroller2
// ends where the save button begins, up to rounding.
int _fh = _mh-Common.DipToCurrent(220);
_scroller1.setLeft(Common.DipToCurrent(10));
_scroller1.setTop(Common.DipToCurrent(160));
_scroller1.setWidth(_mw-Common.DipToCurrent(20));
_scroller1.setHeight((int) (_fh/2.0-Common.DipToCurrent(10)));
_lbltarget.setLeft(Common.DipToCurrent(10));
_lbltarget.setTop(_scroller1.getTop()+_scroller1.getHeight());
_lbltarget.setWidth(_mw-Common.DipToCurrent(20));
_lbltarget.setHeight(Common.DipToCurrent(30));
_scroller2.setLeft(Common.DipToCurrent(10));
_scroller2.setTop(_lbltarget.getTop()+Common.DipToCurrent(40));
_scroller2.setWidth(_mw-Common.DipToCurrent(20));
_scroller2.setHeight(_scroller1.getHeight()-Common.DipToCurrent(20));
_cmdsave.setLeft(Common.DipToCurrent(10));
_cmdsave.setTop(_mh-Common.DipToCurrent(60));
_cmdsave.setWidth(_mw-Common.DipToCurrent(20));
_cmdsave.setHeight(Common.DipToCurrent(50));
_lblname.setTypeface(xuiassets._apptypeface.getObject());
_lblname.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
_lblname.setEllipsize("END");
_lblname.setText(BA.ObjectToCharSequence("\u0639\u0646\u0648\u0627\u0646 :"));
xuiassets._styleinputfield(ba,_txtname);
_txtname.setGravity(Gravity.CENTER);
_txtname.setHint("\u0639\u0646\u0648\u0627\u0646 \u062f\u0633\u062a\u06cc\u0627\u0631");
xuiassets._styleinputfield(ba,_txtcommand);
_txtcommand.setGravity(Gravity.CENTER);
_txtcommand.setHint("\u06a9\u0644\u06cc\u062f \u0648\u0627\u0698\u0647 \u062d\u0633\u0627\u0633");
_lbltarget.setTypeface(xuiassets._apptypeface.getObject());
_lbltarget.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
_lbltarget.setEllipsize("END");
_lbltarget.setText(BA.ObjectToCharSequence("\u0639\u0645\u0644\u06a9\u0631\u062f \u0647\u0627 :"));
// Inner panels start at zero height: scroller1 grows per keyword row and scroller2 is sized below.
_scroller1.getPanel().setHeight(0);
_scroller2.getPanel().setHeight(0);
xuiassets._styleborderbutton(ba,_cmdaddcommand);
_cmdaddcommand.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Color(xuiassets._backcolor)
        .Typeface(TypefaceWrapper.getFONTAWESOME())
        .Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61543)))).PopAll().getObject()));
xuiassets._applybuttonstyle(ba,_cmdsave);
CSBuilder _savetext = xuiassets._csbuilder.Initialize().Color(xuiassets._colorgray)
        .Typeface(xuiassets._apptypeface.getObject())
        .Append(BA.ObjectToCharSequence("\u062b\u0628\u062a ")).Pop();
_cmdsave.setText(BA.ObjectToCharSequence(_savetext.Typeface(TypefaceWrapper.getFONTAWESOME())
        .Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61639)))).PopAll().getObject()));
// Counts devices by type so scroller2 can be sized before any row is added.
int _lastequipment = starter._client_equipments.getSize()-1;
int _motor_cnt = 0;
int _ehs_cnt = 0;
for (int _i = 0; _i <= _lastequipment; _i++) {
starter._motor_t _motor = (starter._motor_t) starter._client_equipments.Get(_i);
if (_motor.DevType.equals("SID") || _motor.DevType.equals("TUB")) {
_motor_cnt++;
}
if (_motor.DevType.equals("EHS")) {
_ehs_cnt++;
}
}
// motors get 3 action rows, EHS devices 14, automations one each
int _panelheight = (_motor_cnt*3+_ehs_cnt*14+starter._client_automation.getSize())*Common.DipToCurrent(60);
// Example: two motors, one EHS device and three automations give (6 + 14 + 3) * 60 = 1380 dip, and
// with rows starting at 10 dip and 50 dip tall the last one ends at exactly 1380. The type tests
// here must match those in the placement loop, or the height and the rows drift apart.
_scroller2.getPanel().setHeight(_panelheight);
List _automations = starter._client_automation;
List _equipments = starter._client_equipments;
int _top = Common.DipToCurrent(10);
int _lastautomation = _automations.getSize()-1;
for (int _i = 0; _i <= _lastautomation; _i++) {
// Automation rows take their title from the automation map's Name and carry no device.
Object[] _row = _createtargetrow(BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _automations.Get(_i))).Get("Name")),true,"",(starter._motor_t) Common.Null);
_scroller2.getPanel().AddView((View) _row[1],Common.DipToCurrent(10),_top,_scroller2.getWidth()-Common.DipToCurrent(50),Common.DipToCurrent(50));
_scroller2.getPanel().AddView((View) _row[0],_scroller2.getWidth()-Common.DipToCurrent(40),_top,Common.DipToCurrent(30),Common.DipToCurrent(50));
_top += Common.DipToCurrent(60);
}
int _lastdevice = _equipments.getSize()-1;
for (int _i = 0; _i <= _lastdevice; _i++) {
starter._motor_t _motor = (starter._motor_t) _equipments.Get(_i);
if (_motor.DevType.equals("SID") || _motor.DevType.equals("TUB")) {
// Each helper returns the next free top, which carries the running position through all devices.
_top = _addmotoractions(_motor,_top);
}
if (_motor.DevType.equals("EHS")) {
_top = _addehsactions(_motor,_top);
}
}
return "";
}
/**
 * Removes the clicked button's row: the label is found through the button's tag, both views are
 * dropped, and _removeghostviews repacks the remaining rows.
 */
public String  _removecmd_click() throws Exception{
ButtonWrapper __btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button) Common.Sender(ba));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) __btn.getTag())).RemoveView();
__btn.RemoveView();
_removeghostviews();
return "";
}
/**
 * Matches a checkbox tag against the saved action tags by the automation flag and the title.
 * Automation tags match on those two alone. Device tags also need the row's own command to be the
 * saved command, for the motors' UP, STOP and DOWN rows and the EHS rows alike.
 */
public boolean  _istargetselected(Object _target,List _selected) throws Exception{
// An empty saved list gives false. Titles include the device title or automation name, so a row
// whose device or automation was renamed no longer matches its saved tag.
int _last = _selected.getSize()-1;
for (int _i = 0; _i <= _last; _i++) {
Object[] _targettag = (Object[]) _target;
Object[] _selectedtag = (Object[]) _selected.Get(_i);
// Element 0 is the Boolean flag and element 1 the title, as built by _createtargetrow; both
// compare with equals.
if (_targettag[0].equals(_selectedtag[0]) && _targettag[1].equals(_selectedtag[1])) {
if (!BA.ObjectToBoolean(_selectedtag[0])) {
// The row's command against the saved one: the EHS titles hold none of the motors' up, down and
// stop words, so a match on those words alone never re-ticked an EHS action.
if (!((starter._motor_cmd_t) _targettag[2]).CMD.equals(((starter._motor_cmd_t) _selectedtag[2]).CMD)) {
// A device tag with the same title but a different command lets the search go on through the rest
// of the list.
continue;
}
}
return true;
}
}
return false;
}
/**
 * Flips the checkbox that the clicked label's tag points to.
 */
public String  _targetlabel_click() throws Exception{
LabelWrapper __labline = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) Common.Sender(ba));
CompoundButtonWrapper.CheckBoxWrapper __thecheckbox = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),(CheckBox) __labline.getTag());
if (__thecheckbox.getChecked()) {
__thecheckbox.setChecked(false);
}else {
__thecheckbox.setChecked(true);
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
