/*
 * Builds and runs one row of a device list: a panel for one motor record, with its device name,
 * its title and a row of Settings, Edit and Delete buttons, plus Reverse for some device types.
 * The owner calls `_initialize`, which resets the class globals, stores the event target, event
 * name and activity, then creates every view and the popup menu. It then calls `_setmotor`, and
 * `_updatelayout` once the main panel has its size. Clicks post an `<event>_Delete` or a main
 * `MotorEditor` call, flip the motor's Reverse flag and push it to the starter, or open a popup
 * whose choices become starter requests for the motor's IP. Delete and the menu run as resumable
 * state machines that pause on a message box and continue with its result.
 */
package com.welsarix.trs;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

public class xmotorrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by every instance; the first instance to initialize loads it
     * by reflection from this class and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    /**
     * Set by the owner in `_initialize`, together with `_eventname`; the delete confirmation looks
     * on this target for a sub named `_eventname + "_Delete"`, so an event name of "Row" needs a
     * `Row_Delete` sub there.
     */
    public Object _eventtarget = null;
    public String _eventname = "";
    public PanelWrapper _mainpanel = null;
    /**
     * The record this row shows and edits. Every menu request sends its IP, and Reverse toggles
     * are written straight into it, so the caller of `_setmotor` sees them through the same
     * object.
     */
    public starter._motor_t _motor = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper _devicenamelabel = null;
    public ButtonWrapper _settingsbutton = null;
    public ButtonWrapper _editbutton = null;
    public ButtonWrapper _deletebutton = null;
    public ButtonWrapper _reversebutton = null;
    /**
     * Built in `_buildmenu` with this instance and the prefix "XMenu" as its callback, which
     * matches `_xmenu_btnclick`; it is shown under the settings button.
     */
    public mypopup _menupopup = null;
    public ActivityWrapper _activity = null;
    public PanelWrapper _rootpanel = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public kepservice _kepservice = null;
    public xuiassets _xuiassets = null;
    public settingsactivity _settingsactivity = null;
    public wizardactivity _wizardactivity = null;
    public remotecodesactivity _remotecodesactivity = null;
    public ehsadminactivity _ehsadminactivity = null;
    public ehsusersactivity _ehsusersactivity = null;
    public xcipher _xcipher = null;
    public xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so a second `_initialize` keeps the same BA
        // but still reruns the class globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xmotorrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as an
        // event. Either way every field is reset, which is why `_initialize` assigns its arguments
        // only after this call.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.welsarix.trs.xmotorrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    
        /**
         * Replaces every view and the popup with fresh, uninitialized wrappers. It also replaces
         * `_motor` with a new record whose IsInitialized is false, which `_updatelayout` treats as
         * a reason to use the full layout.
         */
        public java.lang.String _class_globals() throws Exception{
_eventtarget = new Object();
_eventname = "";
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_motor = new com.welsarix.trs.starter._motor_t();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_devicenamelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_settingsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_editbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_deletebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_reversebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_menupopup = new com.welsarix.trs.mypopup();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
    }
/**
 * Delete confirmation as a resumable state machine. `state` selects the next step, `if (true)
 * break` leaves the inner switch so the loop runs the new state, and -1 ends it. Only state 0 can
 * pause; the wait resumes at 11 with the dialog result.
 */
