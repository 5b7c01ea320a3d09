package com.welsarix.trs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.objects.ServiceHelper;
import standin.WebApi;

/**
 * Starts the app under Robolectric as Android would: the starter service first, then main. Each
 * test is a new process, so the process state that the modules keep in statics is cleared first.
 */
final class AppDriver {
    static final Class<?>[] MODULES = {main.class, starter.class};

    static void newProcess() throws Exception {
        LOG.reset();
        for (Class<?> c : MODULES) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
                    case "isFirst": f.set(null, true); break;
                    default:
                }
            }
        }
        // A phone has an Android id; Robolectric's has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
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
        Matcher m = Pattern.compile("code (\\d+)").matcher(LOG.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        PrintStream out = System.out;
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

    static ActivityController<main> start() throws Exception {
        newProcess();
        Robolectric.buildService(starter.class).create().startCommand(0, 0);
        ActivityController<main> activity = Robolectric.buildActivity(main.class).setup();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, giving background replies time to arrive. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
