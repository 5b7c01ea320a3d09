package com.welsarix.trs;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Controller for one guard panel: sends start, stop and siren commands either as requests or, when
 * smsActive is set, as SMS text to motor.Mobile.
 */
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Object callbackTarget = null;
    public String subPrefix = "";
    public PanelWrapper basePanel = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper countdownLabel = null;
    public LabelWrapper labelZone1 = null;
    public LabelWrapper alertIcon2 = null;
    public LabelWrapper labelZone3 = null;
    public LabelWrapper countLabel = null;
    public String lastCommand = "";
    public String lastResponse = "";
    public String deviceId = "";
    public boolean securityActive = false;
    public Timer countdownTimer = null;
    public boolean smsActive = false;
    public starter._motor_t motor = null;
    public starter._sensor_conf_t[] sensorConfs = null;

    public String setSecurityActive(boolean active) throws Exception {
        // A non-empty RegisterStatus takes priority: registration is checked and the active state,
        // timer and colours are left unchanged.
        if (motor.RegisterStatus.length() > 0) {
            checkRegistration();
            return "";
        }
        // in SMS mode the state is left unchanged
        if ((smsActive)) {
            return "";
        }
        // Stored only after the registration and SMS checks pass, so securityActive does not
        // change when either returns early.
        securityActive = active;
        if (active) {
            if (starter._ehs_counter_show) {
                countdownLabel.setVisible(true);
            }
            // The countdown text is reset to "15" on both paths, so the next activation always
            // starts from the same value.
            countdownLabel.setText(BA.ObjectToCharSequence("15"));
            // The label is shown only when starter._ehs_counter_show is set, but the timer runs
            // either way.
            countdownTimer.setEnabled(true);
            basePanel.setBackground(xuiassets.createRoundedDrawable(ba, 0, Common.DipToCurrent(10), Common.DipToCurrent(2), xuiassets.activeColor).getObject());
            _lbltitle.setBackground(xuiassets.createRoundedDrawable(ba, xuiassets.activeColor, Common.DipToCurrent(10), 0, 0).getObject());
            // Only the two top corners are rounded (10 dip each); the bottom corners stay square
            // so the title sits flush on the panel.
            xuiassets.setCornerRadii(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets.activeColor);
        }
        else {
            // The timer is stopped before the label is hidden, so no tick updates a label that is
            // being reset.
            countdownTimer.setEnabled(false);
            countdownLabel.setVisible(false);
            countdownLabel.setText(BA.ObjectToCharSequence("15"));
            basePanel.setBackground(xuiassets.createRoundedDrawable(ba, 0, Common.DipToCurrent(10), Common.DipToCurrent(2), xuiassets.inactiveColor).getObject());
            _lbltitle.setBackground(xuiassets.createRoundedDrawable(ba, xuiassets.inactiveColor, Common.DipToCurrent(10), 0, 0).getObject());
            xuiassets.setCornerRadii(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitle.getObject()), new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets.inactiveColor);
        }
        return "";
    }

    public String setSerial(String serial) throws Exception {
        // The value passed in becomes lastResponse, which start, stop and the zone handlers send
        // as the device serial.
        lastResponse = serial;
        return "";
    }

    /**
     * The parameter shadows the field of the same name, so this.lastCommand is needed to store it.
     */
    public String setTitle(String lastCommand) throws Exception {
        this.lastCommand = lastCommand;
        _lbltitle.setText(BA.ObjectToCharSequence(lastCommand));
        return "";
    }

    public String _siren_click() throws Exception {
        starter._motor_cmd_t cmd = null;
        ButtonWrapper btn = new ButtonWrapper();
        // The button that raised the event is taken from Sender, and its Tag ("On", "Off" or
        // "Blink") picks the command; any other tag sends nothing.
        btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
        cmd = new starter._motor_cmd_t();
        cmd.Initialize();
        cmd.Serial = motor.Serial;
        cmd.IP = motor.IP;
        if (btn.getTag().equals((Object) ("On"))) {
            cmd.CMD = "siren1";
            if ((smsActive)) {
                Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (motor.Mobile), (Object) ("آژیر روشن"));
            }
            else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", (Object) (cmd));
            }
        }
        else if (btn.getTag().equals((Object) ("Off"))) {
            cmd.CMD = "siren0";
            if ((smsActive)) {
                Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (motor.Mobile), (Object) ("آژیر خاموش"));
            }
            else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", (Object) (cmd));
            }
        }
        else if (btn.getTag().equals((Object) ("Blink"))) {
            // In SMS mode the blink command is never sent; only a message box is shown.
            cmd.CMD = "siren|300";
            
            if ((smsActive)) {
                Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("امکان تحریک خروجی ها از طریق پیامک، به صورت موقت وجود ندارد.")).PopAll().getObject()), BA.ObjectToCharSequence(""), ba);
            }
            else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", (Object) (cmd));
            }
        }
        return "";
    }

    public void _start_click() throws Exception {
        new ResumableSub_Start_Click(this).resume(ba, null);
    }


    public String _startsecurity() throws Exception {
        starter._motor_cmd_t cmd = null;
        // The starter's alarm is stopped before the command is built, on both the SMS and the
        // request path.
        Common.CallSubNew(ba, starter.getObject(), "StopAlarm");
        cmd = new starter._motor_cmd_t();
        cmd.Initialize();
        // Address and serial come from deviceId and lastResponse, not from motor, unlike the siren
        // commands.
        cmd.IP = deviceId;
        cmd.Serial = lastResponse;
        cmd.CMD = "start";
		
		// a known address that is not plain IPv4 is sent as a prefix of the command
        if (starter.hasEquipmentIp(cmd.IP) && Common.Not(xuiassets.isIpv4Format(ba, cmd.IP))) {
            // For example, with IP "dev7" the command becomes "dev7:start".
            cmd.CMD = (Object) (cmd.IP) + ":" + cmd.CMD;
        }
        if ((smsActive)) {
            Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (motor.Mobile), (Object) ("روشن"));
        }
        else {
            // With no matching "<subPrefix>_Request" sub on callbackTarget, the request is dropped
            // without error.
            if (((Common.SubExists(ba, callbackTarget, subPrefix + "_Request")))) {
                Common.CallSubNew2(ba, callbackTarget, subPrefix + "_Request", (Object) (cmd));
            }
        }
        return "";
    }

    public void _stop_click() throws Exception {
        new ResumableSub_Stop_Click(this).resume(ba, null);
    }


    public String _stopsecurity() throws Exception {
        starter._motor_cmd_t cmd = null;
        Common.CallSubNew(ba, starter.getObject(), "StopAlarm");
        cmd = new starter._motor_cmd_t();
        cmd.Initialize();
        cmd.IP = deviceId;
        cmd.Serial = lastResponse;
        cmd.CMD = "stop";
		
		// a known address that is not plain IPv4 is sent as a prefix of the command
        if (starter.hasEquipmentIp(cmd.IP) && Common.Not(xuiassets.isIpv4Format(ba, cmd.IP))) {
            cmd.CMD = (Object) (cmd.IP) + ":" + cmd.CMD;
        }
		
        if ((smsActive)) {
            Common.CallSubNew3(ba, (Object) main.getObject(), "SMSSender", (Object) (motor.Mobile), (Object) ("خاموش"));
        }
        else {
            if (((Common.SubExists(ba, callbackTarget, subPrefix + "_Request")))) {
                Common.CallSubNew2(ba, callbackTarget, subPrefix + "_Request", (Object) (cmd));
            }
        }
        return "";
    }

    public String _zone1_longclick() throws Exception {
        Map m = new Map();
        // sensorConfs must hold at least four entries; zones 1 to 4 read indexes 0 to 3.
        m = Common.createMap(new Object[]{"Serial", (Object) (lastResponse), "Zone", sensorConfs[0], "Label", labelZone1.getObject()});
        // Zone 1 calls ZoneNameChanger at once, while zones 2 to 4 queue it with CallSubDelayed2.
        Common.CallSubNew2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    public String _zone2_longclick() throws Exception {
        Map m = new Map();
        m = Common.createMap(new Object[]{"Serial", (Object) (lastResponse), "Zone", sensorConfs[1], "Label", alertIcon2.getObject()});
        Common.CallSubDelayed2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    public String _zone3_longclick() throws Exception {
        Map m = new Map();
        m = Common.createMap(new Object[]{"Serial", (Object) (lastResponse), "Zone", sensorConfs[2], "Label", labelZone3.getObject()});
        Common.CallSubDelayed2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    public String _zone4_longclick() throws Exception {
        Map m = new Map();
        m = Common.createMap(new Object[]{"Serial", (Object) (lastResponse), "Zone", sensorConfs[3], "Label", countLabel.getObject()});
        Common.CallSubDelayed2(ba, (Object) main.getObject(), "ZoneNameChanger", (Object) (m));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored first so Sender works inside the called sub; only STARTSECURITY and
        // STOPSECURITY are dispatched here, and any other name returns SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "STARTSECURITY"))
            return _startsecurity();
        if (BA.fastSubCompare(sub, "STOPSECURITY"))
            return _stopsecurity();
        return BA.SubDelegator.SubNotFound;
    }

    public void _msgbox_result(int res) throws Exception {
    }
}
