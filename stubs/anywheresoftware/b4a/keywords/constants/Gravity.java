package anywheresoftware.b4a.keywords.constants;

/**
 * Stand-in for the B4A runtime's Gravity (outside code): android.view.Gravity's values.
 * VCENTER and VERTICAL_GRAVITY_CENTER are the names some callers use for CENTER_VERTICAL.
 */
public class Gravity {
    public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT,
            TOP = android.view.Gravity.TOP, CENTER = android.view.Gravity.CENTER,
            CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
            CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, VCENTER = CENTER_VERTICAL,
            VERTICAL_GRAVITY_CENTER = CENTER_VERTICAL, FILL = android.view.Gravity.FILL;
}