public static class ResumableSub_Delete_Click extends BA.ResumableSub {
public ResumableSub_Delete_Click(com.welsarix.trs.xmotorrow parent) {
this.parent = parent;
}
com.welsarix.trs.xmotorrow parent;
CSBuilder _msg = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// confirmation text with a centered trash icon above it
_msg = new CSBuilder();
_msg.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Size((int) (40)).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf014)))).Append(BA.ObjectToCharSequence("\n")).Pop().Typeface(xuiassets._apptypeface.getObject()).Size((int) (18)).Color(Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f '")).Append(BA.ObjectToCharSequence(parent._motor.Title)).Append(BA.ObjectToCharSequence("' \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(_msg.getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,false);
// Registers this object to be resumed on the msgbox_result event, then returns with state 11, so
// the next `resume` call continues with the answer in result[0].
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
// The dialog response code, compared below with DialogResponse.POSITIVE. The positive button is
// the first button text passed above; any other response ends the sub without asking the owner to
// delete.
_res = (Integer) result[0];
if (true) break;

case 1:
this.state = 10;
if (_res==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Nothing is deleted here; the row only asks its owner. If the target has no such sub, the
// confirmed delete is dropped without a message.
if (Common.SubExists(ba,parent._eventtarget,parent._eventname+"_Delete")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
// Posted rather than called, so the owner's handler runs after this sub has finished; it receives
// the same motor object this row holds.
Common.CallSubDelayed2(ba,parent._eventtarget,parent._eventname+"_Delete",parent._motor);
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
    /**
     * Each click starts a separate state machine, so two quick clicks give two independent dialogs
     * and two independent waits.
     */
    public void  _delete_click() throws Exception{
ResumableSub_Delete_Click rsub = new ResumableSub_Delete_Click(this);
rsub.resume(ba, null);
}
    public java.lang.String  _edit_click() throws Exception{
// Opens the editor in main with this motor and `true` as the second argument, only if main has
// a MotorEditor sub.
if (Common.SubExists(ba,main.getObject(),"MotorEditor")) { 
Common.CallSubDelayed3(ba,main.getObject(),"MotorEditor",_motor,(Object)(true));
 };
return "";
    }
    public anywheresoftware.b4a.objects.PanelWrapper  _getmainpanel() throws Exception{
return _mainpanel;
    }
    public com.welsarix.trs.starter._motor_t  _getmotor() throws Exception{
return _motor;
    }
    /**
     * Reads the flag straight from the held record, so it reflects `_reverse_click`, `_setreverse`
     * and any change the owner makes to that record.
     */
    public boolean  _getreverse() throws Exception{
return _motor.Reverse;
    }
    /**
     * Creates and styles the views and the popup but places none of them; `_layoutfull` or
     * `_layoutcompact` adds them later. The title label gets no text here, since only `_setmotor`
     * sets it. The device name comes from `_motor`, which at this point is still the record made
     * by the class globals, and the layout methods rewrite it.
     */
    public java.lang.String  _buildmenu() throws Exception{
// The popup is sized to 100% of the screen in both directions. Its item texts are the strings
// matched in `_xmenu_btnclick`, so each item reaches its starter request.
_menupopup._initialize(ba,_activity,this,"XMenu",Common.ArrayToList((Object[])(new String[]{"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647","\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u062f\u06cc\u0631","\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u0628\u06a9\u0647","\u0622\u062f\u0631\u0633 \u0647\u0627\u06cc \u0645\u062c\u0627\u0632","\u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u0645\u062a\u0635\u0644","\u062a\u0646\u0638\u06cc\u0645\u0627\u062a RF","\u0641\u06cc\u0644\u062a\u0631 MAC","\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0645\u06cc\u0627\u0646 \u0627\u0641\u0632\u0627\u0631","\u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u0645\u062c\u062f\u062f \u062f\u0633\u062a\u06af\u0627\u0647"})),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba),xuiassets._apptypeface);
_mainpanel.Initialize(ba,"");
_devicenamelabel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_devicenamelabel);
// left, vertically centered
_devicenamelabel.setGravity((int) (19));
_devicenamelabel.setTextColor(xuiassets._backcolor);
_devicenamelabel.setText(BA.ObjectToCharSequence(_motor.DevName));
_devicenamelabel.setTextSize((float) (10));
_lbltitle.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_lbltitle);
// centered
_lbltitle.setGravity((int) (17));
_lbltitle.setTextColor(Colors.Black);
_lbltitle.setTextSize((float) (18));
// The event names "Reverse", "Settings", "Edit" and "Delete" route clicks to `_reverse_click`,
// `_settings_click`, `_edit_click` and `_delete_click`.
_reversebutton.Initialize(ba,"Reverse");
xuiassets._applybuttonstyle(ba,_reversebutton);
_reversebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u0645\u0639\u06a9\u0648\u0633 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll().getObject()));
_settingsbutton.Initialize(ba,"Settings");
xuiassets._applybuttonstyle(ba,_settingsbutton);
_settingsbutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u062a\u0646\u0638\u06cc\u0645\u0627\u062a ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf085)))).PopAll().getObject()));
_editbutton.Initialize(ba,"Edit");
xuiassets._applybuttonstyle(ba,_editbutton);
_editbutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Color(xuiassets._backcolor).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf040)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Size((int) (11)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634")).PopAll().getObject()));
_deletebutton.Initialize(ba,"Delete");
xuiassets._applybuttonstyle(ba,_deletebutton);
_deletebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Color(Colors.Red).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf014)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Size((int) (11)).Color(Colors.Red).Append(BA.ObjectToCharSequence(" \u062d\u0630\u0641 ")).PopAll().getObject()));
_rootpanel.Initialize(ba,"");
anywheresoftware.b4a.objects.drawable.ColorDrawable _bcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Rounded background for the whole row: a fill with alpha 20 and a 1 dip border with alpha 40,
// both in the same RGB color, with a 10 dip corner radius.
_bcd.Initialize2(Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (84)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (1)),Colors.ARGB((int) (40),(int) (25),(int) (135),(int) (84)));
_rootpanel.setBackground((android.graphics.drawable.Drawable)(_bcd.getObject()));
return "";
    }
    /**
     * Must run before every other member. The order inside matters: the class globals wipe all
     * fields, and `_buildmenu` needs the stored activity for the popup.
     */
    public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _target,java.lang.String _event) throws Exception{
innerInitialize(_ba);
_eventtarget = _target;
_eventname = _event;
_activity = _act;
_buildmenu();
return "";
    }
    /**
     * Adds the views without checking for an earlier placement, so only one of this method and
     * `_layoutcompact` may run, once, for each built row; Android rejects adding a view that
     * already has a parent. Call it after `_mainpanel` has been added with its size, because that
     * width and height drive every position.
     */
    public java.lang.String  _layoutfull() throws Exception{
int _w = 0;
int _h = 0;
_w = _mainpanel.getWidth();
_h = _mainpanel.getHeight();
_mainpanel.AddView((android.view.View)(_rootpanel.getObject()),(int) (0),(int) (0),_w,_h);
// The offsets are converted from dip, while `_w - 10` and 45 are passed as pixels.
_rootpanel.AddView((android.view.View)(_devicenamelabel.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),_w-(int) (10),(int) (45));
_rootpanel.AddView((android.view.View)(_lbltitle.getObject()),Common.DipToCurrent((int) (10)),(int) (0),_w-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (55)));
// Buttons are chained right to left, 35 dip tall and 55 dip from the top. Settings starts 75 dip
// from the right edge, and each later button starts 75 dip left of the previous button's left
// edge, leaving 5 dip gaps between 70 dip widths. At density 1 and a 400 px panel: settings at
// 325, edit at 250, delete at 175. No reverse button is placed in this layout.
_rootpanel.AddView((android.view.View)(_settingsbutton.getObject()),_w-Common.DipToCurrent((int) (75)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (35)));
_rootpanel.AddView((android.view.View)(_editbutton.getObject()),xuiassets._getviewleft(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_settingsbutton.getObject())))-Common.DipToCurrent((int) (75)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (35)));
_rootpanel.AddView((android.view.View)(_deletebutton.getObject()),xuiassets._getviewleft(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_editbutton.getObject())))-Common.DipToCurrent((int) (75)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (35)));
// Padded with one space on each side.
_devicenamelabel.setText(BA.ObjectToCharSequence(" "+_motor.DevName+" "));
return "";
    }
    /**
     * Picks the layout. A record that is not yet initialized, or any DevType other than exactly
     * "SID" or "TUB" (the comparison is case-sensitive), gets the full layout; those two types get
     * the compact layout with its Reverse button.
     */
    public java.lang.String  _updatelayout() throws Exception{
if (_motor.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_layoutfull();
 }else 
{ if (_motor.DevType.equals("SID") || _motor.DevType.equals("TUB")) { 
_layoutcompact();
 }else {
_layoutfull();
 };
 };
return "";
    }
    /**
     * Flips the flag and swaps the glyph in the same step. Glyph 0xf00c marks Reverse true and
     * 0xf00d marks it false, the same mapping `_layoutcompact` and `_setreverse` use.
     */
    public java.lang.String  _reverse_click() throws Exception{
if (_motor.Reverse) { 
_reversebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u0645\u0639\u06a9\u0648\u0633 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll().getObject()));
_motor.Reverse = anywheresoftware.b4a.keywords.Common.False;
 }else {
_reversebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u0645\u0639\u06a9\u0648\u0633 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00c)))).PopAll().getObject()));
_motor.Reverse = anywheresoftware.b4a.keywords.Common.True;
 };
