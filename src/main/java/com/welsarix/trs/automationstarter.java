/*
 * Builds one card for a single automation: a panel holding a title label with the automation's
 * name and a start button. Clicking the button shows a progress dialog that cannot be cancelled,
 * sends each entry of the automation's "Commands" list through starter._sendrequest with 300 ms
 * pauses, then hides the dialog. The automation map is stored on the button's tag, and the click
 * handler reads it back through the event sender. _initialize must run before _layoutpanel, and
 * _layoutpanel should run once the panel has its final width.
 */
package com.welsarix.trs;

import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class automationstarter extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table, filled by reflection by the first instance and shared by every later
     * instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _panel = null;
    public LabelWrapper _lbltitle = null;
    public ButtonWrapper _startbutton = null;
    public dateutils _dateutils = null;
    public main _main_2 = null;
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

    /**
     * Creates this.ba only once per instance, then always runs the class globals, which replace
     * the panel, label and button with new uninitialized wrappers.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.welsarix.trs.automationstarter");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", automationstarter.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _panel = new PanelWrapper();
        _lbltitle = new LabelWrapper();
        _startbutton = new ButtonWrapper();
        return "";
    }

    public PanelWrapper _getpanel() throws Exception {
        return _panel;
    }

    /**
     * innerInitialize must come first, because the Initialize calls below need this.ba. The panel
     * and label get an empty event name, so they raise no events.
     */
    public String _initialize(BA ba, Map _automation) throws Exception {
        innerInitialize(ba);
        _panel.Initialize(this.ba, "");
        _lbltitle.Initialize(this.ba, "");
        _lbltitle.setTypeface(xuiassets._apptypeface.getObject());
        // 17 = centered horizontally and vertically
        _lbltitle.setGravity(17);
        _lbltitle.setText(BA.ObjectToCharSequence(BA.ObjectToString(_automation.Get("Name"))));
        _lbltitle.setTextSize(20.0F);
        _lbltitle.setEllipsize("END");
        _lbltitle.setTextColor(xuiassets._textcolor);
        // The "Start" event prefix routes this button's clicks to _start_click.
        _startbutton.Initialize(this.ba, "Start");
        xuiassets._stylebutton(this.ba, _startbutton);
        // Pop closes only the app typeface span, so the text color stays open and also applies to
        // the icon glyph appended next in the FontAwesome typeface. PopAll then closes both spans.
        CSBuilder builder = xuiassets._csbuilder.Initialize().Color(xuiassets._textcolor)
                .Typeface(xuiassets._apptypeface.getObject())
                .Append(BA.ObjectToCharSequence("\u0627\u062c\u0631\u0627 \u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646 "))
                .Pop();
        _startbutton.setText(BA.ObjectToCharSequence(builder.Typeface(TypefaceWrapper.getFONTAWESOME())
                .Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61573)))).PopAll().getObject()));
        // the automation map is kept on the button so the click handler can read its commands
        _startbutton.setTag(_automation.getObject());
        return "";
    }

    public String _layoutpanel() throws Exception {
        // Removing the views first lets this run again, for example after a resize, without adding
        // the same views twice.
        _panel.RemoveAllViews();
        // Both children are inset by 10dip on each side. At density 1, a 300 px wide panel gives
        // them a width of 280. The title takes y 10–50 and the button y 50–100, so the content
        // needs a panel about 100dip tall.
        int _w = _panel.getWidth();
        _panel.AddView(_lbltitle.getObject(), Common.DipToCurrent(10),
                Common.DipToCurrent(10), _w - Common.DipToCurrent(20), Common.DipToCurrent(40));
        _panel.AddView(_startbutton.getObject(),
                Common.DipToCurrent(10), Common.DipToCurrent(50), _w - Common.DipToCurrent(20),
                Common.DipToCurrent(50));
        return "";
    }

    public void _start_click() throws Exception {
        // Runs the click as a resumable state machine, so the Sleep calls return to the UI loop
        // instead of blocking it.
        new ResumableSub_Start_Click(this).resume(ba, null);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Holds the click handler's locals between resumptions. The state field selects where
     * execution continues after each Sleep.
     */
    public static class ResumableSub_Start_Click extends BA.ResumableSub {
        /**
         * Upper bound and step of the command loop, fixed when the loop is entered.
         */
        int limit5;
        int step5;
        ButtonWrapper _btn = null;
        Map _automation = null;
        List _commands = null;
        int _x = 0;
        starter._motor_cmd_t _cmd = null;
        automationstarter parent;

        public ResumableSub_Start_Click(automationstarter parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            CharSequence sequence = BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize()
                                    .Typeface(xuiassets._apptypeface.getObject())
                                    .Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062c\u0631\u0627 \u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646 . . ."))
                                    .PopAll().getObject());
                            Common.ProgressDialogShow2(ba, sequence, false);
                            _btn = new ButtonWrapper();
                            // Common.Sender must be the button that raised the click, so this only
                            // works when reached through the button's event.
                            _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) Common.Sender(ba));
                            _automation = new Map();
                            _automation = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _btn.getTag());
                            _commands = new List();
                            _commands = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _automation.Get("Commands"));
                            continue;
                        }
                    case 1:
                        // for x = 0 to Commands.Size - 1
                        state = 4;
                        this.step5 = 1;
                        // Example: with 2 commands, limit is 1. x=0 sends and sleeps, x=1 sends
                        // and sleeps, and x=2 exceeds the limit and leads to state 4. With an
                        // empty list the limit is -1, so no command is sent.
                        limit5 = _commands.getSize() - 1;
                        _x = 0;
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            _cmd = (starter._motor_cmd_t) ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _commands.Get(_x))).Get("Command");
                            // Each command is sent, then the routine sleeps 300 ms. When it
                            // resumes at state 7, it falls to state 6, which advances x.
                            starter._sendrequest(_cmd);
                            Common.Sleep(ba, this, 300);
                            state = 7;
                            return;
                        }
                    case 4:
                        {
                            state = -1;
                            // One final 300 ms pause follows the last command. The dialog is
                            // hidden only after it, in state 8.
                            Common.Sleep(ba, this, 300);
                            state = 8;
                            return;
                        }
                    case 5:
                        {
                            state = 4;
                            int step5 = this.step5;
                            // Only the positive-step branch can occur here, since step5 is always
                            // 1.
                            if (step5 > 0 && _x <= limit5 || step5 < 0 && _x >= limit5) {
                                state = 3;
                            }
                            continue;
                        }
                    case 6:
                        state = 5;
                        _x += this.step5;
                        continue;
                    case 7:
                        state = 6;
                        continue;
                    case 8:
                        {
                            state = -1;
                            // Setting state -1 before this call ends the loop on the next pass.
                            Common.ProgressDialogHide();
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
    }
}
