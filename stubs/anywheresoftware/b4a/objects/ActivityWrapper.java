package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's ActivityWrapper (outside code): the activity's root BALayout,
 * handled like a Panel.
 */
public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName, true);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** An option-menu item; choosing it raises "<eventName>_click". Added after the menu was built, it is rebuilt. */
    public void AddMenuItem(CharSequence title, String eventName) {
        ((anywheresoftware.b4a.B4AActivity) ba.activity).addMenuItem(new anywheresoftware.b4a.B4AMenuItem(title, null, eventName, false));
        ba.activity.invalidateOptionsMenu();
    }
}
