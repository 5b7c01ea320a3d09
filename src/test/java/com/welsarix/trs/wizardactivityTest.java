/*
 * Drives the add-device wizard through the app's own screens under Robolectric, against a WebApi
 * instance and a Devices set with two devices. One device is already on the account and the other
 * is waiting to be added. Each test signs in, registers the first device, opens the wizard from
 * the device page's add button with `open`, and steps through its pages with `through`. The
 * assertions then check the commands the new device received, the reloaded device list, or the
 * message and page left showing when the wizard refuses. Devices must be started before the app
 * signs in and registers, which is why setup runs in that order.
 */
package com.welsarix.trs;

import static com.welsarix.trs.AppDriver.click;
import static com.welsarix.trs.AppDriver.menu;
import static com.welsarix.trs.AppDriver.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Devices;
import standin.WebApi;

/** The add-device wizard, reached as a user does: the device page's add button. */
@RunWith(RobolectricTestRunner.class)
public class wizardactivityTest {
    /**
     * SID is put on the account in start(), while NEW is only served by Devices, so only a
     * successful wizard run can make the API list it.
     */
    static final String SID = "10250600000000040011", NEW = "10250600000000040021";
    private WebApi api;
    private Devices devices;
    private String ip;
    /**
     * Kept so the home activity can be paused while the wizard is in front and resumed once the
     * wizard closes.
     */
    private ActivityController<main> home;
    private ActivityController<wizardactivity> wizard;

