package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA (outside code that no registry serves), written from this
 * app's callers. A BA is the context of one module: its Android context, the object whose subs
 * handle events (null for the static subs of activities, services and code modules) and the table
 * of those subs, keyed by lower-case name without the leading "_". Events are raised by sub name.
 */
public class BA {
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Author { String value(); }

    /** A class module: events are routed to callSub when its sub table has no such sub. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A list the B4A For Each loop walks. */
    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A sub that pauses (Sleep, Wait For) and is resumed by the runtime with the event's values. */
    public abstract static class ResumableSub {
        public int state;
        /** The state an exception inside a Try jumps to; 0 when outside any Try. */
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** What a process BA shares with the BAs of its activity instances. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused = true;
        Exception lastException;
        final HashMap<String, java.util.ArrayList<Object[]>> waiting = new HashMap<>();
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public Service service;
    public final Object eventsTarget;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final String className;

    /** A process BA (processBA null) or an activity instance's BA (processBA given). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (context instanceof Service) service = (Service) context;
        this.eventsTarget = null;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? null : processBA.htSubs;
        this.className = className;
        // A module's process BA belongs to the running application; the app's modules and the
        // runtime reach it through applicationContext.
        if (processBA == null && context != null) {
            applicationContext = (Application) context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
    }

    /** A class instance's BA, living in the context of the module that created it. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.service = parent.service;
        this.eventsTarget = eventsTarget;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** Hooks of libraries that follow the activity's life; none is registered here, so none handles it. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** Gets the result of an activity started by startActivityForResult. */
    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<>();
    private static int lastRequestCode;

    /** The activity this BA's dialogs and started activities belong to: its own, or the one its process now shows. */
    public Activity shownActivity() {
        if (activity != null) return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    /** Starts the activity from the one shown; its result reaches callback through onActivityResult. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        Activity a = shownActivity();
        if (a == null) throw new IllegalStateException("no activity is shown");
        int code = ++lastRequestCode & 0xffff;
        resultCallbacks.put(code, callback);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = resultCallbacks.remove(requestCode);
        if (callback != null) callback.ResultArrived(resultCode, data);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event. A resumable sub waiting for this event is resumed instead. An
     * activity's event is dropped while it is paused, unless allowDuringPause.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        String key = event.toLowerCase(cul);
        if (resumeWaiting(key, sender, params)) return null;
        if (!allowDuringPause && activity != null && eventsTarget == null && isActivityPaused()) {
            LogInfo("ignoring event: " + key);
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(key);
        senderHolder.set(sender);
        try {
            if (m == null) {
                if (eventsTarget instanceof SubDelegator) {
                    Object r = ((SubDelegator) eventsTarget).callSub(key, sender, params);
                    if (r != SubDelegator.SubNotFound) return r;
                }
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + key + " was not found.");
                return null;
            }
            return m.invoke(eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    /**
     * Raises the event on the main thread, as raiseEventFromUI does: an event that no sub (and no
     * Wait For) takes is dropped. The generated activities raise activity_permissionresult this way
     * whether or not their module has that sub.
     */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              boolean throwErrorIfMissingSub, final Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Wait For: the next event of that name raised on this BA resumes rsub with its values. */
    public void waitFor(String event, ResumableSub rsub, Object senderFilter) {
        synchronized (sharedProcessBA.waiting) {
            sharedProcessBA.waiting.computeIfAbsent(event.toLowerCase(cul), k -> new java.util.ArrayList<>())
                    .add(new Object[]{this, rsub, senderFilter});
        }
    }

    private boolean resumeWaiting(String key, Object sender, Object[] params) {
        Object[] found = null;
        synchronized (sharedProcessBA.waiting) {
            java.util.ArrayList<Object[]> list = sharedProcessBA.waiting.get(key);
            if (list != null) {
                for (Object[] w : list) {
                    if (w[0] == this && (w[2] == null || w[2] == sender)) {
                        found = w;
                        break;
                    }
                }
                if (found != null) list.remove(found);
            }
        }
        if (found == null) return false;
        senderHolder.set(sender);
        try {
            ((ResumableSub) found[1]).resume(this, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void Log(String message) {
        Log.i("B4A", String.valueOf(message));
    }

    public static void LogInfo(String message) {
        Log.d("B4A", String.valueOf(message));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) return (CharSequence) o;
        return ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o == null) return "null";
        if (o instanceof Number) return NumberToString((Number) o);
        return String.valueOf(o);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(Number value) {
        if (value instanceof Double || value instanceof Float) return NumberToString(value.doubleValue());
        return Long.toString(value.longValue());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return (long) ObjectToNumber(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d) return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (values[i] != null && values[i].equals(test)) return i;
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 != null && s1.equalsIgnoreCase(s2);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /**
     * This stub ignores clss and gives only the class's simple name in brackets, while B4A's
     * runtime lists the object's fields with their values.
     */
    public static String TypeToString(Object o, boolean clss) {
        return "[" + o.getClass().getSimpleName() + "]";
    }
}
