package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A RuntimePermissions library (outside code), over Android's permission API.
 * The answer of CheckAndRequest is "activity_permissionresult(Permission, Result)" raised on the
 * process of the activity in front (the activity raises it from onRequestPermissionsResult).
 */
public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user for the permission unless it is granted; a granted one is answered at once. */
    public void CheckAndRequest(BA ba, String permission) {
        Activity a = ba.shownActivity();
        if (Check(permission) || a == null) {
            BA target = ba.processBA != null ? ba.processBA : ba;
            target.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
            return;
        }
        a.requestPermissions(new String[]{permission}, 1);
    }
}
