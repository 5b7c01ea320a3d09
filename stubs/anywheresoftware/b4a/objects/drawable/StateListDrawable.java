package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's StateListDrawable (outside code): a drawable per view state; the
 * first state added that matches the view's state is drawn.
 */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public static final int State_Checked = android.R.attr.state_checked;
    public static final int State_Enabled = android.R.attr.state_enabled;
    public static final int State_Focused = android.R.attr.state_focused;
    public static final int State_Pressed = android.R.attr.state_pressed;
    public static final int State_Selected = android.R.attr.state_selected;

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    /** state: an android.R.attr state, negative for "not in that state". */
    public void AddState(int state, Drawable drawable) {
        getObject().addState(new int[]{state}, drawable);
    }
}
