/*
 * Runs the whole app inside Robolectric as a hand-driven session. It starts a WebApi server and a
 * Devices server, launches the app through AppDriver, and then follows commands read from an input
 * file. The file is polled like a tail, so lines appended later are still picked up. After each
 * command the app's looper is idled, system() plays the phone's part (service starts and stops,
 * results for permissions and choosers, activity starts, notifications), and print() dumps the
 * front activity. The front activity is the head of stack, and services, pending choosers and the
 * numbered views of the last screen are kept in fields. A command's N therefore refers only to the
 * numbers in the most recent dump.
 */
package com.welsarix.trs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.keywords.Common;
import standin.Devices;
import standin.WebApi;

/**
 * The app's start under Robolectric, its host here (README):
 *   mvn -q test -Dtest=AppStart [-Dinput=FILE]
 * starts the web-API stand-in on this machine (port 8089, the app's api_url) and the device
 * stand-in (standin.Devices.defaults(): four devices on 127.0.0.2-5, port 1010), then the app as
 * Android would (the starter service, then main), prints what the screen shows and saves it to
 * target/screen.png. With -Dinput it then follows the commands appended to FILE, one a line, and
 * prints the screen after each: "click N" and "hold N" (a finger's tap and long press; N as the
 * screen numbers the views), "type N [TEXT]", "pick N INDEX" (a spinner's item), "pick-file PATH"
 * (the file chosen in the chooser the app opened), "menu TITLE" (an option-menu item), "back",
 * "setup ADDRESS SERIAL" (the device the add-device wizard finds in setup mode, and the QR code it
 * scans), a device's own events ("attack SERIAL ZONE", "emergency SERIAL ZONE", "event SERIAL
 * BODY"), "wait SECONDS", "quit". It plays the phone's system too: it runs the services the app
 * starts, answers "allow" to the permissions and the battery-optimisation exemption the app asks
 * for, and prints each notification the app posts. Not part of the test run (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Views in the order print numbered them: the bracketed number is the index here. The list is
     * rebuilt on every print, so click, hold, type and pick always address the screen printed
     * last.
     */
    private final ArrayList<View> shown = new ArrayList<>();
    /**
     * The activity back stack, with its head in front. follow() pushes started activities and pops
     * finished ones, and never pops the last one, so top() always has a controller.
     */
    private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * One controller per service class. A second start of a running service delivers the new
     * intent to the same instance as another onStartCommand instead of building a second one.
     */
    private final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Pending non-permission requests for a result, newest on top. pickFile answers and pops the
     * newest one.
     */
    private final ArrayDeque<Intent> choosers = new ArrayDeque<>();
    /**
     * The action under which Robolectric records requestPermissions as an activity start for a
     * result. It is how system() tells permission requests from choosers, and why follow() skips
     * such intents.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Compared by identity: a Notification object is printed only once, but a newly posted object
     * is printed again even if its title and text are unchanged.
     */
    private final Set<Object> notified = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        WebApi api = new WebApi(8089, WebApi.PLANS).start();
        // Both servers are stopped in the finally block, even when a command throws.
        Devices devices = Devices.defaults().start();
        // Robolectric decodes no audio: each sound plays as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            // The controller from AppDriver.start is the bottom of the stack, and every later
            // screen is pushed above it.
            stack.push(AppDriver.start());
            // The add-device wizard looks for a device in setup mode at WizardIP: on this machine (README).
            starter._putsetting("WizardIP", System.getProperty("WizardIP", "127.0.0.2"));
            // The starter service and main may already have started services, asked for
            // permissions or started activities. Those are handled before the first print, so the
            // first screen is the one they lead to.
            system();
            print(top());
            String input = System.getProperty("input");
            // Without -Dinput the session ends after the first screen.
            if (input == null) return;
            try (BufferedReader in = new BufferedReader(new FileReader(input))) {
                for (String line; ; ) {
                    line = in.readLine();
                    // At end of file the reader is kept open. The loop sleeps 200 ms, lets the app
                    // run, plays the system, and then retries readLine, so commands added later
                    // are still followed. Timers and device events also keep being processed
                    // between commands. Only "quit" or an exception ends the loop.
                    if (line == null) {
                        Thread.sleep(200);
                        AppDriver.idle();
                        system();
                        continue;
                    }
                    // The line is split into at most three parts, so the text of "type" and
                    // "event" keeps its spaces. For example, "type 4 good morning" gives {"type",
                    // "4", "good morning"}. A blank line matches no command but still idles, runs
                    // the system and prints.
                    String[] cmd = line.trim().split(" ", 3);
                    if (cmd[0].equals("quit")) return;
                    // N indexes shown. An N outside the last screen's numbers throws
                    // IndexOutOfBoundsException and ends the run.
                    if (cmd[0].equals("click")) tap(shown.get(Integer.parseInt(cmd[1])), false);
                    if (cmd[0].equals("hold")) tap(shown.get(Integer.parseInt(cmd[1])), true);
                    // "type N" with no text clears the field.
                    if (cmd[0].equals("type")) ((EditText) shown.get(Integer.parseInt(cmd[1]))).setText(cmd.length > 2 ? cmd[2] : "");
                    if (cmd[0].equals("pick")) {
                        // The user's choice in the drop-down list: the spinner takes it and tells its listener.
                        Spinner s = (Spinner) shown.get(Integer.parseInt(cmd[1]));
                        int index = Integer.parseInt(cmd[2]);
                        s.setSelection(index);
                        // The listener is called directly after setSelection, with index as both
                        // position and id.
                        s.getOnItemSelectedListener().onItemSelected(s, s.getSelectedView(), index, index);
                    }
                    // substring(10) drops "pick-file " (nine letters and the space) from the
                    // trimmed line, so a path may contain spaces.
                    if (cmd[0].equals("pick-file")) pickFile(line.trim().substring(10));
                    if (cmd[0].equals("menu")) {
                        // A fresh menu is built from the front activity each time, so only items
                        // it offers now can be clicked. substring(5) drops "menu ", and the rest
                        // must equal an item's title.
                        RoboMenu menu = new RoboMenu(top());
                        top().onCreateOptionsMenu(menu);
                        menu.findMenuItem(line.trim().substring(5)).click();
                    }
                    if (cmd[0].equals("setup")) {
                        starter._putsetting("WizardIP", cmd[1]);
                        // The device address the wizard looks at and the text the scanner yields
                        // are both changed before the next step of the wizard.
                        barcodescanner.text = cmd[2];
                    }
                    // The Devices server reports these events as coming from the device with that
                    // serial. ZONE must be a whole number.
                    if (cmd[0].equals("attack")) devices.attack(cmd[1], Integer.parseInt(cmd[2]));
                    if (cmd[0].equals("emergency")) devices.emergency(cmd[1], Integer.parseInt(cmd[2]));
                    if (cmd[0].equals("event")) devices.event(cmd[1], cmd[2]);
                    if (cmd[0].equals("back")) {
                        // Both halves of a key press are dispatched, as from a real back key.
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                    // The seconds pass in real time. The idle, system and print that follow let
                    // the app act on whatever came due meanwhile.
                    if (cmd[0].equals("wait")) Thread.sleep(1000L * Integer.parseInt(cmd[1]));
                    AppDriver.idle();
                    system();
                    print(top());
                }
            }
        } finally {
            devices.stop();
            api.stop();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Does what the phone's system does: starts the app's activities and services as asked (and
     * returns from finished activities, stops stopped services), answers "allow" to what the user is
     * asked, and prints each notification the app posts.
     */
    private void system() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each requested start is handled in order. A known class gets the new intent. A class not
        // yet held is built, created and started only when Common.IsPaused reports it for that
        // class, and otherwise the start is dropped. Idling after each start lets the service act
        // before the next one.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> c = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
            if (services.containsKey(c)) services.get(c).withIntent(next).startCommand(0, 0);
            else if (Common.IsPaused(null, c)) services.put(c, Robolectric.buildService(c, next).create().startCommand(0, 0));
            AppDriver.idle();
        }
        // stopService requests destroy the held controller and forget it. A stop for a service
        // never built here is ignored.
        for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> s = services.remove(Class.forName(next.getComponent().getClassName()));
            if (s != null) s.destroy();
        }
        // destroy() returns the controller, which is never null, so the predicate is just
        // isStoppedBySelf, with the destroy done as a side effect. Services that called stopSelf
        // end here.
        services.values().removeIf(s -> shadowOf(s.get()).isStoppedBySelf() && s.destroy() != null);
        // What the app asks of the system for a result: a permission is allowed at once, a chooser waits for "pick-file".
        for (ShadowActivity.IntentForResult r; (r = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            if (!PERMISSIONS.equals(r.intent.getAction())) {
                // Anything but a permission request is taken to be a chooser, and it waits for a
                // "pick-file" command.
                choosers.push(r.intent);
                continue;
            }
            // AppDriver.allow answers the request and returns the permissions it allowed, and each
            // one is printed.
            for (String p : AppDriver.allow(top(), r)) System.out.println("[permission] " + p + ": allowed");
        }
        // Activity starts are followed after the permission answers, since a granted permission
        // may lead the app to start a screen.
        follow();
        for (StatusBarNotification n : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications())
            if (notified.add(n.getNotification()))
                System.out.println("[notification] " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ": " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** A finger's tap (or long press) on v: it goes to v or its clickable parent; on a list's row it is the list's item click. */
    private static void tap(View v, boolean hold) {
        // Climbs from v through its parents until one takes the event. With no clickable or
        // long-clickable ancestor, nothing happens. For example, a tap on a plain label inside a
        // list row climbs to the row: since the row's parent is the AdapterView, the tap becomes
        // performItemClick at that row's position.
        for (View child = v; child != null; child = child.getParent() instanceof View ? (View) child.getParent() : null) {
            // A long press skips this branch, so a hold on a list row goes to the first
            // long-clickable view on the way up rather than to the list.
            if (!hold && child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            if (hold ? child.isLongClickable() : child.isClickable()) {
                if (hold) child.performLongClick();
                else child.performClick();
                return;
            }
        }
    }

    /** The user picks the file at path in the chooser the app opened: the app gets it as a content item. */
    private void pickFile(String path) throws Exception {
        // The file is offered as a content item under its own name. If no chooser is pending, the
        // item is still created but nothing is delivered. Otherwise the newest chooser gets
        // RESULT_OK with the item's Uri as data.
        Uri uri = AppDriver.contentItem(new java.io.File(path).getName(), new FileInputStream(path));
        if (!choosers.isEmpty()) shadowOf(top()).receiveResult(choosers.pop(), Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Starts the activities the app asked for, as Android would, and returns from finished ones. */
    private void follow() throws Exception {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An implicit intent has no component, so name is null and it is only printed below.
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            if (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(next.getAction())) {
                PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
                // The package is taken from the intent's "package:" data. It is marked exempt, so
                // later isIgnoringBatteryOptimizations checks for it return true.
                shadowOf(power).setIgnoringBatteryOptimizations(next.getData().getSchemeSpecificPart(), true);
                System.out.println("[intent] " + next + ": allowed");
                continue;
            }
            // Permission requests are answered in system(), so they are not treated as screens
            // here.
            if (PERMISSIONS.equals(next.getAction())) continue;
            // Only activities of the app's own package are started. Anything else, such as a
            // system settings screen, is printed and left alone.
            if (name == null || !name.startsWith("com.welsarix.trs.")) {
                System.out.println("[intent] " + next);
                continue;
            }
            // The old front is paused and stopped before the new one is set up (created, started
            // and resumed) and pushed, following Android's order when one screen covers another.
            stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup());
            AppDriver.idle();
        }
        // A screen that finished under another one (which it started as it finished) goes.
        ActivityController<? extends Activity> front = stack.peek();
        // destroy() never returns null, so the predicate equals isFinishing for every controller
        // under the front.
        stack.removeIf(c -> c != front && c.get().isFinishing() && c.destroy() != null);
        // Finished fronts are popped one by one, and each screen they uncover is restarted and
        // resumed, as when returning to it. The bottom activity stays even if it is finishing, so
        // the stack never empties.
        while (stack.size() > 1 && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            AppDriver.idle();
        }
    }

    private void print(Activity activity) throws Exception {
        // Numbering starts again at 0 on each screen: first the activity's views in tree order,
        // then those of each showing dialog.
        shown.clear();
        StringBuilder sb = new StringBuilder("---- screen ----\n");
        View root = activity.getWindow().getDecorView();
        list(root, sb);
        // Menu items are listed only while main's current instance is in front.
        if (activity == main.mostCurrent) {
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) sb.append("[menu] ").append(menu.getItem(i).getTitle()).append('\n');
        }
        // The shadow keeps every dialog ever shown, so isShowing filters out dismissed ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) {
                sb.append("---- dialog ----\n");
                list(dialog.getWindow().getDecorView(), sb);
            }
        System.out.print(sb);
        // Only the activity's window is drawn. Dialogs live in their own windows and are absent
        // from the image. The file is overwritten on every print.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void list(View v, StringBuilder sb) {
        // isShown also requires every ancestor to be visible, so hidden subtrees are skipped
        // entirely and get no numbers.
        if (!v.isShown()) return;
        if (v instanceof Spinner) {
            // A drop-down list: one entry, its chosen item ("pick N INDEX" chooses another).
            Object item = ((Spinner) v).getSelectedItem();
            // Returning here keeps the spinner's inner item views from being listed and numbered
            // on their own.
            sb.append('[').append(shown.size()).append("] Spinner \"").append(item == null ? "" : item).append("\"\n");
            shown.add(v);
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Every CompoundButton is listed as "CheckBox", switches included. Any other clickable
            // TextView, a Button among them, is listed as "Button".
            String kind = v instanceof EditText ? "EditText" : v instanceof CompoundButton ? "CheckBox"
                    : v.isClickable() ? "Button" : "Label";
            // Empty labels and buttons get no number. An empty EditText or CompoundButton is still
            // listed, so it can be typed into or clicked.
            if (t.getText().length() == 0 && !(v instanceof EditText) && !(v instanceof CompoundButton)) return;
            // Icon glyphs (private-use characters) are shown by their code.
            String text = t.getText().toString().replaceAll("[\\uE000-\\uF8FF]", "<icon>");
            sb.append('[').append(shown.size()).append("] ").append(kind).append(" \"").append(text).append('"');
            // A checkable view shows its state, so a click's effect is visible on the next screen.
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " (on)" : " (off)");
            sb.append('\n');
            shown.add(v);
        }
        // Children are visited depth first in child order, which gives the numbering its
        // top-to-bottom tree order.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list(((ViewGroup) v).getChildAt(i), sb);
    }
}
