/*
 * Wraps one motor control as a panel with a title, a status/elapsed-time label and down, stop and
 * up buttons, and turns button presses into motor command records passed to the owner's
 * "<eventName>_Request" sub. Call _initialize first: it binds the BA runtime, stores the callback
 * target and builds every view. Then call _layoutbuttons once the panel has a real width. The
 * owner pushes state in through the setters and _setmotorstate, which also drives a one-second
 * XTimer that shows elapsed minutes and seconds. The UP and DOWN presses and the STOP long press
 * run as ResumableSub state machines, so they can wait on an async confirmation dialog without
 * blocking.
 */
package com.welsarix.trs;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the runtime can route sub calls to this instance; callSub below
 * resolves none itself.
 */
public class xmotor extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the name-to-Method table is loaded by the first instance and reused by all later
     * instances of this class.
     */
    private static HashMap<String, Method> htSubs;

	/**
	 * The ba null check makes repeated calls reuse the existing BA. The class globals are then
	 * reset on every call, so anything assigned before this runs is lost.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xmotor");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
        // In shell mode _class_globals is invoked by reflection; otherwise the runtime raises the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.welsarix.trs.xmotor.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Target module for the "<eventName>_Request" callbacks; a command is delivered only if that
	 * sub exists on it.
	 */
	public Object callbackModule = null;
public String eventName = "";
public anywheresoftware.b4a.objects.PanelWrapper panel = null;
public anywheresoftware.b4a.objects.ButtonWrapper upButton = null;
public anywheresoftware.b4a.objects.ButtonWrapper downButton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdstop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public String ip = "";
public String serial = "";
public String titleText = "";
/**
 * Direction flag consulted when building commands and choosing the arrow glyph; it is set by the
 * owner, not by the clicks here.
 */
public boolean isUp = false;
public anywheresoftware.b4a.objects.ButtonWrapper activeRowButton = null;
public boolean isCompact = false;
public anywheresoftware.b4a.objects.LabelWrapper timerLabel = null;
/**
 * Only stored, plus the panel and title recoloring done in _setisstopping.
 */
public boolean isStopping = false;
/**
 * Gate for starting the elapsed-time timer in _setmotorstate; STOP clears it only when it is true.
 */
public boolean timerRunning = false;
/**
 * A Timer counts as started when IsInitialized is true; STOP swaps in a new uninitialized Timer so
 * the next run can start it again.
 */
public anywheresoftware.b4a.objects.Timer timer = null;
/**
 * Seconds shown on the label; _xtimer_tick wraps it from 60 back to 0 and carries the minute into
 * minuteCounter.
 */
public int secondCounter = 0;
public int minuteCounter = 0;
public b4a.example.dateutils dateUtils = null;
public com.welsarix.trs.main mainModule = null;
public com.welsarix.trs.starter starterModule = null;
public com.welsarix.trs.kepservice kepService = null;
public com.welsarix.trs.xuiassets xuiAssets = null;
public com.welsarix.trs.settingsactivity settingsActivity = null;
public com.welsarix.trs.wizardactivity wizardActivity = null;
public com.welsarix.trs.remotecodesactivity remoteCodesActivity = null;
public com.welsarix.trs.ehsadminactivity ehsAdminActivity = null;
public com.welsarix.trs.ehsusersactivity ehsUsersActivity = null;
public com.welsarix.trs.xcipher xCipher = null;
public com.welsarix.trs.xuiviewsutils xuiViewsUtils = null;
/**
 * Resets every field to a fresh wrapper or default, including callbackModule and eventName, which
 * is why _initialize assigns those only after innerInitialize.
 */
public String  _class_globals() throws Exception{
callbackModule = new Object();
eventName = "";
panel = new anywheresoftware.b4a.objects.PanelWrapper();
upButton = new anywheresoftware.b4a.objects.ButtonWrapper();
downButton = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdstop = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
ip = "";
serial = "";
titleText = "";
isUp = false;
activeRowButton = new anywheresoftware.b4a.objects.ButtonWrapper();
isCompact = false;
timerLabel = new anywheresoftware.b4a.objects.LabelWrapper();
isStopping = false;
timerRunning = false;
timer = new anywheresoftware.b4a.objects.Timer();
secondCounter = 0;
minuteCounter = 0;
return "";
}
/**
 * Starts a new state machine on each click and runs it until its first wait or its end.
 */
