/*
 * Tests main's settings page under Robolectric. Before each test a user is signed in by saving a
 * Profile setting. open() then starts the app afresh and reaches the page through main's option
 * menu, so each check reads what was stored rather than what is on screen. Switch rows are tapped
 * through the first child of each switch's base view. Results are checked both on the page and
 * through starter's accessors. The tests cover the plain switches and the alarm sound, the PIN
 * lock, the background service with its battery exemption and alarm, and the confirmation before
 * moving a shutter.
 */
package com.welsarix.trs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.Devices;

@RunWith(RobolectricTestRunner.class)
public class appsettingsviewTest {
    /**
     * Its shadow records the activity and service starts and stops that the tests consume and
     * check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A signed-in user (a saved profile) and no kepservice left from another test. */
    @Before
    public void signedIn() throws Exception {
        AppDriver.start();
        // AppDriver.start runs first, so starter exists when the profile is stored.
        starter._putsetting("Profile", "{\"XID\": \"x-1\", \"Name\": \"Ali\", \"Password\": \"k1\"}");
        // Clearing these fields means a service instance from an earlier test is not taken as
        // already running.
        kepservice.processBA = null;
        kepservice.mostCurrent = null;
    }

    /** Starts the app again and opens the settings page through main's option menu. */
    private appsettingsview open() throws Exception {
        // Restarting before each visit rebuilds the page from stored settings. A value that
        // survives open() is therefore persisted. The item is found by its exact title.
        AppDriver.start();
        RoboMenu m = new RoboMenu(main.mostCurrent);
        main.mostCurrent.onCreateOptionsMenu(m);
        m.findMenuItem("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a").click();
        AppDriver.idle();
        return main.mostCurrent._appsettings;
    }

    private static View button(togglerow row) {
        // The clickable view is child 0 of the switch's base view, and clicking it stands in for
        // the user's tap.
        return ((ViewGroup) row._switch1._mbase.getObject()).getChildAt(0);
    }

    private static void tap(togglerow row) throws Exception {
        button(row).performClick();
        AppDriver.idle();
    }

    private static togglerow[] rows(appsettingsview p) {
        // The five switches that change without a PIN dialog or a battery exemption. The code and
        // service toggles are tested separately.
        return new togglerow[]{p._fingertoggle, p._ehstoggle, p._ehscountertoggle, p._rstoggle, p._stopalarmtoggle};
    }

