package com.welsarix.trs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.ServiceHelper;
import standin.Devices;
import standin.WebApi;

/**
 * Starts the app under Robolectric as Android would: the starter service first, then main. Each
 * test is a new process, so the process state that the modules keep in statics is cleared first.
 */
final class AppDriver {
    /**
     * newProcess resets statics only in these classes, so a module that keeps process state must
     * be listed here or it carries over between tests.
     */
    static final Class<?>[] MODULES = {main.class, starter.class, settingsactivity.class, ehsadminactivity.class,
            ehsusersactivity.class, remotecodesactivity.class, wizardactivity.class};

    static void newProcess() throws Exception {
        LOG.reset();
        for (Class<?> c : MODULES) {
            for (Field f : c.getDeclaredFields()) {
                // Only non-final statics are touched, and only the names in the switch; every
                // other static keeps its value from the previous test.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    // Clearing these makes the next start build a new process BA and new activity
                    // instances instead of reusing the previous test's.
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
                    case "isFirst": f.set(null, true); break;
                    default:
                }
            }
        }
        // A phone has an Android id; Robolectric's has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // StarterHelper keeps a static "parked" list; it is emptied so entries from an earlier run
        // do not carry into this one.
        Field parked = ServiceHelper.StarterHelper.class.getDeclaredField("parked");
        parked.setAccessible(true);
        ((ArrayList<?>) parked.get(null)).clear();
    }

    /** Points the app at the web-API stand-in (its ApiUrl setting) before it starts. */
    static void useApi(WebApi api) throws Exception {
        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.map"))) {
            w.write("ApiUrl=http\\://127.0.0.1\\:" + api.getPort() + "\n");
        }
    }

    /** The last one-time code the web-API stand-in printed (it prints what the real server sends by SMS). */
    static String lastCode() {
        // The loop keeps the last match, so the newest code wins. Because newProcess resets LOG,
        // the result is null if no code was printed since the last start.
        Matcher m = Pattern.compile("code (\\d+)").matcher(LOG.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** A content item named name holding data, as a file chooser hands one to the app (File.ContentDir). */
    static Uri contentItem(String name, InputStream data) {
        // The shadow resolver serves a one-row cursor with DISPLAY_NAME and the given stream for
        // this URI, so both the name query and the stream open see them.
        Uri uri = Uri.parse("content://com.example.photos/" + name);
        RoboCursor c = new RoboCursor();
        c.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        c.setResults(new Object[][] {{name}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, c);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, data);
        return uri;
    }

    /** The system's "allow" to the permission request r that activity a made: Android grants them and answers a. */
    static String[] allow(Activity a, ShadowActivity.IntentForResult r) throws Exception {
        // The asked names come from the request intent's extra. The reply's results array is all
        // zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every permission reads as granted.
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        String[] asked = r.intent.getStringArrayExtra(names);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra(names, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
        idle();
        return asked;
    }

    /**
     * Collects every byte printed to System.out once the static block below has run; newProcess
     * resets it.
     */
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        PrintStream out = System.out;
        // Each byte goes to both the original stream and LOG. Autoflush is on, and the stream is
        // UTF-8 so Persian text is kept intact.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                LOG.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                LOG.write(b, off, len);
            }
        }, true, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Starts the app pointed at the web-API stand-in. */
    static ActivityController<main> start(WebApi api) throws Exception {
        useApi(api);
        return start();
    }

    static ActivityController<main> start() throws Exception {
        newProcess();
        // The starter service is created and started before main is set up, so the service's work
        // is done first; setup() then takes main through create, start and resume.
        Robolectric.buildService(starter.class).create().startCommand(0, 0);
        ActivityController<main> activity = Robolectric.buildActivity(main.class).setup();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, giving background replies time to arrive. */
    static void idle() throws InterruptedException {
        // Ten rounds of 50 ms looper time plus 20 ms real sleep, about 200 ms of real time, give
        // background threads time to post replies that the next round then runs.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Registers (or, with no name, signs in) through the sign-in form, then enters the SMS code. */
    static void signIn(String name, String mobile, String password) throws Exception {
        xlogin form = main.mostCurrent._login;
        if (name != null) {
            form._registerlabel.getObject().performClick();
            form._nameedit.setText(name);
        }
        form._usernameedit.setText(mobile);
        form._passwordedit.setText(password);
        click(form._cmdnext.getObject());
        form._codeedit.setText(AppDriver.lastCode());
        click(form._cmdnext.getObject());
    }

    static void click(View v) throws Exception {
        v.performClick();
        AppDriver.idle();
    }

    /** Opens a page as the user does, through main's option menu. */
    static void menu(String title) throws Exception {
        // The menu is rebuilt from main.mostCurrent each time, and the item is found by its exact
        // title.
        RoboMenu m = new RoboMenu(main.mostCurrent);
        main.mostCurrent.onCreateOptionsMenu(m);
        m.findMenuItem(title).click();
        AppDriver.idle();
    }

    /** The text of the latest message box (progress dialogs left out). */
    static String message() {
        // Searches newest first. ProgressDialog is itself an AlertDialog, so it has to be excluded
        // explicitly. Returns "" when no message box is shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog))
                return ((TextView) shown.get(i).findViewById(android.R.id.message)).getText().toString();
        return "";
    }

    /**
     * Depth-first and parent before children: v itself is added if it is a kind, and the matches
     * are appended to into, which is also returned.
     */
    static List<TextView> views(View v, Class<? extends TextView> kind, List<TextView> into) {
        if (kind.isInstance(v)) into.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), kind, into);
        return into;
    }

    /**
     * The menu titles that signIn opens, written as Unicode escapes; they must match the app's
     * titles exactly.
     */
    static final String DEVICES = "\u062a\u062c\u0647\u06cc\u0632\u0627\u062a", HOME = "\u062e\u0627\u0646\u0647";

    /** A loopback base of its own for each run (never 127.0.0.x), so runs side by side do not share port 1010. */
    static String base() {
        // The second octet is 1 to 250, so it is never 0, and the third is 0 to 249. Draws of 41
        // and 7 give "127.42.7.", and the caller appends the last octet.
        Random r = new Random();
        return "127." + (1 + r.nextInt(250)) + "." + r.nextInt(250) + ".";
    }

    /** Signs in, signs the devices to the account (the add-device wizard's job), then home. */
    static void signIn(WebApi api, List<Devices.Device> list) throws Exception {
        // Each device is registered through starter's API handler with the "Sign" tag. The idle
        // lets those replies land before the Devices page and then home are opened from the menu.
        start(api);
        signIn("Ali", "09121234567", "pw1");
        for (Devices.Device d : list)
            starter._apihandler.DeviceRegistration(d.serial, title(d.serial), d.ip, "", "09121112233", "", "Sign");
        AppDriver.idle();
        menu(DEVICES);
        menu(HOME);
    }

    /** The title each device is signed with: "Dev " and its serial's last two digits. */
    static String title(String serial) {
        // Serial "SN0042" gives "Dev 42"; a serial shorter than two characters throws
        // StringIndexOutOfBoundsException.
        return "Dev " + serial.substring(serial.length() - 2);
    }

}
