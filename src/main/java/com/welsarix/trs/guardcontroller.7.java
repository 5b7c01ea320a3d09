package com.welsarix.trs;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * Controller for one motor's panel; each output button sends its command either over the network
 * through starter or as an SMS through main, depending on _smsactive.
 */
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _panel = null;
    public LabelWrapper _lbltitle = null;
    public ButtonWrapper _cmdsms = null;
    public LabelWrapper _iplabel = null;
    public Timer _onlinetimer = null;
    public boolean _smsactive = false;
    public starter._motor_t _motor = null;

    // Draws the orange rounded frame around the panel and its title bar.
    public String _styleheader() throws Exception {
        PanelWrapper panel = _panel;
        int radius = Common.DipToCurrent(10);
        int borderWidth = Common.DipToCurrent(2);
        // A fill of zero with a two-dip border leaves only the orange outline visible around the
        // panel.
        panel.setBackground(xuiassets._createdrawable(this.ba, 0, radius, borderWidth, Colors.RGB(255, 165, 0)).getObject());
        LabelWrapper title = _lbltitle;
        int titleColor = Colors.RGB(255, 165, 0);
        int titleRadius = Common.DipToCurrent(10);
        title.setBackground(xuiassets._createdrawable(this.ba, titleColor, titleRadius, 0, 0).getObject());
        ConcreteViewWrapper titleView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbltitle.getObject());
        // only the top corners are rounded
        float[] radii = {Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F};
        xuiassets._setcornerradii(this.ba, titleView, radii, Colors.RGB(255, 165, 0));
        return "";
    }

    // Counts the label down each tick; at zero restores the state and stops the timer.
    public String _onlinetimer_tick() throws Exception {
        // The label holds the seconds left as text; a non-numeric label throws here, and "15"
        // counts down to 14 on the first tick.
        int remaining = (int) Double.parseDouble(_iplabel.getText()) - 1;
        // Reaching zero ends the countdown: the header style returns when a register status
        // exists, otherwise the panel is marked disconnected.
        if (remaining <= 0) {
            if (_motor.RegisterStatus.length() > 0) {
                _styleheader();
            } else {
                _setconnected(false);
            }
            _iplabel.setVisible(false);
            // The label is reset to "15" so the next start counts a full fifteen ticks again.
            _iplabel.setText(BA.ObjectToCharSequence("15"));
            // The timer is stopped last, so this tick is the final one until something enables it
            // again.
            _onlinetimer.setEnabled(false);
            return "";
        }
        // Single digits are zero-padded to keep two characters, so 7 shows as "07".
        if (remaining < 10) {
            _iplabel.setText(BA.ObjectToCharSequence("0"
                    + BA.NumberToString(remaining)));
        } else {
            _iplabel.setText(BA.ObjectToCharSequence(Integer.valueOf(remaining)));
        }
        return "";
    }

    public String _out1_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        // Serial and IP are copied from the motor so the request reaches the right device; the
        // command is built even when it goes out by SMS and is then unused.
        starter._motor_cmd_t command = new starter._motor_cmd_t();
        command.Initialize();
        command.Serial = _motor.Serial;
        command.IP = _motor.IP;
        // The button tag selects the action; a tag other than "On", "Off" or "Blink" sends
        // nothing.
        if (button.getTag().equals("On")) {
            command.CMD = "out11";
            if (_smsactive) {
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u0631\u0648\u0634\u0646");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Off")) {
            command.CMD = "out10";
            if (_smsactive) {
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062e\u0627\u0645\u0648\u0634");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Blink")) {
            // The text after the bar is part of the blink command and is passed on unchanged.
            command.CMD = "out1|300";
            if (_smsactive) {
                // blinking cannot be sent by SMS
                Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
                        .Typeface(xuiassets._appfont.getObject())
                        .Append(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0647 \u0635\u0648\u0631\u062a \u0645\u0648\u0642\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."))
                        .PopAll().getObject()), BA.ObjectToCharSequence(""), ba);
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        }
        return "";
    }

    public String _out2_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        starter._motor_cmd_t command = new starter._motor_cmd_t();
        command.Initialize();
        command.Serial = _motor.Serial;
        command.IP = _motor.IP;
        // Same scheme as output one, with commands prefixed "out2" instead of "out1".
        if (button.getTag().equals("On")) {
            command.CMD = "out21";
            if (_smsactive) {
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u0631\u0648\u0634\u0646");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Off")) {
            command.CMD = "out20";
            if (_smsactive) {
                Common.CallSubNew3(ba, main.getObject(), "SMSSender",
                        _motor.Mobile,
                        "\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062e\u0627\u0645\u0648\u0634");
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        } else if (button.getTag().equals("Blink")) {
            command.CMD = "out2|300";
            if (_smsactive) {
                // blinking cannot be sent by SMS
                Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
                        .Typeface(xuiassets._appfont.getObject())
                        .Append(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062a\u062d\u0631\u06cc\u06a9 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9\u060c \u0628\u0647 \u0635\u0648\u0631\u062a \u0645\u0648\u0642\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."))
                        .PopAll().getObject()), BA.ObjectToCharSequence(""), ba);
            } else {
                Common.CallSubNew2(ba, starter.getObject(), "SendRequest", command);
            }
        }
        return "";
    }

    // Switches to SMS mode and shows a green FontAwesome icon on the SMS button.
    public String _enablesms() throws Exception {
        // The flag is set before the icon changes; later clicks read it to choose SMS over the
        // network request.
        _smsactive = true;
        ButtonWrapper button = _cmdsms;
        CSBuilder builder = xuiassets._csbuilder.Initialize();
        CSBuilder iconBuilder = builder.Typeface(TypefaceWrapper.getFONTAWESOME());
        // -16711936 is opaque green in ARGB, and Chr(61664) picks the icon glyph from the
        // FontAwesome typeface set just above.
        button.setText(BA.ObjectToCharSequence(iconBuilder.Color(-16711936).Size(20)
                .Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
        return "";
    }
}