public void  _down_click() throws Exception{
new ResumableSub_DOWN_Click(this).resume(ba, null);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return panel;
}
public boolean  _getiscompact() throws Exception{
return isCompact;
}
public String  _getip() throws Exception{
return ip;
}
public boolean  _getisstopping() throws Exception{
return isStopping;
}
public boolean  _getisup() throws Exception{
return isUp;
}
public String  _getserial() throws Exception{
return serial;
}
public String  _gettitletext() throws Exception{
return titleText;
}
/**
 * Sends "UP" when isUp is true and "DOWN" otherwise. The two ifs test opposite conditions, so
 * exactly one assigns CMD.
 */
public String  _sendcommand() throws Exception{
com.welsarix.trs.starter._motor_cmd_t _c = new com.welsarix.trs.starter._motor_cmd_t();
_c.Initialize();
if (isUp) {
_c.CMD = "UP";
}
if (Common.Not(isUp)) {
_c.CMD = "DOWN";
}
_c.IP = ip;
_c.Serial = serial;
// equipment addressed by a non-IPv4 id gets the id as command prefix
if (starter._hasequipmentip(_c.IP) && Common.Not(xuiassets._isipv4format(ba, _c.IP))) {
// For example, an ip of "R12" that passes both checks turns "DOWN" into "R12:DOWN"; plain IPv4
// addresses keep the bare command.
_c.CMD = _c.IP + ":" + _c.CMD;
}
// If the owner lacks the "<eventName>_Request" sub, the command is silently dropped; nothing is
// thrown and nothing is queued.
if (Common.SubExists(ba, callbackModule, eventName + "_Request")) {
Common.CallSubNew2(ba, callbackModule, eventName + "_Request", _c);
}
return "";
}
/**
 * Mirror of _sendcommand with the mapping inverted: isUp true sends "DOWN", false sends "UP".
 * Prefixing and delivery are identical.
 */
public String  _sendoppositecommand() throws Exception{
com.welsarix.trs.starter._motor_cmd_t _c = new com.welsarix.trs.starter._motor_cmd_t();
_c.Initialize();
if (isUp) {
_c.CMD = "DOWN";
}
if (Common.Not(isUp)) {
_c.CMD = "UP";
}
_c.IP = ip;
_c.Serial = serial;
if (starter._hasequipmentip(_c.IP) && Common.Not(xuiassets._isipv4format(ba, _c.IP))) {
_c.CMD = _c.IP + ":" + _c.CMD;
}
if (Common.SubExists(ba, callbackModule, eventName + "_Request")) {
Common.CallSubNew2(ba, callbackModule, eventName + "_Request", _c);
}
return "";
}
/**
 * Creates and styles the views but adds none of them to the panel; _layoutbuttons does the
 * placement. It must run after innerInitialize, because every Initialize call uses ba.
 */
public String  _buildviews() throws Exception{
panel.Initialize(ba, "");
// Transparent fill with a 10dip corner radius and a 2dip border in the primary color, going by how
// _createcolordrawable is called elsewhere in this file.
panel.setBackground(xuiassets._createcolordrawable(ba, Colors.Transparent, Common.DipToCurrent(10), Common.DipToCurrent(2), xuiassets._primarycolor).getObject());
_lbltitle.Initialize(ba, "");
_lbltitle.setBackground(xuiassets._createcolordrawable(ba, Colors.Transparent, 0, 0, xuiassets._primarycolor).getObject());
xuiassets._stylecaptionlabel(ba, _lbltitle);
_lbltitle.setGravity(Gravity.CENTER);
_lbltitle.setTextSize(18.0F);
// Passes radii {10dip, 10dip, 0, 0} so only one edge of the title gets rounded corners; the same
// array recurs in _applycolors and _setisstopping.
xuiassets._setroundedbackground(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets._primarycolor);
_lbltitle.setTextColor(Colors.White);
timerLabel.Initialize(ba, "");
timerLabel.setGravity(Gravity.CENTER);
timerLabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(20).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(0xf05e))).PopAll().getObject()));
// The event prefixes "UP", "DOWN", "STOP" and "ActiveRow" route clicks to _up_click, _down_click,
// _stop_click and _stop_longclick on this instance.
upButton.Initialize(ba, "UP");
xuiassets._styleborderbutton(ba, upButton);
upButton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(20).Color(xuiassets._primarycolor).Append(BA.ObjectToCharSequence(Common.Chr(0xf062))).PopAll().getObject()));
downButton.Initialize(ba, "DOWN");
xuiassets._styleborderbutton(ba, downButton);
downButton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(20).Color(xuiassets._primarycolor).Append(BA.ObjectToCharSequence(Common.Chr(0xf063))).PopAll().getObject()));
_cmdstop.Initialize(ba, "STOP");
xuiassets._styleaccentbutton(ba, _cmdstop);
_cmdstop.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(20).Color(xuiassets._primarycolor).Append(BA.ObjectToCharSequence(Common.Chr(0xe925))).PopAll().getObject()));
// Styled and given a glyph here, but _layoutbuttons never adds it to the panel.
activeRowButton.Initialize(ba, "ActiveRow");
xuiassets._styleborderbutton(ba, activeRowButton);
activeRowButton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(16).Color(xuiassets._primarycolor).Append(BA.ObjectToCharSequence(Common.Chr(0xf1e0))).PopAll().getObject()));
return "";
}
/**
 * Order matters: innerInitialize resets the globals, the callback fields are then set so the reset
 * cannot blank them, and only then are the views built.
 */