// Called directly, not delayed, so the starter's UpdateMotorOnLocal runs with the updated record
// before this click handler returns.
Common.CallSubNew2(ba,starter.getObject(),"UpdateMotorOnLocal",_motor);
return "";
    }
    /**
     * Same placement as `_layoutfull`, but with wider buttons and a fourth one. Each button is 80
     * dip wide and starts 85 dip left of the previous one, and settings starts 90 dip from the
     * right edge. At density 1 and 400 px: settings 310, edit 225, delete 140, reverse 55.
     */
    public java.lang.String  _layoutcompact() throws Exception{
int _w = 0;
int _h = 0;
_w = _mainpanel.getWidth();
_h = _mainpanel.getHeight();
_mainpanel.AddView((android.view.View)(_rootpanel.getObject()),(int) (0),(int) (0),_w,_h);
_rootpanel.AddView((android.view.View)(_devicenamelabel.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),_w-(int) (10),(int) (45));
_rootpanel.AddView((android.view.View)(_lbltitle.getObject()),Common.DipToCurrent((int) (10)),(int) (0),_w-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (55)));
_rootpanel.AddView((android.view.View)(_settingsbutton.getObject()),_w-Common.DipToCurrent((int) (90)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (35)));
_rootpanel.AddView((android.view.View)(_editbutton.getObject()),xuiassets._getviewleft(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_settingsbutton.getObject())))-Common.DipToCurrent((int) (85)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (35)));
_rootpanel.AddView((android.view.View)(_deletebutton.getObject()),xuiassets._getviewleft(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_editbutton.getObject())))-Common.DipToCurrent((int) (85)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (35)));
_rootpanel.AddView((android.view.View)(_reversebutton.getObject()),xuiassets._getviewleft(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_deletebutton.getObject())))-Common.DipToCurrent((int) (85)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (35)));
// The reverse glyph is set only for an initialized record; otherwise the button keeps the false
// glyph set in `_buildmenu`.
if (_motor.IsInitialized) { 
if (_motor.Reverse) { 
_reversebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u0645\u0639\u06a9\u0648\u0633 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00c)))).PopAll().getObject()));
 }else {
_reversebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u0645\u0639\u06a9\u0648\u0633 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll().getObject()));
 };
 };
