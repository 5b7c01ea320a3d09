package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** Stand-in for the B4A runtime's DialogResponse (outside code): which button closed a message box. */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
            CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
