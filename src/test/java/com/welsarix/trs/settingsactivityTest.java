/*
 * Reaches each device settings screen by the path a user takes and checks what each screen writes
 * to its panel's configs. Setup registers one SID, one EHS and one WREM device under the names
 * "Dev " plus the type, which the device page rows show. open() finds that row, follows its menus
 * and builds settingsactivity from the intent main started. reopen() then pauses settings and
 * builds the chosen screen from the intent settings started, and back() tears that screen down so
 * settings resumes and shows its toast. find() and button() search view trees by class and label,
 * and edit() drives the remote-code dialog's spinners.
 */
package com.welsarix.trs;

import static com.welsarix.trs.AppDriver.click;
import static com.welsarix.trs.AppDriver.menu;
import static com.welsarix.trs.AppDriver.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;
import standin.WebApi;

/** A device's settings screens, reached as a user does: the device page, its Settings menu, "device settings". */
@RunWith(RobolectricTestRunner.class)
public class settingsactivityTest {
    /**
     * ADMIN and USERS are SETTINGS plus a suffix, so a prefix search for SETTINGS can also match
     * them; button() takes the first match in tree order.
     */
    static final String SETTINGS = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", ADMIN = SETTINGS + " \u0645\u062f\u06cc\u0631",
            USERS = SETTINGS + " \u06a9\u0627\u0631\u0628\u0631\u0627\u0646", CODES = "\u06a9\u062f \u0647\u0627\u06cc \u0631\u06cc\u0645\u0648\u062a",
            UP = "\u0628\u0627\u0644\u0627 \u0631\u0641\u062a\u0646", DOWN = "\u067e\u0627\u06cc\u06cc\u0646 \u0622\u0645\u062f", STOP = "\u062a\u0648\u0642\u0641";
    /**
     * Each serial is registered under one type at AppDriver.base() plus 1, 2 or 3.
     */
    static final String SID = "10250600000000030011", EHS = "10250600000000030021", WREM = "10250600000000030031";
    private WebApi api;
    private Devices devices;
    private ActivityController<settingsactivity> settings;
    private ActivityController<? extends Activity> screen;