_devicenamelabel.setText(BA.ObjectToCharSequence(" "+_motor.DevName+" "));
return "";
    }
    /**
     * Keeps a reference to the caller's record, not a copy. The title is written only once
     * `_buildmenu` has initialized the label, so call this after `_initialize`; a call made before
     * it would be undone anyway, because the class globals replace `_motor`.
     */
    public java.lang.String  _setmotor(com.welsarix.trs.starter._motor_t _m) throws Exception{
_motor = _m;
if (_lbltitle.IsInitialized()) { 
_lbltitle.setText(BA.ObjectToCharSequence(_motor.Title));
 };
return "";
    }
    /**
     * Sets the flag and the glyph without calling the starter, unlike `_reverse_click`. It writes
     * the button text whether or not the button has been placed yet.
     */
    public java.lang.String  _setreverse(boolean _r) throws Exception{
_motor.Reverse = _r;
if (_motor.Reverse) { 
_reversebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u0645\u0639\u06a9\u0648\u0633 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00c)))).PopAll().getObject()));
 }else {
_reversebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (11)).Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" \u0645\u0639\u06a9\u0648\u0633 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (11)).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll().getObject()));
 };
return "";
    }
    /**
     * Opens the device's settings menu, whose items `_xmenu_btnclick` sends to the starter; its first
     * item starts the device's own settings screens (settingsactivity).
     */
    public java.lang.String  _settings_click() throws Exception{
_menupopup._show((anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_settingsbutton.getObject())));
return "";
    }
/**
 * Menu handler as a state machine. The item text picks a state; requests that need no answer run
 * one step and go to 22, the end state, while the reboot choice pauses on a confirmation dialog
 * and resumes at 23.
 */
