package com.welsarix.trs;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public starter._motor_t _motor = null;
	public main mainActivity = null;
	public starter starterModule = null;
	public xuiassets assets = null;

	public static class ResumableSub_Call_Click extends BA.ResumableSub {
		boolean _pres;
		int _res;
		Phone.PhoneCalls _dialer;

		guardcontroller parent;

		public ResumableSub_Call_Click(guardcontroller parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while(true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;

						break;
					case 1:
						this.state = 4;
						// An empty stored number goes to the message in state 3 instead of the
						// format checks.
						if (parent._motor.Mobile.length()<=0) {
							this.state = 3;
						}break;
					case 4:
						// the number has to fail both format checks to be rejected
						this.state = 7;
						// The number is rejected only when both isMobileNumber and
						// isIranianMobileNumber fail, so passing either format is enough to go on
						// to the permission check.
						if (parent.__c.Not(parent.assets.isMobileNumber(ba,parent._motor.Mobile))&&parent.__c.Not(parent.assets.isIranianMobileNumber(ba,parent._motor.Mobile))) {
							this.state = 6;
						}break;
					case 7:
						this.state = 8;
						// The CALL_PHONE permission is only checked here, not requested; a refusal
						// goes to the dialog in state 10 rather than dialing.
						_pres = parent.starterModule.runtimePermissions.Check("android.permission.CALL_PHONE");
						break;
					case 8:
						this.state = 17;
						if (parent.__c.Not(_pres)) {
							this.state = 10;
						}break;
					case 10:
						this.state = 11;
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.assets.csBuilder.Initialize().Typeface(parent.assets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647\u060c \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u0631\u0627 \u0635\u0627\u062f\u0631 \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()), BA.ObjectToCharSequence(""),
								"\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645", "\u0627\u0646\u0635\u0631\u0627\u0641", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),
								ba, true);
						// Waits for the dialog's answer; resume is called again with the result
						// and continues in state 18.
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 18;
						return;
					case 18:
						// resumed with the dialog's answer
						this.state = 11;
						// result[0] is the dialog's answer; boxing it into int assumes the
						// msgbox_result event always passes an Integer first.
						_res = (Integer) result[0];
						;
						if (true) break;

					case 11:
						this.state = 16;
						// Only the positive answer forwards to FixCallPermission on the main
						// activity; any other answer falls through to state 16 without it.
						if (_res==parent.__c.DialogResponse.POSITIVE) {
							this.state = 13;
						}break;
					case 13:
						this.state = 16;
						parent.__c.CallSubNew(ba,parent.mainActivity.getObject(),"FixCallPermission");
						if (true) break;

					case 16:
						this.state = 17;
						// Both dialog outcomes end the call here, so the dialer is never started
						// while the permission is missing.
						return;

					case 17:
						// Marking the sub finished before dialing means the loop's next pass
						// returns through state -1.
						this.state = -1;
						_dialer = new Phone.PhoneCalls();
						parent.__c.StartActivity(ba,_dialer.Call(parent._motor.Mobile));
						if (true) break;

					case 3:
						this.state = 4;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.assets.csBuilder.Initialize().Typeface(parent.assets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")).PopAll().getObject()), BA.ObjectToCharSequence(""),ba);
						// Returns right after the message, so an empty number never reaches the
						// format checks or the dialer in this call.
						return;

					case 6:
						this.state = 7;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.assets.csBuilder.Initialize().Typeface(parent.assets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0633\u0627\u062e\u062a\u0627\u0631 \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0627\u0632 \u0637\u0631\u06cc\u0642 \u0645\u0646\u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.")).PopAll().getObject()), BA.ObjectToCharSequence(""),ba);
						// Returns right after the message, so a badly formed number never reaches
						// the permission check or the dialer.
						return;
				}
			}

		}
	}

}
