package com.welsarix.trs;

import android.view.ViewGroup;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for B4XSwitch, a class of the XUI Views library (outside code): an on/off switch made
 * by a designer layout, here a real Android ToggleButton filling its base panel (_mbase). A tap
 * by the user flips it and raises "<event>_ValueChanged(value)" on its callback; a value set by
 * code raises nothing, and a disabled switch ignores taps.
 */
public class b4xswitch {
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    private Object callback;
    private String eventName;
    private ToggleButton button;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase.setObject((android.view.View) base);
        button = new ToggleButton(((ViewGroup) base).getContext());
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setPadding(0, 0, 0, 0);
        button.setTextSize(12);
        ((ViewGroup) base).addView(button, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button.setOnClickListener(v -> {
            if (!button.isEnabled()) {
                button.setChecked(!button.isChecked());
                return;
            }
            Common.CallSubNew2(null, callback, eventName + "_ValueChanged", button.isChecked());
        });
        return "";
    }

    public boolean _getvalue() {
        return button.isChecked();
    }

    public String _setvalue(boolean value) {
        button.setChecked(value);
        return "";
    }

    public String _setenabled(boolean enabled) {
        button.setEnabled(enabled);
        return "";
    }
}
