/*
 * A scan here raises <eventName>_Result synchronously inside _startscan; _designercreateview
 * ignores its base, label and props.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for the camera's QR-code scanner view (outside hardware: this machine has no camera). A
 * designer custom view that is only its base panel, where the camera picture would be. A scan
 * hands back the text of the code held before the camera, {@link #text} (a run sets it with
 * -Dscan=TEXT), raising "<event>_Result(text)" on the module that loaded it.
 */
public class barcodescanner {
    public static String text = System.getProperty("scan", "");
    private BA ba;
    private String eventName;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        return "";
    }

    public String _startscan() {
        ba.raiseEvent(this, eventName + "_Result", text);
        return "";
    }
}