    /** Types into the PIN dialog that is showing and presses its button. */
    private static void enterPin(String pin) throws Exception {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        ((EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setText(pin);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void eachSwitchAndTheAlarmSoundPersistAcrossARestart() throws Exception {
        appsettingsview page = open();
        // With no fingerprint hardware the row is disabled. Once the manager reports hardware and
        // one enrolled fingerprint, a fresh page enables it.
        assertFalse(button(page._fingertoggle).isEnabled());
        FingerprintManager fm = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sfm = Shadow.extract(fm);
        sfm.setIsHardwareDetected(true);
        sfm.setDefaultFingerprints(1);
        page = open();
        assertTrue(button(page._fingertoggle).isEnabled());
        // Each row goes from off to on with one tap.
        for (togglerow r : rows(page)) tap(r);
        page._alarmselector.alarmSpinner.getObject().setSelection(3);
        AppDriver.idle();
        page = open();
        assertTrue(starter._isfingerpinenabled() && starter._isehsquestionset() && starter._askconfirmation()
                && starter._ehs_counter_show && starter._isrsquestionset() && starter._isstartupstopperset());
        assertEquals(3, starter.getAlarm());
        assertEquals(3, page._alarmselector._getselectedalarm());
        // After the restart every row shows on, and one more tap turns it off. The next open()
        // proves the off state was stored too.
        for (togglerow r : rows(page)) {
            assertTrue(r._getchecked());
            tap(r);
        }
        open();
        assertFalse(starter._isfingerpinenabled() || starter._isehsquestionset() || starter._ehs_counter_show
                || starter._isrsquestionset() || starter._isstartupstopperset());
    }

    @Test
    public void aPinOfSixDigitsIsStoredAndAskedForWhenMainComesBack() throws Exception {
        appsettingsview page = open();
        tap(page._codetoggle);
        // A five-digit PIN is refused: nothing is stored and the toggle stays off.
        enterPin("12345");
        assertFalse(starter._hasvalidpincode());
        assertFalse(page._codetoggle._getchecked());
        tap(page._codetoggle);
        enterPin("123456");
        assertTrue(starter._hasvalidpincode());

        ActivityController<main> app = AppDriver.start();
        // Restarting main asks for the PIN. The wrong one is not accepted, and the right one
        // closes the dialog.
        enterPin("654321");
        enterPin("123456");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // back from a screen the app itself launched: no PIN
        starter._activitylaunched = true;
        // Pausing and resuming main simulates coming back to it.
        app.pause().resume();
        AppDriver.idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        page = open();
        // Opening settings also asks for the PIN. Turning the code toggle off then drops the
        // stored PIN.
        enterPin("123456");
        assertTrue(page._codetoggle._getchecked());
        tap(page._codetoggle);
        assertFalse(starter._hasvalidpincode());
    }

    @Test
    public void theSmartServiceRunsWithItsNotificationWhenOnAndStopsWhenOff() throws Exception {
        appsettingsview page = open();
        // Battery optimisation on: the button asks the system to exempt the app, the service is refused.
        page._batterybutton.getObject().performClick();
        // This consumes the recorded exemption request, so later checks see only later starts.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(app).getNextStartedActivity().getAction());
        tap(page._servicetoggle);
        assertFalse(starter._issmartserviceset() || page._servicetoggle._getchecked());
        // While not exempt, the toggle neither stores the setting nor starts a service.
        assertNull(shadowOf(app).getNextStartedService());

        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(pm).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        tap(page._servicetoggle);
        assertTrue(starter._issmartserviceset());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(kepservice.class.getName(), started.getComponent().getClassName());
        // No system plays the phone's part here, so the test builds and starts the service itself
        // from the recorded intent.
        ServiceController<kepservice> service = Robolectric.buildService(kepservice.class, started).create().startCommand(0, 0);
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long due = shadowOf(am).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        // The next alarm falls between 250 and 300 seconds from now, in milliseconds.
        assertTrue(due > 250000 && due <= 300000);

        page = open();
        assertTrue(page._servicetoggle._getchecked());
        tap(page._servicetoggle);
        assertFalse(starter._issmartserviceset());
        assertEquals(kepservice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The test destroys the service, as the system would after the stop request, and then
        // checks that no alarm is left scheduled.
        service.destroy();
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }

    @Test
    public void withTheShutterConfirmationOnUpAsksBeforeSending() throws Exception {
        String serial = "10250600000000020011", ip = "127." + (1 + new Random().nextInt(250)) + "." + new Random().nextInt(250) + ".1";
        Devices devices = new Devices();
        devices.add("SID", serial, ip);
        devices.start();
        try {
            // The device is saved as the one equipment, so after a restart main holds an xmotor
            // for that serial.
            starter._putsetting("Equipments", "[{\"Serial\": \"" + serial + "\", \"Type\": \"SID\", \"Title\": \"S\", \"IP\": \"" + ip + "\"}]");
            tap(open()._rstoggle);
            AppDriver.start();
            xmotor x = (xmotor) main.mostCurrent._motors.Get(serial);
            x.upButton.getObject().performClick();
            AppDriver.idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            AppDriver.idle();
            // Answering the confirmation with the negative button sends nothing to the device.
            assertTrue(devices.get(serial).received.isEmpty());
            x.upButton.getObject().performClick();
            AppDriver.idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppDriver.idle();
            assertEquals("UP", devices.get(serial).motor);
        } finally {
            devices.stop();
        }
    }
}
