package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's IME (outside code): the soft keyboard and input filters. */
public class IME {
    /**
     * The body is empty in this stub, so the event name is dropped; the real IME keeps it for its
     * HeightChanged and HandleAction events.
     */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        if (ba.activity == null) return;
        View v = ba.activity.getWindow().getDecorView();
        ((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** Only the characters in acceptedChars can be typed; inputType picks the keyboard. */
    public void SetCustomFilter(EditText et, final int inputType, final String acceptedChars) {
        et.setKeyListener(new NumberKeyListener() {
            protected char[] getAcceptedChars() { return acceptedChars.toCharArray(); }
            public int getInputType() { return inputType; }
        });
    }

    public void SetLengthFilter(EditText et, int maxLength) {
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