public String  _initialize(anywheresoftware.b4a.BA _ref,Object _callbackmodule,String _eventname) throws Exception{
innerInitialize(_ref);
callbackModule = _callbackmodule;
eventName = _eventname;
_buildviews();
return "";
}
/**
 * Recolors the panel border, title fill and rounded title background with the fixed RGB(255,165,0)
 * in place of the theme colors.
 */
public String  _applycolors() throws Exception{
panel.setBackground(xuiassets._createcolordrawable(ba, Colors.Transparent, Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.RGB(255, 165, 0)).getObject());
_lbltitle.setBackground(xuiassets._createcolordrawable(ba, Colors.RGB(255, 165, 0), Common.DipToCurrent(10), 0, Colors.Transparent).getObject());
xuiassets._setroundedbackground(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, Colors.RGB(255, 165, 0));
return "";
}
/**
 * Rebuilds the layout from scratch, so it can be called again after a resize or a compact change.
 * It reads panel.getWidth(), so a panel not yet sized (width 0) yields negative button widths.
 */
public String  _layoutbuttons() throws Exception{
double _btnwidth = 0;
panel.RemoveAllViews();
int _truewidth = panel.getWidth();
// The title takes the full width and the top 40dip; the status label sits 40dip from the right
// edge, overlapping the title.
panel.AddView((View) _lbltitle.getObject(), 0, 0, _truewidth, Common.DipToCurrent(40));
panel.AddView((View) timerLabel.getObject(), _truewidth - Common.DipToCurrent(40), Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
if (isCompact) {
// Each of the three slots is a third of the width. At 300 px: down at x=5dip with width 100-10dip,
// stop at x=10dip+100 with width 100-25dip, up at x=200 with width 100-10dip.
_btnwidth = _truewidth / 3.0;
panel.AddView((View) downButton.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(40), (int) (_btnwidth - Common.DipToCurrent(10)), Common.DipToCurrent(50));
panel.AddView((View) _cmdstop.getObject(), (int) (Common.DipToCurrent(10) + _btnwidth), Common.DipToCurrent(40), (int) (_btnwidth - Common.DipToCurrent(25)), Common.DipToCurrent(50));
panel.AddView((View) upButton.getObject(), (int) (2.0 * _btnwidth), Common.DipToCurrent(40), (int) (_btnwidth - Common.DipToCurrent(10)), Common.DipToCurrent(50));
 }else {
_btnwidth = _truewidth / 3.0;
// Non-compact mode pushes the row down to y=50dip and insets the down button to 10dip, shrinking
// its width by 15dip instead of 10dip.
panel.AddView((View) downButton.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(50), (int) (_btnwidth - Common.DipToCurrent(15)), Common.DipToCurrent(50));
panel.AddView((View) _cmdstop.getObject(), (int) (Common.DipToCurrent(10) + _btnwidth), Common.DipToCurrent(50), (int) (_btnwidth - Common.DipToCurrent(25)), Common.DipToCurrent(50));
panel.AddView((View) upButton.getObject(), (int) (2.0 * _btnwidth), Common.DipToCurrent(50), (int) (_btnwidth - Common.DipToCurrent(10)), Common.DipToCurrent(50));
 }
return "";
}
/**
 * Only toggles the status label's visibility and stores the flag; positions change only on the
 * next _layoutbuttons call.
 */
public String  _setiscompact(boolean _compact) throws Exception{
isCompact = _compact;
if (_compact) {
timerLabel.setVisible(false);
 }
if (Common.Not(_compact)) {
timerLabel.setVisible(true);
 }
return "";
}
public String  _setip(String _val) throws Exception{
ip = _val;
return "";
}
/**
 * Does nothing until _buildviews has initialized timerLabel. Strings other than "UP", "DOWN" and
 * "STOP" are ignored, and a null state throws NullPointerException from equals.
 */
public String  _setmotorstate(String _state) throws Exception{
if (timerLabel.IsInitialized()) {
// For "UP" the arrow depends on isUp, and "DOWN" uses the reverse mapping, so the glyph reflects
// both the reported state and the flag.
if (_state.equals("UP")) {
if (isUp) {
timerLabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(20).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(0xf063))).PopAll().getObject()));
 }else {
timerLabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(20).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(0xf062))).PopAll().getObject()));
 }
