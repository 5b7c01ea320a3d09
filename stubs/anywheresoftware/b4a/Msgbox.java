package anywheresoftware.b4a;

import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the B4A runtime's Msgbox (outside code): keeps the dialogs that the keywords open
 * (message boxes, the progress dialog) so that an activity that pauses can close them. From
 * dismiss until the activity sets isDismissing back to false (when it resumes or its pause is
 * over) no new dialog is shown, and the message boxes closed this way raise no result.
 */
public class Msgbox {
    public static boolean isDismissing;
    private static final Set<Dialog> open = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<Dialog> closedByRuntime = Collections.newSetFromMap(new WeakHashMap<>());
    private static ProgressDialog progress;

    public static void show(Dialog d) {
        open.add(d);
        d.show();
    }

    public static boolean wasClosedByRuntime(Dialog d) {
        return closedByRuntime.contains(d);
    }

    public static void showProgress(ProgressDialog p) {
        progress = p;
        show(p);
    }

    public static void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }

    /** Closes the open message boxes, and the progress dialog too when includeProgress. */
    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(open)) {
            if (d == progress && !includeProgress) continue;
            open.remove(d);
            if (d.isShowing()) {
                closedByRuntime.add(d);
                d.dismiss();
            }
        }
        if (includeProgress) progress = null;
    }
}
