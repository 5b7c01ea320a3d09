package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for the B4A runtime's ServiceHelper (outside code): what a generated service holds in
 * its "_service" field (Service.StartForeground, AutomaticForegroundMode), and StarterHelper.
 */
public class ServiceHelper {
    /** How the runtime would put the service in the foreground by itself; kept, not acted on (kepservice calls StartForeground itself). */
    public int AutomaticForegroundMode;
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing process-wide to prepare: the starter protocol below keeps its own state. */
    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    /**
     * The starter protocol: no activity and no other service runs its create code before the
     * service "starter" (class <package>.starter) has run its service_create.
     * <ul>
     * <li>Activity.onCreate: startFromActivity(activity, processBA, waitForLayout, isMain) returns
     * true when the starter is ready (the activity then posts waitForLayout itself); otherwise it
     * starts the starter and parks waitForLayout until the starter is ready.</li>
     * <li>Other service's onCreate: startFromServiceCreate(processBA, false) returns true when it
     * may raise service_create now; otherwise it starts the starter and the create waits.</li>
     * <li>Other service's onStartCommand: onStartCommand(processBA, handleStart) runs handleStart
     * and returns true, unless that service's create is waiting: then it returns false and the
     * service parks (addWaitForLayout) a runnable that raises service_create, runs handleStart and
     * calls removeWaitForLayout().</li>
     * <li>starter.onCreate (after processBA.service = this): raise service_create, then call
     * runWaitForLayouts(): the starter is ready and everything parked runs, in the order it was
     * parked, on the main thread. (startFromServiceCreate(processBA, true) is always true.) The
     * starter counts as running while its public static processBA has a service.</li>
     * </ul>
     */
    public static class StarterHelper {
        private static boolean starterReady, starterStarting;
        private static final ArrayList<Runnable> parked = new ArrayList<>();
        /** Services whose service_create waits for the starter; nothing parked for them yet. */
        private static final HashSet<BA> createWaiting = new HashSet<>();
        /** Services whose create is parked, in the order their runnables will run. */
        private static final ArrayDeque<BA> createParked = new ArrayDeque<>();

        private static Class<?> starterClass() {
            try {
                return Class.forName(BA.packageName + ".starter");
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("the app has no starter service", e);
            }
        }

        private static boolean ready() {
            if (starterReady && Common.IsPaused(null, starterClass())) starterReady = false;
            return starterReady;
        }

        private static void startStarter(Context context) {
            if (starterStarting) return;
            starterStarting = true;
            context.startService(new Intent(context, starterClass()));
        }

        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isMain) {
            if (ready()) return true;
            parked.add(waitForLayout);
            startStarter(activity);
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (isStarter || ready()) return true;
            createWaiting.add(processBA);
            startStarter(processBA.context);
            return false;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (createParked.contains(processBA)) {
                addWaitForLayout(handleStart);
                return true;
            }
            if (createWaiting.remove(processBA)) {
                createParked.add(processBA);
                return false;
            }
            handleStart.run();
            return true;
        }

        /** Runs r once the starter is ready: now (posted) when it is, else with the others parked. */
        public static void addWaitForLayout(Runnable r) {
            if (ready()) BA.handler.post(r);
            else parked.add(r);
        }

        /** A parked service create has run (called by it, in parking order). */
        public static void removeWaitForLayout() {
            createParked.poll();
        }

        /** Called by the starter after its service_create: it is ready, and what waited for it runs. */
        public static void runWaitForLayouts() {
            starterReady = true;
            starterStarting = false;
            for (Runnable r : parked) BA.handler.post(r);
            parked.clear();
        }

        /** The intent a service was started with, as service_start receives it (the broadcast that started it, if any). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null) {
                Intent inner = intent.getParcelableExtra("b4a_internal_intent", Intent.class);
                w.setObject(inner != null ? inner : intent);
            }
            return w;
        }

        /** A receiver starts its service (the Intent names it). */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            if (foreground) context.startForegroundService(intent);
            else context.startService(intent);
        }
    }
}