// start the elapsed time counter once per run
if (timerRunning && Common.Not(timer.IsInitialized())) {
// Counting starts at 0:1 rather than 0:0. The label shows unpadded numbers, such as "0:5" or
// "1:0", and replaces the arrow glyph just set above it.
secondCounter = 1;
minuteCounter = 0;
timerLabel.setText(BA.ObjectToCharSequence(BA.NumberToString(minuteCounter) + ":" + BA.NumberToString(secondCounter)));
// Fires the "XTimer" event, which _xtimer_tick handles, every 1000 ms.
timer.Initialize(ba, "XTimer", 1000L);
timer.setEnabled(true);
 }
 }else if (_state.equals("DOWN")) {
if (isUp) {
timerLabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(20).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(0xf062))).PopAll().getObject()));
 }else {
timerLabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(20).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(0xf063))).PopAll().getObject()));
 }
if (timerRunning && Common.Not(timer.IsInitialized())) {
secondCounter = 1;
minuteCounter = 0;
timerLabel.setText(BA.ObjectToCharSequence(BA.NumberToString(minuteCounter) + ":" + BA.NumberToString(secondCounter)));
timer.Initialize(ba, "XTimer", 1000L);
timer.setEnabled(true);
 }
 }else if (_state.equals("STOP")) {
// Counters and the timer are reset only when a run was active; the stop glyph is shown in either
// case.
if (timerRunning) {
timerRunning = false;
secondCounter = 1;
minuteCounter = 0;
if (timer.IsInitialized()) {
timer.setEnabled(false);
// Disabling alone would leave IsInitialized true and block the next start in the UP or DOWN
// branch, so a fresh uninitialized Timer replaces it.
timer = new anywheresoftware.b4a.objects.Timer();
 }
 }
timerLabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(20).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(0xe925))).PopAll().getObject()));
 }
 }
return "";
}
/**
 * True paints the border and title with the back color; false restores the primary color, also
 * undoing any _applycolors tint.
 */
public String  _setisstopping(boolean _val) throws Exception{
isStopping = _val;
if (_val) {
panel.setBackground(xuiassets._createcolordrawable(ba, Colors.Transparent, Common.DipToCurrent(10), Common.DipToCurrent(2), xuiassets._backcolor).getObject());
_lbltitle.setBackground(xuiassets._createcolordrawable(ba, xuiassets._backcolor, Common.DipToCurrent(10), 0, Colors.Transparent).getObject());
xuiassets._setroundedbackground(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets._backcolor);
 }else {
panel.setBackground(xuiassets._createcolordrawable(ba, Colors.Transparent, Common.DipToCurrent(10), Common.DipToCurrent(2), xuiassets._primarycolor).getObject());
_lbltitle.setBackground(xuiassets._createcolordrawable(ba, xuiassets._primarycolor, Common.DipToCurrent(10), 0, Colors.Transparent).getObject());
xuiassets._setroundedbackground(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets._primarycolor);
 }
return "";
}
/**
 * Does not touch the timer itself; it only decides whether the next UP or DOWN state report starts
 * counting.
 */
public String  _settimerrunning(boolean _val) throws Exception{
timerRunning = _val;
return "";
}
public String  _setisup(boolean _val) throws Exception{
isUp = _val;
return "";
}
public String  _setserial(String _val) throws Exception{
serial = _val;
return "";
}
/**
 * Keeps the stored text and the visible title in step; the getter returns the stored copy.
 */