public static class ResumableSub_XMenu_BtnClick extends BA.ResumableSub {
public ResumableSub_XMenu_BtnClick(com.welsarix.trs.xmotorrow parent,String _btntext) {
this.parent = parent;
this._btntext = _btntext;
}
com.welsarix.trs.xmotorrow parent;
String _btntext;
CSBuilder _csb = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
// Maps the text to its position in this list, or to -1 when nothing matches; then no case applies
// and the state stays 22. The list is the menu order rotated by one: menu item 2 gives 0 (state
// 3), item 9 gives 7 (state 17), and item 1, last here, gives 8 (state 24).
switch (BA.switchObjectToInt(_btntext,"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u062f\u06cc\u0631","\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u0628\u06a9\u0647","\u0622\u062f\u0631\u0633 \u0647\u0627\u06cc \u0645\u062c\u0627\u0632","\u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u0645\u062a\u0635\u0644","\u062a\u0646\u0638\u06cc\u0645\u0627\u062a RF","\u0641\u06cc\u0644\u062a\u0631 MAC","\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0645\u06cc\u0627\u0646 \u0627\u0641\u0632\u0627\u0631","\u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u0645\u062c\u062f\u062f \u062f\u0633\u062a\u06af\u0627\u0647","\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647")) {
case 0:
    this.state = 3;
    break;
case 1:
    this.state = 5;
    break;
case 2:
    this.state = 7;
    break;
case 3:
    this.state = 9;
    break;
case 4:
    this.state = 11;
    break;
case 5:
    this.state = 13;
    break;
case 6:
    this.state = 15;
    break;
case 7:
    this.state = 17;
    break;
case 8:
    this.state = 24;
    break;
}
if (true) break;

case 3:
this.state = 22;
// Shows a cancelable progress dialog and calls the starter directly with only the IP; no code in
// this class hides the dialog. The next five request states follow the same pattern, each calling
// a different starter sub.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a . . .")).PopAll().getObject()),true);
Common.CallSubNew2(ba,starter.getObject(),"GetAdminConfig",(Object)(parent._motor.IP));
if (true) break;

case 5:
this.state = 22;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a . . .")).PopAll().getObject()),true);
Common.CallSubNew2(ba,starter.getObject(),"GetNetworkConfig",(Object)(parent._motor.IP));
if (true) break;

case 7:
this.state = 22;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a . . .")).PopAll().getObject()),true);
Common.CallSubNew2(ba,starter.getObject(),"GetSErversConfig",(Object)(parent._motor.IP));
if (true) break;

case 9:
this.state = 22;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a . . .")).PopAll().getObject()),true);
Common.CallSubNew2(ba,starter.getObject(),"GetNodesConfig",(Object)(parent._motor.IP));
if (true) break;

case 11:
this.state = 22;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a . . .")).PopAll().getObject()),true);
Common.CallSubNew2(ba,starter.getObject(),"GetRFConfig",(Object)(parent._motor.IP));
if (true) break;

case 13:
this.state = 22;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a . . .")).PopAll().getObject()),true);
Common.CallSubNew2(ba,starter.getObject(),"GetMACTable",(Object)(parent._motor.IP));
if (true) break;

case 15:
this.state = 22;
// Same pattern with its own progress message, calling PrepareUpgrade.
_csb = new CSBuilder();
_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631 . . .")).PopAll();
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_csb.getObject()),true);
Common.CallSubNew2(ba,starter.getObject(),"PrepareUpgrade",(Object)(parent._motor.IP));
if (true) break;

case 17:
this.state = 18;
_csb = new CSBuilder();
_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0633\u062a\u06af\u0627\u0647 '")).Append(BA.ObjectToCharSequence(parent._motor.Title)).Append(BA.ObjectToCharSequence("' \u0631\u0627 \u0645\u062c\u062f\u062f\u0627 \u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f\u061f")).PopAll();
// Same confirmation scheme as delete: the first button text is the positive answer, and the state
// machine pauses until msgbox_result arrives.
Common.Msgbox2Async(BA.ObjectToCharSequence(_csb.getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),ba,false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 18;
_res = (Integer) result[0];
if (true) break;

case 18:
this.state = 21;
if (_res==DialogResponse.POSITIVE) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
// The reboot request is sent before the acknowledgement dialog appears. That dialog is not waited
// for, so the sub ends at once.
Common.CallSubNew2(ba,starter.getObject(),"RebootDevice",(Object)(parent._motor.IP));
// `_csb` is reused, and Initialize resets the builder before the acknowledgement text is appended.
_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(_csb.getObject()),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),ba,false);
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 24:
this.state = 22;
// The device's own settings screens. The motor is handed over through a static field, which must be
// set before StartActivity so settingsactivity can read it.
settingsactivity._deviceinfo = parent._motor;
starter._activitylaunched = anywheresoftware.b4a.keywords.Common.True;
Common.StartActivity(ba,(Object)(settingsactivity.getObject()));
if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }
    }
}
    /**
     * As with delete, each call runs its own state machine instance, which holds the clicked text.
     */
    public void  _xmenu_btnclick(String _btntext) throws Exception{
ResumableSub_XMenu_BtnClick rsub = new ResumableSub_XMenu_BtnClick(this,_btntext);
rsub.resume(ba, null);
}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the sub that is about to run, then returns SubNotFound, so the lookup
// falls back to the `htSubs` reflection table.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
    public void _msgbox_result(int xmenu) throws Exception{
}
}
