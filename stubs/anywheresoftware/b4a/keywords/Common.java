package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Stand-in for the B4A runtime's Common (outside code): the language's keywords, as static
 * members, written from this app's callers. Generated code reaches them as Common.X or through a
 * null field "__c", so every member is static; the keyword objects (Colors, File, Regex ...) are
 * static fields of their own types.
 *
 * Calling a sub of another module (CallSub*): the target is a class instance (its own BA) or the
 * Class of an activity or service (its static processBA; subs are static). A module that is not
 * running (activity paused, service not created) is not called: CallSub returns "".
 */
public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Locale stringLocale = Locale.US;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    public static final B4AApplication Application = new B4AApplication();

    private static final Random random = new Random();

    /**
     * What a resumable sub that returns a value hands its caller at once; when the sub ends it
     * raises "complete" on the caller's BA with this handle as Sender and its value, which resumes
     * the caller's Wait For (Common.WaitFor("complete", ba, this, handle)).
     */
    public static class ResumableSubWrapper {
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** Percent of the display's width (the activities here fill the screen). */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percent / 100);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Round2(double d, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(d * f) / f;
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The text of a value inside a smart string: numbers without a useless ".0". */
    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored in this stub, so every value only becomes plain text. In
        // B4A, a smart string such as $1.2{x} or $Date{t} uses the format to choose number, date,
        // time or xml formatting.
        return value instanceof Number ? BA.NumberToString((Number) value) : String.valueOf(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        // This stub copies the array into a new ArrayList, so Add and RemoveAt work on the result.
        // B4A's ArrayToList instead wraps the array in a list of fixed size.
        l.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
        return l;
    }

    /** A Map of the key, value pairs given one after the other. */
    public static Map createMap(Object[] pairs) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < pairs.length; i += 2) m.Put(pairs[i], pairs[i + 1]);
        return m;
    }

    public static String GetType(Object o) {
        return o == null ? "java.lang.Object" : o.getClass().getName();
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static void LogImpl(String id, String message, int color) {
        // This stub ignores id and color and writes every message to Logcat at info level. In B4A,
        // the color given with LogColor shows in the IDE's log.
        Log.i("B4A", message);
    }

    // ---- calling the subs of other modules ----

    /** The BA that runs the component's subs, or null when the component is not running. */
    private static BA targetBA(Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        if (!(component instanceof Class)) return null;
        Class<?> cls = (Class<?>) component;
        BA pba;
        try {
            pba = (BA) cls.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        if (pba == null) return null;
        if (Service.class.isAssignableFrom(cls)) return pba.service != null ? pba : null;
        if (Activity.class.isAssignableFrom(cls)) return pba.isActivityPaused() ? null : pba;
        return pba;
    }

    private static Object callSub(Object component, String sub, Object... args) {
        BA target = targetBA(component);
        if (target == null || !target.subExists(sub)) return "";
        return target.raiseEvent2(null, true, sub, false, args);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA target = targetBA(component);
        return target != null && target.subExists(sub);
    }

    public static boolean IsPaused(BA ba, Object component) {
        return targetBA(component) == null;
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(component, sub, arg1, arg2);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    /**
     * Calls the sub once the main thread is free. An activity or service that is not running is
     * started first, and the call waits (checking every 50 ms, for up to 10 s) until it runs.
     */
    private static void callSubDelayed(BA ba, Object component, String sub, Object... args) {
        BA.handler.post(new Runnable() {
            int tries;

            @Override
            public void run() {
                if (targetBA(component) != null) {
                    callSub(component, sub, args);
                    return;
                }
                if (!(component instanceof Class) || tries > 200) {
                    BA.LogInfo("CallSubDelayed: " + sub + " dropped, its module is not running.");
                    return;
                }
                if (tries++ == 0) {
                    if (Service.class.isAssignableFrom((Class<?>) component)) StartService(ba, component);
                    else StartActivity(ba, component);
                }
                BA.handler.postDelayed(this, 50);
            }
        });
    }

    // ---- activities and services ----

    private static Intent intentFor(BA ba, Object component) {
        if (component instanceof Intent) return (Intent) component;
        return new Intent(ba.context, (Class<?>) component);
    }

    /** Starts an activity given by its Class or an Intent. */
    public static void StartActivity(BA ba, Object activity) {
        Intent i = intentFor(ba, activity);
        Activity current = ba.shownActivity();
        if (current != null) {
            current.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ba.context.startActivity(i);
        }
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(intentFor(ba, service));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(intentFor(ba, service));
    }

    /** Starts the service at the given time (ms since 1970), also while the device sleeps when asked. */
    public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) {
        PendingIntent pi = PendingIntent.getService(ba.context, 1, intentFor(ba, service),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
        am.setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }

    // ---- Sleep and Wait For ----

    /** Resumes rsub on ba after ms milliseconds. */
    public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                rsub.resume(ba, new Object[0]);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, Math.max(0, ms));
    }

    /** The next event of that name raised on ba (by senderFilter, when given) resumes rsub with its values. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        ba.waitFor(event, rsub, senderFilter);
    }

    // ---- dialogs ----

    /** A message box with one OK button; closing it raises "msgbox_result" on ba. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /**
     * A message box with up to three buttons (an empty text leaves a button out). The button
     * pressed raises "msgbox_result" on ba with its DialogResponse value; cancelling raises CANCEL.
     */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                    String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        // This stub returns nothing. In B4A, Msgbox2Async returns the dialog object, so Wait For
        // (sf) Msgbox_Result can use it as a sender filter.
        Activity a = ba.shownActivity();
        if (a == null || Msgbox.isDismissing) {
            BA.LogInfo("Msgbox not shown: no activity to show it in.");
            return;
        }
        boolean[] answered = {false};
        DialogInterface.OnClickListener click = (d, which) -> {
            answered[0] = true;
            ba.raiseEvent(null, "msgbox_result", which);
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setCancelable(cancelable);
        if (title != null && title.length() > 0) b.setTitle(title);
        if (icon != null && icon.IsInitialized()) b.setIcon(new BitmapDrawable(a.getResources(), icon.getObject()));
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        AlertDialog d = b.create();
        d.setOnDismissListener(x -> {
            if (!answered[0] && !Msgbox.wasClosedByRuntime(d)) ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL);
        });
        Msgbox.show(d);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        Activity a = ba.shownActivity();
        if (a == null || Msgbox.isDismissing) return;
        ProgressDialogHide();
        ProgressDialog p = new ProgressDialog(a);
        p.setMessage(text);
        p.setIndeterminate(true);
        p.setCancelable(cancelable);
        Msgbox.showProgress(p);
    }

    /** A short notice at the bottom of the screen (long: a few seconds more). */
    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        android.widget.Toast.makeText(BA.applicationContext, message, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogHide() {
        Msgbox.hideProgress();
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                                                               boolean keepAspectRatio) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
        return b;
    }
}