    @Before
    public void start() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        String ip = AppDriver.base();
        devices = new Devices();
        devices.add("SID", SID, ip + "1");
        devices.add("EHS", EHS, ip + "2");
        devices.add("WREM", WREM, ip + "3");
        devices.start();
        AppDriver.start(api);
        AppDriver.signIn("Ali", "09121234567", "pw1");
        for (Devices.Device d : devices.list())
            starter._apihandler.DeviceRegistration(d.serial, "Dev " + d.type, d.ip, "", "09121112233", "", "Sign");
        // Lets the registrations finish before any test opens the device page.
        AppDriver.idle();
    }

    @After
    public void stop() {
        devices.stop();
        api.stop();
    }

    static <V extends View> List<V> find(View v, Class<V> kind, List<V> into) {
        // A depth-first walk that adds a parent before its children, so the list is in tree order.
        // It returns into so calls can start from a new list inline.
        if (kind.isInstance(v)) into.add(kind.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), kind, into);
        return into;
    }

    static Button button(View root, String text) {
        // Labels are trimmed and matched by prefix, so a button may carry text after the label,
        // and the first match in tree order is returned.
        for (Button b : find(root, Button.class, new ArrayList<>())) if (b.getText().toString().trim().startsWith(text)) return b;
        // Throwing AssertionError makes a missing label fail the test with the label named.
        throw new AssertionError("no button " + text);
    }

    /** The device page, the device's Settings menu, "device settings", then that screen's button. */
    private <T extends Activity> T open(String type, String item, Class<T> kind) throws Exception {
        menu("\u062a\u062c\u0647\u06cc\u0632\u0627\u062a");
        View row = null;
        // If several rows show the name, the last one wins. If none does, row stays null, find()
        // returns an empty list for a null root, and button() fails with "no button".
        for (TextView t : find(main.mostCurrent._equipments._scroller.getObject(), TextView.class, new ArrayList<>()))
            if (t.getText().toString().equals("Dev " + type)) row = (View) t.getParent();
        click(button(row, SETTINGS));
        click(button(main.mostCurrent.getWindow().getDecorView(), SETTINGS + " \u062f\u0633\u062a\u06af\u0627\u0647"));
        // getNextStartedActivity consumes the intent main started; setup() takes the new activity
        // through create, start and resume.
        settings = Robolectric.buildActivity(settingsactivity.class, shadowOf(main.mostCurrent).getNextStartedActivity()).setup();
        AppDriver.idle();
        return reopen(item, kind);
    }

    /** A screen's button on settings: the screen it starts runs as Android would start it, settings pausing. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T reopen(String item, Class<T> kind) throws Exception {
        click(button(settings.get().getWindow().getDecorView(), item));
        // Settings is paused before the screen is built, as Android pauses the caller, so that
        // back() can resume it later.
        settings.pause();
        screen = Robolectric.buildActivity(kind, shadowOf(settings.get()).getNextStartedActivity()).setup();
        AppDriver.idle();
        return (T) screen.get();
    }

    /** The screen closes (itself after a save, or the user's back): settings comes back and shows what it left. */
    private void back() throws Exception {
        // The screen runs its full teardown before settings resumes, the same order as a finishing
        // activity followed by the caller's return.
        screen.pause().stop().destroy();
        settings.resume();
        AppDriver.idle();
    }

    @Test
    public void theEhsAdminNameIsSavedToThePanelAndReadBack() throws Exception {
        ehsadminactivity a = open("EHS", ADMIN, ehsadminactivity.class);
        // These values come from the panel when the screen opens.
        assertEquals("TRS-EHS", a._txtname.getText());
        assertEquals("+989121112233", a._txtmobile.getText());
        a._txtname.setText("Hall");
        click(a._cmdsave.getObject());
        assertTrue(a.isFinishing());
        // The save writes the whole SYS_RADMIN record: the edited name next to the mobile the
        // screen had read and the remaining fields.
        assertEquals("name=Hall\nmobile=+989121112233\nusername=admin\npassword=admin\nweb=1\nbroadcast=0", devices.get(EHS).configs.get("SYS_RADMIN"));
        back();
        // The toast is checked only after back(), once settings has resumed.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith(ADMIN + " \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f."));
        // Reopening reads from the panel again, so the saved name must come back from the device.
        assertEquals("Hall", reopen(ADMIN, ehsadminactivity.class)._txtname.getText());
    }

    @Test
    public void anEhsUserWithCallAndSmsRightsIsAddedAndSaved() throws Exception {
        ehsusersactivity u = open("EHS", USERS, ehsusersactivity.class);
        assertEquals(5, u._userwidgets.getSize()); // the panel has no users yet: five empty places
        ehsuserwidget w = (ehsuserwidget) u._userwidgets.Get(0);
        w._txtname.setText("Ali");
        w._mobile.setText("09121234567");
        // Call and SMS are checked for user 1 while control is left off, which gives call1=1,
        // sms1=1, ctrl1=0 below.
        click(w._callcheck.getObject());
        click(w._smscheck.getObject());
        click(u._cmdsave.getObject());
        assertTrue(u.isFinishing());
        // Only the prefix is checked. The mobile entered as 09121234567 is stored as
        // +989121234567, and user 2 follows with its default name User2.
        assertTrue(devices.get(EHS).configs.get("SYS_RUSER").startsWith("name1=Ali\nmobile1=+989121234567\ncall1=1\nsms1=1\nctrl1=0\nname2=User2\n"));
        back();
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f."));
        w = (ehsuserwidget) reopen(USERS, ehsusersactivity.class)._userwidgets.Get(0);
        // The stored +98 form is shown again in the form that was typed, 09121234567.
        assertEquals("09121234567", w._mobile.getText());
        assertTrue(w._callcheck.getChecked() && w._smscheck.getChecked() && !w._controlcheck.getChecked());
    }

    @Test
    public void anInvalidMobileIsRefusedByEachScreenBeforeAnythingIsSent() throws Exception {
        ehsadminactivity a = open("EHS", ADMIN, ehsadminactivity.class);
        // The admin screen refuses the 0-prefixed form although it accepts the +98 form it read
        // from the panel; on refusal, focus returns to the field.
        a._txtmobile.setText("09121234567");
        click(a._cmdsave.getObject());
        assertTrue(message().contains("\u0633\u0627\u062e\u062a\u0627\u0631 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."));
        assertTrue(a._txtmobile.getObject().hasFocus());
        back();
        ehsuserwidget w = (ehsuserwidget) reopen(USERS, ehsusersactivity.class)._userwidgets.Get(1);
        // On the users screen a ten-digit number without the leading 0 is refused, for user 2 this
        // time.
        w._mobile.setText("9121234567");
        click(ehsusersactivity.mostCurrent._cmdsave.getObject());
        assertEquals("\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u06a9\u0627\u0631\u0628\u0631 2 \u0631\u0627 \u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u0648 \u06cc\u0627 \u0622\u0646 \u0631\u0627 \u062e\u0627\u0644\u06cc \u0628\u06af\u0630\u0627\u0631\u06cc\u062f.", message());
        // No request starting with SYS_W reached the panel, so neither refusal sent a save.
        for (String sent : devices.get(EHS).received) assertFalse(sent, sent.startsWith("SYS_W"));
        // The users screen stays open after the refusal, unlike a successful save.
        assertFalse(screen.get().isFinishing());
    }

    /** In the code editor (the dialog): the target device, then F0 to F2 by their names. */
    private void edit(String device, String... functions) throws Exception {
        // Spinners are taken in tree order: index 0 is the device and 1 to 3 are F0 to F2,
        // matching the order in pick.
        List<Spinner> s = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), Spinner.class, new ArrayList<>());
        String[] pick = new String[] {device, functions[0], functions[1], functions[2]};
        for (int i = 0; i < 4; i++) {
            int n = 0;
            while (!s.get(i).getItemAtPosition(n).equals(pick[i])) n++;
            s.get(i).setSelection(n);
            // The listener is called directly so the dialog reacts to the choice at once. Choosing
            // the device first lets it load that device's functions before the function spinners
            // are searched.
            s.get(i).getOnItemSelectedListener().onItemSelected(s.get(i), null, n, n);
        }
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static Button codeButton(int code, String glyph) {
        // Each code is a child of the scroller's panel at its index, and its buttons are told
        // apart by glyph: f040 edits and f014 removes.
        View panel = ((ViewGroup) remotecodesactivity.mostCurrent._scroller.getPanel().getObject()).getChildAt(code);
        return button(panel, glyph);
    }

    @Test
    public void remoteCodesAreAddedEditedRemovedAndSaved() throws Exception {
        remotecodesactivity r = open("WREM", CODES, remotecodesactivity.class);
        // On this screen settings shows a single button, the codes button.
        assertEquals(1, find(settings.get().getWindow().getDecorView(), Button.class, new ArrayList<>()).size()); // a remote has only its codes
        // _remotecodes is static on the activity class, so it is read without an instance.
        assertEquals(0, remotecodesactivity._remotecodes.getSize());
        click(r._cmdadd.getObject());
        // The first code targets the SID device with UP, DOWN, STOP and is then edited to STOP,
        // DOWN, STOP, the functions saved in SYS_RI.
        edit("Dev SID", UP, DOWN, STOP);
        click(codeButton(0, "\uf040")); // edit
        edit("Dev SID", STOP, DOWN, STOP);
        click(r._cmdadd.getObject());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL)); // cancelled: nothing added
        click(r._cmdadd.getObject());
        edit("Dev EHS", "\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc", "\u0622\u0698\u06cc\u0631 \u062a\u062d\u0631\u06cc\u06a9", "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc");
        // Two codes: the SID one and the EHS one; the cancelled dialog added nothing.
        assertEquals(2, remotecodesactivity._remotecodes.getSize());
        click(codeButton(1, "\uf040")); // the second device's code is edited with that device's functions, its own chosen
        List<Spinner> s = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), Spinner.class, new ArrayList<>());
        // s.get(1) is F0, which shows the first function chosen for the EHS code.
        assertEquals("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc", s.get(1).getSelectedItem());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        click(codeButton(1, "\uf014")); // remove
        // Confirming removes the EHS code, so only the SID code is left to save.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(r._cmdsave.getObject());
        assertTrue(r.isFinishing());
        // One record for the remaining code: the SID device's ip, port 1010, active, then f0 to f2
        // as edited, with empty ssid and password.
        assertEquals("ip=" + devices.get(SID).ip + ",port=1010,active=1,f0=STOP,f1=DOWN,f2=STOP,ssid=,password=", devices.get(WREM).configs.get("SYS_RI"));
        back();
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith(CODES + " \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f."));
    }
}
