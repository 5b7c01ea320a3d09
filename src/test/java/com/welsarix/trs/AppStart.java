package com.welsarix.trs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayDeque;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.Devices;
import standin.WebApi;

/**
 * The app's start under Robolectric, its host here (README):
 *   mvn -q test -Dtest=AppStart [-Dinput=FILE]
 * starts the web-API stand-in on this machine (port 8089, the app's api_url) and the device
 * stand-in (standin.Devices.defaults(): four devices on 127.0.0.2-5, port 1010), then the app as
 * Android would (the starter service, then main), prints what the screen shows and saves it to
 * target/screen.png. With -Dinput it then follows the commands appended to FILE, one a line, and
 * prints the screen after each: "click N", "type N TEXT" (N as the screen numbers the views),
 * "menu TITLE" (an option-menu item), "back", "setup ADDRESS SERIAL" (the device the
 * add-device wizard finds in setup mode, and the QR code it scans), a device's own events
 * ("attack SERIAL ZONE", "emergency SERIAL ZONE", "event SERIAL BODY"), "wait SECONDS", "quit". Not part of the test run (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final ArrayList<View> shown = new ArrayList<>();
    private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        WebApi api = new WebApi(8089, WebApi.PLANS).start();
        Devices devices = Devices.defaults().start();
        // Robolectric decodes no audio: each sound plays as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            stack.push(AppDriver.start());
            // The add-device wizard looks for a device in setup mode at WizardIP: on this machine (README).
            starter._putsetting("WizardIP", System.getProperty("WizardIP", "127.0.0.2"));
            print(top());
            String input = System.getProperty("input");
            if (input == null) return;
            try (BufferedReader in = new BufferedReader(new FileReader(input))) {
                for (String line; ; ) {
                    line = in.readLine();
                    if (line == null) {
                        Thread.sleep(200);
                        AppDriver.idle();
                        continue;
                    }
                    String[] cmd = line.trim().split(" ", 3);
                    if (cmd[0].equals("quit")) return;
                    if (cmd[0].equals("click")) shown.get(Integer.parseInt(cmd[1])).performClick();
                    if (cmd[0].equals("type")) ((EditText) shown.get(Integer.parseInt(cmd[1]))).setText(cmd[2]);
                    if (cmd[0].equals("menu")) {
                        RoboMenu menu = new RoboMenu(top());
                        top().onCreateOptionsMenu(menu);
                        menu.findMenuItem(line.trim().substring(5)).click();
                    }
                    if (cmd[0].equals("setup")) {
                        starter._putsetting("WizardIP", cmd[1]);
                        barcodescanner.text = cmd[2];
                    }
                    if (cmd[0].equals("attack")) devices.attack(cmd[1], Integer.parseInt(cmd[2]));
                    if (cmd[0].equals("emergency")) devices.emergency(cmd[1], Integer.parseInt(cmd[2]));
                    if (cmd[0].equals("event")) devices.event(cmd[1], cmd[2]);
                    if (cmd[0].equals("back")) {
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                    if (cmd[0].equals("wait")) Thread.sleep(1000L * Integer.parseInt(cmd[1]));
                    AppDriver.idle();
                    follow();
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

    /** Starts the activities the app asked for, as Android would, and returns from finished ones. */
    private void follow() throws Exception {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            if (name == null || !name.startsWith("com.welsarix.trs.")) {
                System.out.println("[intent] " + next);
                continue;
            }
            stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup());
            AppDriver.idle();
        }
        while (stack.size() > 1 && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            AppDriver.idle();
        }
    }

    private void print(Activity activity) throws Exception {
        shown.clear();
        StringBuilder sb = new StringBuilder("---- screen ----\n");
        View root = activity.getWindow().getDecorView();
        list(root, sb);
        if (activity == main.mostCurrent) {
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) sb.append("[menu] ").append(menu.getItem(i).getTitle()).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("---- dialog ----\n");
            list(dialog.getWindow().getDecorView(), sb);
        }
        System.out.print(sb);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void list(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String kind = v instanceof EditText ? "EditText" : v instanceof CompoundButton ? "CheckBox"
                    : v.isClickable() ? "Button" : "Label";
            if (t.getText().length() == 0 && !(v instanceof EditText)) return;
            // Icon glyphs (private-use characters) are shown by their code.
            String text = t.getText().toString().replaceAll("[\\uE000-\\uF8FF]", "<icon>");
            sb.append('[').append(shown.size()).append("] ").append(kind).append(" \"").append(text).append('"');
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " (on)" : " (off)");
            sb.append('\n');
            shown.add(v);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list(((ViewGroup) v).getChildAt(i), sb);
    }
}
