package com.welsarix.trs;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Each click handler runs as a resumable state machine so it can wait for the dialog result
 * without blocking the UI thread.
 */
public class guardcontroller
extends B4AClass.ImplB4AClass
implements BA.SubDelegator {
    public Common __c = null;
    public starter _starter = null;
    public xuiassets _xuiassets = null;
    public String _devicename = "";

    // Asks for confirmation (when the starter service requires it) before starting security.
    public static class ResumableSub_Start_Click extends BA.ResumableSub {
        CSBuilder _csb;
        int _res;
        guardcontroller parent;

        public ResumableSub_Start_Click(guardcontroller guardcontroller) {
            this._csb = null;
            this._res = 0;
            this.parent = guardcontroller;
        }

        @Override
        public void resume(BA ba, Object[] objArr) throws Exception {
            // The loop keeps advancing through states until one of them returns to wait or sets
            // the state to -1, which ends the sub for good.
            while (true) {
                if (this.state == -1) {
                    return;
                }
                switch (this.state) {
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        // This default is always overwritten by the branch below; state 3 asks
                        // first, state 11 starts security directly.
                        this.state = 12;
                        starter starter = this.parent._starter;
                        if (starter._askconfirmation()) {
                            this.state = 3;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        this._csb = new CSBuilder();
                        Common common = this.parent.__c;
                        CSBuilder initialize = this._csb.Initialize();
                        xuiassets xuiassets = this.parent._xuiassets;
                        // The device name is put between fixed text parts. An empty name still
                        // builds a valid message with nothing between the quotes.
                        CharSequence message = BA.ObjectToCharSequence(initialize.Typeface(xuiassets._font.getObject()).Append(BA.ObjectToCharSequence("آیا میخواهید امنیت دستگاه '")).Append(BA.ObjectToCharSequence(this.parent._devicename)).Append(BA.ObjectToCharSequence("' را فعال کنید؟")).PopAll().getObject());
                        Common common2 = this.parent.__c;
                        CharSequence ObjectToCharSequence = BA.ObjectToCharSequence("");
                        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                        Common common3 = this.parent.__c;
                        // A null bitmap wrapper is passed so the dialog shows no icon.
                        CanvasWrapper.BitmapWrapper bitmapWrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmapWrapper, (Bitmap) Common.Null);
                        Common common4 = this.parent.__c;
                        BA ba2 = ba;
                        // The empty middle argument leaves out the cancel button, so only the
                        // positive and negative buttons are shown. The final true lets the dialog
                        // be dismissed without choosing either button.
                        Common.Msgbox2Async(message, ObjectToCharSequence, "بله", "", "خیر", bitmapWrapper2, ba2, true);
                        Common common5 = this.parent.__c;
                        // Registers this sub as the receiver of msgbox_result. State 13 must be
                        // set before returning because resume re-enters here with the result in
                        // objArr.
                        Common.WaitFor("msgbox_result", ba2, this, null);
                        this.state = 13;
                        return;
                    case 4:
                        this.state = 9;
                        // Only -1 (the positive button) starts security. The negative button and a
                        // dismissed dialog both skip to state 9.
                        if (this._res != -1) {
                            break;
                        } else {
                            this.state = 6;
                            break;
                        }
                    case 6:
                        this.state = 9;
                        // This deliberately falls through into state 9, which moves on to the end
                        // state.
                        this.parent._startsecurity();
                    case 9:
                        this.state = 12;
                        break;
                    case 11:
                        this.state = 12;
                        // This falls through into state 12, which ends the sub right after
                        // security starts.
                        this.parent._startsecurity();
                    case 12:
                        this.state = -1;
                        break;
                    case 13:
                        this.state = 4;
                        // The first argument of msgbox_result is the button code. It is stored
                        // here and checked in state 4.
                        this._res = ((Integer) objArr[0]).intValue();
                        break;
                }
            }
        }
    }

    // Asks for confirmation (when the starter service requires it) before stopping security.
    public static class ResumableSub_Stop_Click extends BA.ResumableSub {
        CSBuilder _csb;
        int _res;
        guardcontroller parent;

        public ResumableSub_Stop_Click(guardcontroller guardcontroller) {
            this._csb = null;
            this._res = 0;
            this.parent = guardcontroller;
        }

        @Override
        public void resume(BA ba, Object[] objArr) throws Exception {
            while (true) {
                if (this.state == -1) {
                    return;
                }
                switch (this.state) {
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        // Same flow as the start handler. State 3 asks first, state 11 stops
                        // security directly.
                        this.state = 12;
                        starter starter1 = this.parent._starter;
                        if (starter1._askconfirmation()) {
                            this.state = 3;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        this._csb = new CSBuilder();
                        Common common = this.parent.__c;
                        CSBuilder initialize = this._csb.Initialize();
                        xuiassets xuiassets = this.parent._xuiassets;
                        CharSequence message = BA.ObjectToCharSequence(initialize.Typeface(xuiassets._font.getObject()).Append(BA.ObjectToCharSequence("آیا میخواهید امنیت دستگاه '")).Append(BA.ObjectToCharSequence(this.parent._devicename)).Append(BA.ObjectToCharSequence("' را غیرفعال کنید؟")).PopAll().getObject());
                        Common common2 = this.parent.__c;
                        CharSequence title = BA.ObjectToCharSequence("");
                        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                        CanvasWrapper.BitmapWrapper bitmapWrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmapWrapper, (Bitmap) Common.Null);
                        Common common3 = this.parent.__c;
                        // Same dialog layout as the start handler: no title, no cancel button, no
                        // icon, and it can be dismissed.
                        Common.Msgbox2Async(message, title, "بله", "", "خیر", bitmapWrapper2, ba, true);
                        Common common4 = this.parent.__c;
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 13;
                        return;
                    case 4:
                        this.state = 9;
                        // Only -1 (the positive button) stops security. Any other result leaves it
                        // running.
                        if (this._res == -1) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        // This falls through into state 9 and then on to the end state.
                        this.parent._stopsecurity();
                    case 9:
                        this.state = 12;
                        break;
                    case 11:
                        this.state = 12;
                        // This falls through into state 12 and ends the sub after stopping.
                        this.parent._stopsecurity();
                    case 12:
                        this.state = -1;
                        break;
                    case 13:
                        this.state = 4;
                        this._res = ((Integer) objArr[0]).intValue();
                        Common common5 = this.parent.__c;
                        starter starter2 = this.parent._starter;
                        // StopAlarm is called as soon as the dialog returns, before the answer is
                        // checked. The alarm stops even when the user keeps security on. This call
                        // is not reached on the path that skips confirmation.
                        Common.CallSubNew(ba, starter.getObject(), "StopAlarm");
                        break;
                }
            }
        }
    }
}
