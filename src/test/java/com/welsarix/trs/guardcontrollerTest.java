/*
 * Drives a guard panel's controller through its own buttons and checks what reaches the panel
 * registered with Devices, or the SMS outbox. Each test starts a fresh WebApi and Devices with one
 * EHS panel, signs in, then takes the controller for SERIAL from the main activity's _guards map.
 * Button presses go through AppDriver.click on the underlying views. Replies from the panel are
 * awaited with AppDriver.idle or by advancing the main looper. The After method stops both servers
 * so no test sees another's panel state.
 */
package com.welsarix.trs;

import static com.welsarix.trs.AppDriver.click;
import static com.welsarix.trs.AppDriver.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.SmsManager;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import anywheresoftware.b4a.objects.ButtonWrapper;
import standin.Devices;
import standin.WebApi;

@RunWith(RobolectricTestRunner.class)
public class guardcontrollerTest {
    /**
     * The same value is the panel's registration serial and the key looked up in _guards, so the
     * two must stay equal.
     */
    static final String SERIAL = "10250600000000030011";
    private WebApi api;
    private Devices devices;
    private Devices.Device panel;
    private guardcontroller g;

    @Before
    public void start() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        // Both servers are running before signIn receives devices.list(), and the controller is
        // read only after sign-in has built main.mostCurrent.
        devices = new Devices();
        // The returned Device keeps the requests the panel received and its outputs map, which the
        // tests assert against.
        panel = devices.add("EHS", SERIAL, AppDriver.base() + "1");
        devices.start();
        AppDriver.signIn(api, devices.list());
        g = (guardcontroller) main.mostCurrent._guards.Get(SERIAL);
    }

    @After
    public void stop() {
        devices.stop();
        api.stop();
    }

    /**
     * Unwraps the ButtonWrapper to its Android view so the click acts like a user's tap and runs
     * the controller's handler.
     */
    private static void press(ButtonWrapper b) throws Exception {
        click(b.getObject());
    }

    /**
     * Only the most recent message is visible, so each SMS assertion must follow the press that
     * sent it.
     */
    private static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    @Test
    public void theButtonsSendTheirRequestsToTheDeviceOrAsSmsInSmsMode() throws Exception {
        press(g._cmdstart);
        press(g._sirenbuttons[0]);
        press(g._dingbuttons[0]);
        press(g._out1buttons[0]);
        press(g._out2buttons[2]);
        press(g._out1buttons[1]);
        press(g._cmdstop);
        // Seven presses map one to one, in order, onto seven requests. For example,
        // _out1buttons[0] sends out11 and _out1buttons[1] sends out10, so output 1 ends off while
        // siren and ding stay on.
        assertEquals(List.of("start", "siren1", "ding1", "out11", "out2|300", "out10", "stop"), panel.received);
        assertTrue(panel.outputs.get("siren") && panel.outputs.get("ding") && !panel.outputs.get("out1"));
        assertTrue(g._sirenon && g._dingon && !g._outputon1);

        // After switching this serial to SMS mode, the home page is shown again and g is fetched
        // anew, so the following presses go to the controller now in _guards.
        starter._setehssms(SERIAL, true);
        menu(AppDriver.HOME);
        g = (guardcontroller) main.mostCurrent._guards.Get(SERIAL);
        press(g._dingbuttons[1]);
        assertEquals("\u0632\u0646\u06af \u062e\u0627\u0645\u0648\u0634", lastSms().getText());
        press(g._cmdstart);
        assertEquals("09121112233", lastSms().getDestinationAddress());
        assertEquals("\u0631\u0648\u0634\u0646", lastSms().getText());
        // Still seven, so neither SMS-mode press reached the panel over the network.
        assertEquals(7, panel.received.size());
    }

    @Test
    public void smsModeAsksForEachSmsPermissionInTurnThenOffersToEnable() throws Exception {
        // The first press opens a dialog, and its positive button starts the permission requests,
        // which allow() answers one at a time, SEND_SMS before RECEIVE_SMS. Once both are granted,
        // a second press shows the question checked below.
        press(g._cmdsms);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("android.permission.SEND_SMS", allow()[0]);
        assertEquals("android.permission.RECEIVE_SMS", allow()[0]);
        press(g._cmdsms);
        assertEquals("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645 \u06a9\u0648\u062a\u0627\u0647 \u0628\u0631\u0642\u0631\u0627\u0631 \u0634\u0648\u062f\u061f",
                AppDriver.message());
    }

    private static String[] allow() throws Exception {
        // Passes AppDriver.allow the next activity that main started for a result; callers read
        // the first element of what it returns as the permission that was asked for.
        return AppDriver.allow(main.mostCurrent, shadowOf(main.mostCurrent).getNextStartedActivityForResult());
    }

    @Test
    public void anAttackBlinksItsZoneAndEmergencyAndProtectionReachTheLabels() throws Exception {
        press(g._cmdstart);
        // startsWith is used because the status label carries more text after the sensitivity
        // part.
        assertTrue(g._statuslabel.getText().startsWith("\u062d\u0633\u0627\u0633\u06cc\u062a: \u0641\u0639\u0627\u0644"));

        devices.attack(SERIAL, 2);
        // The attack on zone 2 arrives asynchronously, so the looper is idled before the label and
        // the zone tag are read.
        AppDriver.idle();
        assertTrue(g._statuslabel.getText().startsWith("\u062a\u0634\u062e\u06cc\u0635 \u0646\u0641\u0648\u0630"));
        assertEquals("Attack", g._labelzone2.getTag());
        boolean blink = g._blinkon;
        // Advancing the main looper by 350 ms must change _blinkon, which shows that a blink timer
        // is running for the attacked zone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertNotEquals(blink, g._blinkon);

        devices.emergency(SERIAL, 3);
        AppDriver.idle();
        assertEquals("Emergency", g._labelzone3.getTag());

        // Stopping resets zone 2's tag to Normal; the 700 ms wait below then expects _blinkon to
        // stay unchanged.
        press(g._cmdstop);
        assertTrue(g._statuslabel.getText().startsWith("\u062d\u0633\u0627\u0633\u06cc\u062a: \u063a\u06cc\u0631\u0641\u0639\u0627\u0644"));
        assertEquals("Normal", g._labelzone2.getTag());
        blink = g._blinkon;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(blink, g._blinkon);
    }
}
