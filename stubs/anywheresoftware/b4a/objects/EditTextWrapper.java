package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's EditTextWrapper (outside code): a text field over an Android
 * EditText. Each edit raises "<event>_textchanged(old, new)".
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    public void Initialize(BA ba, String eventName) {
        final EditText et = new EditText(ba.context);
        setObject(et);
        innerInitialize(ba, eventName, false);
        if (eventName.length() > 0) {
            et.addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(Editable s) { raise("textchanged", old, s.toString()); }
            });
        }
    }

    public void setHint(String hint) { getObject().setHint(hint); }
    public void setHintColor(int color) { getObject().setHintTextColor(color); }
    public void setInputType(int type) { getObject().setInputType(type); }
    public void setSelectionStart(int index) { getObject().setSelection(index); }

    /** Password mode hides the text; the field keeps its input class (text or numbers). */
    public void setPasswordMode(boolean password) {
        EditText et = getObject();
        int cls = et.getInputType() & InputType.TYPE_MASK_CLASS;
        int variation = password
                ? (cls == InputType.TYPE_CLASS_NUMBER ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD)
                : 0;
        et.setInputType(cls | variation);
    }

    public void setForceDoneButton(boolean done) {
        getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
    }
}
