package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's CompoundButtonWrapper (outside code): a two-state button. A
 * change of state raises "<event>_checkedchange(checked)".
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() { return getObject().isChecked(); }
    public void setChecked(boolean checked) { getObject().setChecked(checked); }

    protected void init(BA ba, String eventName, T view) {
        setObject(view);
        innerInitialize(ba, eventName, false);
        if (eventName.length() > 0) view.setOnCheckedChangeListener((b, checked) -> raise("checkedchange", checked));
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            init(ba, eventName, new CheckBox(ba.context));
        }
    }
}