    @Before
    public void start() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        ip = AppDriver.base();
        devices = new Devices();
        devices.add("SID", SID, ip + "1"); // on the account already
        devices.add("SID", NEW, ip + "2"); // in setup mode, to be added
        devices.start();
        home = AppDriver.start(api);
        AppDriver.signIn("Ali", "09121234567", "pw1");
        // Registers SID straight through the API handler, so the account already holds one device
        // before any wizard runs. The idle lets the reply land, and the refusal test depends on
        // this registration.
        starter._apihandler.DeviceRegistration(SID, "Dev 11", ip + "1", "", "09121112233", "", "Sign");
        AppDriver.idle();
    }

    @After
    public void stop() throws Exception {
        // Runs only when a wizard instance exists; it stops the wizard's _wc before the devices
        // and API it could still be talking to.
        if (wizardactivity.mostCurrent != null) wizardactivity.mostCurrent._wc._stop();
        devices.stop();
        api.stop();
    }

    /** The device page's add button, with the wizard's device address set: the wizard starts as Android would start it. */
    private wizardactivity open(String at, String scanned) throws Exception {
        // Set before the add button is clicked, so the activity started next already has this
        // address in its WizardIP setting.
        starter._putsetting("WizardIP", at);
        menu(AppDriver.DEVICES);
        click(main.mostCurrent._equipments._addnewbutton.getObject());
        // Robolectric only records the intent the add button started, so it is taken from main's
        // shadow and built into a controller. Home is then paused before the wizard is set up, in
        // the order Android would use.
        wizard = Robolectric.buildActivity(wizardactivity.class, shadowOf(main.mostCurrent).getNextStartedActivity());
        home.pause();
        wizard.setup();
        AppDriver.idle();
        // Set before the scan button is clicked, so the scan hands back this serial.
        barcodescanner.text = scanned;
        click(wizard.get()._cmdstartscan.getObject());
        click(wizard.get()._cmdnext.getObject());
        // The wizard sends its probe after a delay, so this idles up to four rounds while _step is
        // still 0. When nothing answers the loop simply ends after four rounds, with _step still
        // 0.
        for (int i = 0; i < 4 && wizard.get()._step == 0; i++) AppDriver.idle(); // the probe goes out after a second
        return wizard.get();
    }

    /** From the device's title to the reviewed remote links, sent; the first listed device gets F1 = down. */
    private void through(wizardactivity w, String title) throws Exception {
        w._txtdevtitle.setText(title);
        click(w._cmdnext.getObject());
        w._txtssid.setText("Home");
        w._txtpassword.setText("home1234");
        // Clicking the first child of the switch's base panel flips it as a tap would; the Wi-Fi
        // name and password typed above later travel in SYS_WNET.
        click(((ViewGroup) w._internetswitch._mbase.getObject()).getChildAt(0));
        click(w._cmdnext.getObject());
        click(((ViewGroup) w._swgsm._mbase.getObject()).getChildAt(0));
        w._cmboperator.setSelectedIndex(1);
        w._txtdevmobile.setText("09121112233");
        w._txtadminmobile.setText("09123334455");
        click(w._cmdnext.getObject());
        assertTrue(w._pnldeviceselector.getVisible());
        // Only the first listed remote link is ticked, and its F1 spinner is set to index 1. This
        // becomes f1=DOWN in the SYS_WI command while f0 and f2 stay UP.
        remoteconnectoritem item = (remoteconnectoritem) w._items.Get(0);
        click(item.checkBox.getObject());
        item.spinnerF1.setSelectedIndex(1);
        click(w._cmdnext.getObject());
        assertTrue(w._pnlreview.getVisible());
        // The next on the review page sends the configuration to the device and the registration
        // to the API.
        click(w._cmdnext.getObject());
    }

    @Test
    public void aDeviceIsAddedEndToEndThenListedAndAnswersCommands() throws Exception {
        wizardactivity w = open(ip + "2", NEW);
        assertEquals(NEW, w._txtbarcode.getText());
        assertTrue(w._pnlstep2.getVisible());
        through(w, "Hall");
        assertTrue(w.isFinishing());
        // Expected commands in order, matched only by prefix. The probe comes first and SYS_REBOOT
        // last, and SYS_WI names the first device's address with F1 down.
        String[] sent = {"??", "SYS_WADMIN|name=Hall\nmobile=+989123334455\n", "SYS_WNET|radio=0\ncloud=1\n",
                "SYS_WMODEM|apn=mccinet\nactive=1\ngprs=1", "SYS_WI|ip=" + ip + "1,port=1010,active=1,f0=UP,f1=DOWN,f2=UP,",
                "SYS_REBOOT"};
        List<String> got = devices.get(NEW).received;
        // The count is checked first, with the whole list as the failure message, so a missing or
        // extra command fails before the per-item prefix checks.
        assertEquals(got.toString(), sent.length, got.size());
        for (int i = 0; i < sent.length; i++) assertTrue(got.get(i), got.get(i).startsWith(sent[i]));
        // The Wi-Fi credentials sit past the SYS_WNET prefix checked above, so they are checked
        // here on their own.
        assertTrue(got.get(2).contains("sta_ssid=Home\nsta_pass=home1234\n"));

        // Taking the wizard through pause, stop and destroy, then resuming home, is what makes the
        // device page ask the API for its list again.
        wizard.pause().stop().destroy(); // closed: back to the device page, which asks for the list again
        home.resume();
        AppDriver.idle();
        // Two equipments: SID from setup at index 0 and NEW at index 1, carrying the title typed
        // in through() and the address given to open.
        assertEquals(2, starter._client_equipments.getSize());
        starter._motor_t m = (starter._motor_t) starter._client_equipments.Get(1);
        assertEquals(NEW + " Hall " + ip + "2 SID", m.Serial + " " + m.Title + " " + m.IP + " " + m.DevType);
        assertEquals(2, ((ViewGroup) main.mostCurrent._equipments._scroller.getPanel().getObject()).getChildCount());
        // The menu entry named by this string leads to the page with the motor controls. Pressing
        // NEW's up button there shows the new device now answers commands.
        menu("\u062e\u0627\u0646\u0647");
        click(((xmotor) main.mostCurrent._motors.Get(NEW)).upButton.getObject());
        assertEquals("UP", devices.get(NEW).motor);
    }

    @Test
    public void aDeviceThatNeverAnswersLeavesTheWizardOnItsFirstStep() throws Exception {
        wizardactivity w = open(ip + "9", NEW); // nothing answers there
        // Advances the main looper by five seconds so the unanswered probe gives up and its
        // message is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("\u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f. \u062a\u0644\u0641\u0646 \u0631\u0627 \u0628\u0647 \u0634\u0628\u06a9\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0648\u0635\u0644 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.", message());
        assertTrue(w._pnlstep1.getVisible());
        assertFalse(w._pnlstep2.getVisible());
        // No progress dialog may be left showing after the failed probe.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void aDeviceSignedAlreadyIsRefusedAndTheWizardStays() throws Exception {
        // SID was already registered in start(), so the same full run ends in the server's
        // refusal.
        wizardactivity w = open(ip + "1", SID);
        through(w, "Again");
        // On refusal the wizard does not finish and keeps its review page showing, so the user can
        // go back and change entries.
        assertEquals("\u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a.", message());
        assertFalse(w.isFinishing());
        assertTrue(w._pnlreview.getVisible());
    }

    @Test
    public void anEmptyTitleIsRefusedByTheLibraryOnTheWizard() throws Exception {
        wizardactivity w = open(ip + "2", NEW);
        // An empty title passes every wizard page and is only refused when registering, with the
        // library's English message shown.
        through(w, "");
        assertEquals("Device Title is Empty in Sign Equipment API", message());
        assertFalse(w.isFinishing());
    }
}