public String  _settitletext(String _val) throws Exception{
titleText = _val;
_lbltitle.setText(BA.ObjectToCharSequence(_val));
return "";
}
/**
 * Sends STOP at once with no confirmation, after a 50 ms vibration, applying the same prefix rule
 * and callback check as _sendcommand.
 */
public String  _stop_click() throws Exception{
xuiassets._vibrate(ba, 50L);
com.welsarix.trs.starter._motor_cmd_t _c = new com.welsarix.trs.starter._motor_cmd_t();
_c.Initialize();
_c.CMD = "STOP";
_c.IP = ip;
_c.Serial = serial;
if (starter._hasequipmentip(_c.IP) && Common.Not(xuiassets._isipv4format(ba, _c.IP))) {
_c.CMD = _c.IP + ":" + _c.CMD;
 }
if (Common.SubExists(ba, callbackModule, eventName + "_Request")) {
Common.CallSubNew2(ba, callbackModule, eventName + "_Request", _c);
 }
return "";
}
/**
 * Long press runs a dialog-driven flow; see ResumableSub_STOP_LongClick.
 */
public void  _stop_longclick() throws Exception{
new ResumableSub_STOP_LongClick(this).resume(ba, null);
}
public void  _up_click() throws Exception{
new ResumableSub_UP_Click(this).resume(ba, null);
}
/**
 * For example, at 0:59 a tick makes secondCounter 60, which exceeds 59, so it becomes 0 and the
 * label reads "1:0".
 */
public String  _xtimer_tick() throws Exception{
secondCounter = secondCounter + 1;
if (secondCounter > 59) {
secondCounter = 0;
minuteCounter = minuteCounter + 1;
 }
timerLabel.setText(BA.ObjectToCharSequence(BA.NumberToString(minuteCounter) + ":" + BA.NumberToString(secondCounter)));
return "";
}
/**
 * Stores the sender for the runtime but reports every sub as not found, leaving dispatch to the
 * reflected htSubs table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty body: the dialog result reaches the waiting ResumableSub through WaitFor instead.
 */
public void _msgbox_result(int result) throws Exception{
}
/**
 * DOWN click flow: vibrate, optionally confirm through a dialog, then call _sendcommand. The state
 * field holds progress across the dialog wait.
 */
