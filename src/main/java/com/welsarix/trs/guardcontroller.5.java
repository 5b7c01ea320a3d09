package com.welsarix.trs;
import android.text.Layout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * Controller for one device's guard panel. It keeps the start/stop buttons, the status label and
 * four alarm labels matched to the last protection status applied.
 */
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Object callbackTarget = null;
    public String deviceId = "";
    public PanelWrapper panel = null;
    
    public ButtonWrapper _cmdstart = null;
    public ButtonWrapper _cmdstop = null;
    public LabelWrapper labelZone1 = null;
    public LabelWrapper alertIcon2 = null;
    public LabelWrapper labelZone3 = null;
    public LabelWrapper countLabel = null;
    public LabelWrapper statusLabel = null;
    public int protectionState = 0;
    public String lastCommand = "";
    public String lastResponse = "";
    public String callbackName = "";
    public boolean isActive = false;
    public Timer attackTimer2 = null;
    public Timer emergencyTimer = null;
    public starter._motor_t motor = null;
    public String _updateprotection(String _status) throws Exception{
        // Only these two exact, case-sensitive strings do anything. Any other status leaves the
        // buttons, timers, labels and protectionState untouched. A null status throws.
        if ((_status.equals("PROTECTED") || _status.equals("UNPROTECTED"))) {
            if ((_status.equals("PROTECTED"))) {
            // The highlighted button gets white text, and the neutral one is restyled and given
            // gray text, so only one button ever looks selected.
            xuiassets.styleGreenButton(ba,_cmdstart);
            xuiassets.applyButtonStyle(ba,_cmdstop);
            // protectionState is written only here and in the other branch, always together with
            // the button restyle.
            protectionState = starter._xst_pro;
            // Each button text is one CharSequence: the word in the app typeface, then Pop, then a
            // FontAwesome glyph at size 25. PopAll closes every open span before getObject.
            _cmdstart.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(Common.Colors.White).Append(BA.ObjectToCharSequence("فعال")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (25)).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00c)))).PopAll().getObject()));
            _cmdstop.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("غیرفعال")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (25)).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll().getObject()));
            // The status text is centered. Its glyph takes backColor here and colorGray in the
            // other branch.
            statusLabel.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Alignment((Layout.Alignment)(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER"))).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("حساسیت: فعال ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (25)).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00c)))).PopAll().getObject()));

            }
            else {
            
                xuiassets.styleRedButton(ba,_cmdstop);
            xuiassets.applyButtonStyle(ba,_cmdstart);
            _cmdstart.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("فعال")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (25)).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00c)))).PopAll().getObject()));
            _cmdstop.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(Common.Colors.White).Append(BA.ObjectToCharSequence("غیرفعال")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (25)).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll().getObject()));
            protectionState = starter._xst_norm;
            statusLabel.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Alignment((Layout.Alignment)(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER"))).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("حساسیت: غیرفعال ")).Pop().Typeface(Common.Typeface.getFONTAWESOME()).Size((int) (25)).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll().getObject()));
            }
            // Both timers are stopped for either status, so applying a protection state always
            // ends any running alarm timers.
            attackTimer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            emergencyTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            // Only the first label found in an alarm state is reset to normal
            if (BA.ObjectToString(labelZone1.getTag()).equals("Attack") || BA.ObjectToString(labelZone1.getTag()).equals("Emergency")) {

                // The restyle comes before the tag change. The tag is what marks the label as out
                // of alarm for the next call.
                xuiassets.styleStatusLabel(ba,labelZone1);
                labelZone1.setTag("Normal");
            }else if (BA.ObjectToString(alertIcon2.getTag()).equals("Attack") || BA.ObjectToString(alertIcon2.getTag()).equals("Emergency")) {
                xuiassets.styleStatusLabel(ba,alertIcon2);
                alertIcon2.setTag("Normal");
            }else if (BA.ObjectToString(labelZone3.getTag()).equals("Attack") || BA.ObjectToString(labelZone3.getTag()).equals("Emergency")) {
                xuiassets.styleStatusLabel(ba,labelZone3);
                labelZone3.setTag("Normal");
            }else if (BA.ObjectToString(countLabel.getTag()).equals("Attack") || BA.ObjectToString(countLabel.getTag()).equals("Emergency")) {
                xuiassets.styleStatusLabel(ba,countLabel);
                countLabel.setTag("Normal");
            }
        }
        // Always returns an empty string. The result shows only in the controls and in
        // protectionState.
        return "";
    }

    public PanelWrapper getPanel() throws Exception{
        return panel;
    }
    public String getCallbackName() throws Exception{
        return callbackName;
    }
    /**
     * Reports isActive, which nothing shown here changes from false.
     */
    public boolean isEnabled() throws Exception{
        return isActive;
    }
    public String getLastResponse() throws Exception{
        return lastResponse;
    }
    public String getLastCommand() throws Exception{
        return lastCommand;
    }

    
    /**
     * innerInitialize must run first so that ba is set before the panel is built, because the
     * styling helpers take ba.
     */
    public String  _initialize(BA _ba, Object _callback, String _deviceid, starter._motor_t _motorobj) throws Exception{
        innerInitialize(_ba);
        callbackTarget = _callback;
        this.deviceId = _deviceid;
        // The motor object is stored as given. This controller uses the same instance as the
        // caller.
        this.motor = _motorobj;
        // Build the guard panel
        _createguardpanel();
        return "";
    }
}
