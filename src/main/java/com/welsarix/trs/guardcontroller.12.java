package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsms = null;
public boolean _smsactive = false;
public starter._motor_t _motor = null;
public main _mainactivity = null;
public starter _starter = null;
public xuiassets _xuiassets = null;

// Click handler of the SMS button: checks the device SIM number, asks for the SMS permissions
// and then switches SMS communication with the device on or off.
public static class ResumableSub_CMDSMS_Click extends BA.ResumableSub {
/**
 * Resumable state machine for the SMS button click. Each case is one step; a return with a state
 * set ends the call and waits for the next resume, and state -1 marks the end.
 */
public ResumableSub_CMDSMS_Click(com.welsarix.trs.guardcontroller parent) {
this.parent = parent;
}
com.welsarix.trs.guardcontroller parent;
boolean _pres = false;
boolean _pres2 = false;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// State -1 is terminal. Resuming a finished sub does nothing.
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// no SIM number stored for the device
this.state = 4;
// Non-positive length means an empty number. The message box is shown and the sub ends without
// checking permissions or toggling SMS.
if (parent._motor.Mobile.length()<=0) { 
this.state = 3;
}if (true) break;

case 3:
// The state is set before returning but never resumed, because MsgboxAsync is not waited on.
// Control stops here for this click.
this.state = 4;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0627\u0632\u0637\u0631\u06cc\u0642 \u0645\u0646\u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0648 \u06cc\u0627 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
if (true) return;

case 4:
// the stored number is neither a valid mobile nor an Iranian mobile number
this.state = 7;
// Rejected only when both checks fail, so a number that passes either check goes on to the
// permission check.
if (parent.__c.Not(parent._xuiassets.isMobileNumber(ba,parent._motor.Mobile)) && parent.__c.Not(parent._xuiassets.isIranianMobileNumber(ba,parent._motor.Mobile))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0645\u0646\u0648 \u062a\u062c\u0647\u06cc\u0631\u0627\u062a\u060c \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0627\u0635\u0644\u0627\u062d \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
if (true) return;

case 7:
this.state = 8;
// Both permissions are read before any prompt, so one missing permission is enough to block
// toggling.
_pres = parent._starter.runtimePermissions.Check("android.permission.SEND_SMS");
_pres2 = parent._starter.runtimePermissions.Check("android.permission.RECEIVE_SMS");
 if (true) break;

case 8:
this.state = 17;
// If either permission is absent, the user is asked to grant them and the toggle is skipped for
// this click.
if (parent.__c.Not(_pres) || parent.__c.Not(_pres2)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u0627\u0631\u0633\u0627\u0644 \u0648 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u06cc\u0627\u0645\u06a9 \u0631\u0627 \u0635\u0627\u062f\u0631 \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9")).PopAll().getObject()),"\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645","\u0627\u0646\u0635\u0631\u0627\u0641","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,parent.__c.True);
// Suspends until the dialog closes. The state set just after this is where resume continues, with
// result[0] holding the chosen response.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 31;
return;
case 31:
this.state = 11;
// Dialog responses come back as int codes compared with DialogResponse.POSITIVE. Cancel or dismiss
// leaves the toggle untouched.
_res = (int) result[0];
;
if (true) break;

case 11:
this.state = 16;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
// Only the positive answer calls FixSMSPermission on the main activity. The sub ends either way,
// so the user must tap the button again after granting.
parent.__c.CallSubNew(ba,(Object)(parent._mainactivity.getObject()),"FixSMSPermission");
 if (true) break;

case 16:
// the sub ends after the permission prompt
this.state = 17;
if (true) return;

case 17:
this.state = 30;
// _smsactive picks the direction: off asks to enable, on asks to disable.
if (parent.__c.Not(parent._smsactive)) { 
this.state = 19;
}else {
this.state = 25;
}if (true) break;

case 19:
this.state = 20;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645 \u06a9\u0648\u062a\u0627\u0647 \u0628\u0631\u0642\u0631\u0627\u0631 \u0634\u0648\u062f\u061f")).PopAll().getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 32;
return;
case 32:
this.state = 20;
_res = (int) result[0];
;
if (true) break;

case 20:
this.state = 23;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// _setsmsmode(false) runs before the flag is set to true, so whatever it does happens while
// _smsactive is still false.
parent._setsmsmode(false);
parent._smsactive = parent.__c.True;
// A green envelope glyph marks SMS as active; it turns back to white when disabled. Both states
// use the same glyph, 0xf0e0, at size 20.
parent._cmdsms.setText(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent.__c.Typeface.getFONTAWESOME()).Color(parent.__c.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf0e0)))).PopAll().getObject()));
// The starter is told the new SMS state for this device serial. The local flag and the button are
// already updated, so they change even if the starter call fails.
parent.__c.CallSubNew3(ba,(Object)(parent._starter.getObject()),"SetEHSSMS",(Object)(parent._motor.Serial),(Object)(parent.__c.True));
 if (true) break;

case 23:
this.state = 30;
;
 if (true) break;

case 25:
this.state = 26;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0631\u062a\u0628\u0627\u0637 \u067e\u06cc\u0627\u0645\u06a9\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0634\u0648\u062f\u061f")).PopAll().getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 33;
return;
case 33:
this.state = 26;
_res = (int) result[0];
;
if (true) break;

case 26:
this.state = 29;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
// Disabling clears the flag and recolors the button but does not call _setsmsmode, unlike
// enabling.
parent._smsactive = parent.__c.False;
parent._cmdsms.setText(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent.__c.Typeface.getFONTAWESOME()).Color(parent.__c.Colors.White).Size((int) (20)).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf0e0)))).PopAll().getObject()));
parent.__c.CallSubNew3(ba,(Object)(parent._starter.getObject()),"SetEHSSMS",(Object)(parent._motor.Serial),(Object)(parent.__c.False));
 if (true) break;

case 29:
this.state = 30;
;
 if (true) break;

// All branches meet here before the terminal state.
case 30:
this.state = -1;
;
if (true) break;
}
}
}
}
}