public static class ResumableSub_DOWN_Click extends BA.ResumableSub {
public ResumableSub_DOWN_Click(com.welsarix.trs.xmotor parent) {
this.parent = parent;
}
com.welsarix.trs.xmotor parent;
/**
 * Dialog answer read on resume; stays 0 when no dialog is shown, but that path never reads it.
 */
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop again, or returns to suspend; state -1 ends
    // the flow.
    while (true) {
        switch (state) {
            case -1:
return;

// Vibrates before any question, so the press is felt even if the user later declines.
case 0:
this.state = 1;
xuiassets._vibrate(ba, 50L);
break;

// The preset state 10 is always overwritten by one of the two branches below.
case 1:
// ask for confirmation only when the question is enabled
this.state = 10;
if (starter._isrsquestionset()) {
this.state = 3;
}else {
this.state = 9;
}
break;

// Shows a confirmation dialog with fixed prompt and button texts and no icon, then suspends until
// "msgbox_result" arrives.
case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u0631\u06a9\u0631\u0647 \u0631\u0627 \u067e\u0627\u06cc\u06cc\u0646 \u0628\u06cc\u0627\u0648\u0631\u06cc\u062f\u061f")).PopAll().getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
// Returning here leaves state 11, so the next resume call delivers the dialog result into that
// case.
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;

// result[0] carries the DialogResponse code passed to the resume.
case 11:
this.state = 4;
_res = (Integer) result[0];
break;

// Only POSITIVE sends the command; any other answer goes to state 7 and ends without sending.
case 4:
this.state = 7;
if (_res == DialogResponse.POSITIVE) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._sendcommand();
break;

case 7:
this.state = 10;
break;

// With the question disabled, the command goes out straight after the vibration.
case 9:
this.state = 10;
parent._sendcommand();
break;

// Both paths converge here before the final -1, which returns.
case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Long-press flow for STOP: only for an online device, confirm through a dialog, then request
 * "SYS_ST".
 */
public static class ResumableSub_STOP_LongClick extends BA.ResumableSub {
public ResumableSub_STOP_LongClick(com.welsarix.trs.xmotor parent) {
this.parent = parent;
}
com.welsarix.trs.xmotor parent;
anywheresoftware.b4a.objects.CSBuilder _msg = null;
anywheresoftware.b4a.objects.CSBuilder _yes = null;
anywheresoftware.b4a.objects.CSBuilder _no = null;
int _r = 0;
com.welsarix.trs.starter._motor_cmd_t _cmd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

// If starter reports the device with this serial as not online, the flow jumps to 14 and ends with
// no vibration or dialog.
case 1:
this.state = 14;
if (starter._islocaldeviceonline(parent.serial)) {
this.state = 3;
}
break;

// Builds the message and both button captions in the app typeface; the captions are passed as
// strings via ObjectToString.
case 3:
this.state = 4;
xuiassets._vibrate(ba, 100L);
_msg = new anywheresoftware.b4a.objects.CSBuilder();
_yes = new anywheresoftware.b4a.objects.CSBuilder();
_no = new anywheresoftware.b4a.objects.CSBuilder();
_msg.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0632\u0645\u0627\u0646 \u062a\u0648\u0642\u0641 \u0645\u0648\u062a\u0648\u0631 \u0631\u0627 \u062a\u0646\u0638\u06cc\u0645 \u06a9\u0646\u06cc\u062f\u061f")).PopAll();
_yes.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0644\u0647")).PopAll();
_no.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062e\u06cc\u0631")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(_msg.getObject()),BA.ObjectToCharSequence(""),BA.ObjectToString(_yes),"",BA.ObjectToString(_no),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
// Resumes at 15 with the dialog result.
this.state = 15;
return;

case 15:
this.state = 4;
_r = (Integer) result[0];
break;

case 4:
this.state = 13;
if (_r == DialogResponse.POSITIVE) {
this.state = 6;
}
break;

// Unlike the click commands, "SYS_ST" is sent without the id prefix whatever ip holds.
case 6:
this.state = 7;
_cmd = new com.welsarix.trs.starter._motor_cmd_t();
_cmd.Initialize();
_cmd.CMD = "SYS_ST";
_cmd.IP = parent.ip;
_cmd.Serial = parent.serial;
break;

// The callback check mirrors the other senders: with no "<eventName>_Request" sub the flow just
// passes through 12 and ends.
case 7:
this.state = 12;
if (Common.SubExists(ba, parent.callbackModule, parent.eventName + "_Request")) {
this.state = 9;
}
break;

case 9:
this.state = 12;
Common.CallSubNew2(ba, parent.callbackModule, parent.eventName + "_Request", _cmd);
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 14;
break;

// Terminal state; reached from the offline branch and from the end of the dialog path.
case 14:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * UP click flow, the same shape as DOWN but with a two-line prompt, and it ends by calling
 * _sendoppositecommand.
 */
public static class ResumableSub_UP_Click extends BA.ResumableSub {
public ResumableSub_UP_Click(com.welsarix.trs.xmotor parent) {
this.parent = parent;
}
com.welsarix.trs.xmotor parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
xuiassets._vibrate(ba, 50L);
break;

// The question setting decides between the dialog path (3) and the direct send (9).
case 1:
this.state = 10;
if (starter._isrsquestionset()) {
this.state = 3;
}else {
this.state = 9;
}
break;

// The prompt joins two fixed strings with a newline in the app typeface; the buttons use the same
// positive and negative captions as the DOWN flow.
case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u0631\u06a9\u0631\u0647 \u0631\u0627 \u0628\u0627\u0644\u0627 \u0628\u0628\u0631\u06cc\u062f\u061f")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0627\u0632 \u0628\u0627\u0632 \u0634\u062f\u0646 \u0642\u0641\u0644 \u06a9\u0631\u06a9\u0631\u0647 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f")).PopAll().getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;

case 11:
this.state = 4;
_res = (Integer) result[0];
break;

case 4:
this.state = 7;
if (_res == DialogResponse.POSITIVE) {
this.state = 6;
}
break;

// A confirmed press sends the direction opposite to isUp.
case 6:
this.state = 7;
parent._sendoppositecommand();
break;

case 7:
this.state = 10;
break;

// With no question configured, the opposite command is sent straight after the vibration.
case 9:
this.state = 10;
parent._sendoppositecommand();
break;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
}
