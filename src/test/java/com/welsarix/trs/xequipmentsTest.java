/*
 * Exercises the home and device pages with four devices on the account: three served by Devices,
 * and a fourth whose address nothing answers. Setup signs in with all four, so both pages are
 * built from them. The helpers find rows, buttons and notification texts by walking the shown view
 * tree. The tests cover motor commands with and without a sealed key, kepservice notifications for
 * a guard, editing and deleting devices through the API or on the phone only, and the UI staying
 * usable when a device is silent.
 */
package com.welsarix.trs;

import static com.welsarix.trs.AppDriver.click;
import static com.welsarix.trs.AppDriver.menu;
import static com.welsarix.trs.AppDriver.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.Devices;
import standin.WebApi;

@RunWith(RobolectricTestRunner.class)
public class xequipmentsTest {
    static final String SID = "10250600000000020011", EHS = "10250600000000020021", WREM = "10250600000000020031",
            SILENT = "10250600000000020041";
    private WebApi api;
    private Devices devices;

    @Before
    public void start() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        String ip = AppDriver.base();
        devices = new Devices();
        devices.add("SID", SID, ip + "1");
        devices.add("EHS", EHS, ip + "2");
        devices.add("WREM", WREM, ip + "3");
        devices.start();
        List<Devices.Device> all = devices.list();
        // SILENT comes from a separate Devices instance that is never started, and is added to the
        // list after start(), so signIn sees it but no server answers for it.
        all.add(new Devices().add("SID", SILENT, ip + "9")); // nothing answers at this address
        AppDriver.signIn(api, all);
    }

    @After
    public void stop() {
        devices.stop();
        api.stop();
    }

    /**
     * Only views currently shown, of the given kind or a subclass; Button is a TextView, so a
     * TextView search also covers buttons.
     */
    private static List<TextView> shown(View root, Class<? extends TextView> kind) {
        return views(root, kind, new ArrayList<>());
    }

    /** On the device page: the button whose text holds caption, in the row of that title. */
    private static View rowButton(String title, String caption) {
        for (View row : rows()) {
            boolean mine = false;
            for (TextView t : shown(row, TextView.class)) mine |= t.getText().toString().equals(title);
            if (mine) for (TextView b : shown(row, Button.class)) if (b.getText().toString().contains(caption)) return b;
        }
        throw new AssertionError("no " + caption + " in row " + title);
    }

    private static List<View> rows() {
        // The rows are the direct children of the scroller's inner panel, one per device in list
        // order.
        ViewGroup g = (ViewGroup) main.mostCurrent._equipments._scroller.getPanel().getObject();
        List<View> l = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) l.add(g.getChildAt(i));
        return l;
    }

    private static void tap(String text) throws Exception {
        // Searches main's whole window for a shown button whose text equals text exactly, and
        // clicks the first one found.
        for (TextView b : shown(main.mostCurrent.getWindow().getDecorView(), Button.class))
            if (b.getText().toString().equals(text)) {
                click(b);
                return;
            }
        throw new AssertionError("no button " + text);
    }

    private static String notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder sb = new StringBuilder();
        // Joins the text of every posted notification with newlines, so a test can look for one
        // message among several with contains.
        for (Notification n : shadowOf(nm).getAllNotifications()) sb.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        return sb.toString();
    }

    @Test
    public void theListShowsTheAccountsDevicesAndAMotorMovesUpAndStops() throws Exception {
        // SID and SILENT are in the motor map and EHS is the one guard. WREM is in neither map,
        // yet it still gets a row on the device page.
        assertEquals(2, main.mostCurrent._motors.getObject().size());
        assertEquals(1, main.mostCurrent._guards.getObject().size());
        xmotor x = (xmotor) main.mostCurrent._motors.Get(SID);
        click(x.upButton.getObject());
        assertEquals("UP", devices.get(SID).motor);
        // Right after up the timer label shows a count; stop sets it to the other text asserted
        // below.
        assertEquals("0:1", x.timerLabel.getText());
        click(x._cmdstop.getObject());
        assertEquals("STOP", devices.get(SID).motor);
        assertEquals("\ue925", x.timerLabel.getText());
        // A Safe command goes sealed with its Key: the device opens it with its own key only.
        devices.get(SID).key = "k3y";
        starter._motor_cmd_t cmd = new starter._motor_cmd_t();
        cmd.Initialize();
        cmd.IP = devices.get(SID).ip;
        cmd.CMD = "UP";
        cmd.Safe = true;
        cmd.Key = "bad";
        starter._sendrequest(cmd);
        AppDriver.idle();
        // With the wrong key the device stays at STOP; only the seal made with its own key moves
        // it up.
        assertEquals("STOP", devices.get(SID).motor);
        cmd.Key = "k3y";
        starter._sendrequest(cmd);
        AppDriver.idle();
        assertEquals("UP", devices.get(SID).motor);

        menu(AppDriver.DEVICES);
        // All four devices have a row, the silent one included.
        assertEquals(4, rows().size());
        rowButton(AppDriver.title(WREM), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"); // every kind has its settings menu
    }

    @Test
    public void panelStatesAndAnAttackRaiseKepserviceNotifications() throws Exception {
        // The smart service state is switched on before kepservice is created, so the service
        // starts with it.
        starter._setsmartservicestate(true);
        kepservice.processBA = null; // a new process for kepservice too
        ServiceController<kepservice> kep = Robolectric.buildService(kepservice.class).create().startCommand(0, 0);
        guardcontroller g = (guardcontroller) main.mostCurrent._guards.Get(EHS);
        click(g._cmdstart.getObject());
        // The expected notification text is built around the guard's title, as shown on its card.
        assertTrue(notification().contains("\u0627\u0645\u0646\u06cc\u062a \u062f\u0633\u062a\u06af\u0627\u0647 '" + AppDriver.title(EHS) + "' \u0641\u0639\u0627\u0644 \u0627\u0633\u062a."));
        // An attack on zone 1 must show in three places: the zone label's tag, a new notification,
        // and the EHS state kept in starter.
        devices.attack(EHS, 1);
        AppDriver.idle();
        assertEquals("Attack", g._labelzone1.getTag());
        assertTrue(notification().contains("\u062a\u0634\u062e\u06cc\u0635 \u0646\u0641\u0648\u0630 \u062a\u0648\u0633\u0637 \u062f\u0633\u062a\u06af\u0627\u0647: " + AppDriver.title(EHS)));
        assertTrue(starter._getehsstatebyserial(EHS).Attack);
        // The service is destroyed and its processBA cleared again, so the next test builds a
        // fresh one.
        kep.destroy();
        kepservice.processBA = null;
        // Setting it with a null target only works because partial is a static field, which would
        // otherwise carry into the next test.
        java.lang.reflect.Field lock = anywheresoftware.b4a.phone.Phone.PhoneWakeState.class.getDeclaredField("partial");
        lock.setAccessible(true);
        lock.set(null, null); // the runtime's wake lock belongs to this test's process
    }

    @Test
    public void aTitleIsEditedAndDevicesAreDeletedThroughTheApiOrLocally() throws Exception {
        menu(AppDriver.DEVICES);
        // Opens the title editor from SID's row; the save button is then found by its exact text
        // in the window.
        click(rowButton(AppDriver.title(SID), "\u0648\u06cc\u0631\u0627\u06cc\u0634"));
        main.mostCurrent._editortext.setText("Kitchen");
        tap("\u0630\u062e\u06cc\u0631\u0647");
        click(rowButton("Kitchen", "\u0645\u0639\u06a9\u0648\u0633")); // reverse: kept on the phone
        menu(AppDriver.DEVICES); // the list again from the API
        menu(AppDriver.HOME);
        // The reverse setting kept on the phone survives the list being reloaded from the API, and
        // shows on the home page's motor.
        assertTrue(((xmotor) main.mostCurrent._motors.Get(SID)).isUp);
        menu(AppDriver.DEVICES);

        click(rowButton(AppDriver.title(WREM), "\u062d\u0630\u0641"));
        // Confirms the delete through the alert's positive button. One row goes at once, and after
        // a reload the API also lists three, so the deletion reached the server.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(3, rows().size());
        menu(AppDriver.DEVICES); // the list again from the API
        assertEquals(3, starter._client_equipments.getSize());

        // A pending equipment is added straight to the list and the page redrawn, to test the
        // branch where deletion stays on the phone.
        starter._motor_t local = new starter._motor_t();
        local.Initialize();
        local.Serial = "L1";
        local.Title = "Local";
        local.DevType = "SID";
        local.RegisterStatus = "pending"; // not yet registered with the server
        starter._client_equipments.Add(local);
        main.mostCurrent._equipments._refreshlist();
        click(rowButton("Local", "\u062d\u0630\u0641"));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting the pending entry leaves the three server devices and also drops its serial
        // from the saved Equipments setting.
        assertEquals(3, rows().size());
        assertFalse(starter._settings.Get("Equipments").toString().contains("L1"));
    }

    @Test
    public void aDeviceThatDoesNotAnswerLeavesTheUiUsable() throws Exception {
        xmotor silent = (xmotor) main.mostCurrent._motors.Get(SILENT);
        String before = silent.timerLabel.getText();
        // A command to the silent motor leaves its timer label as it was.
        click(silent.upButton.getObject());
        assertEquals(before, silent.timerLabel.getText());

        menu(AppDriver.DEVICES);
        click(rowButton(AppDriver.title(SID), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
        // For SID, which answers, the progress dialog is already closed when the click returns and
        // the admin config read from the device is stored.
        tap("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u062f\u06cc\u0631");
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ProgressDialog);
        assertFalse(waiting.isShowing());
        assertEquals("TRS-SID", ((starter._admin_conf_t) starter._deviceconfigs.Get("SYS_RADMIN")).Name);

        click(rowButton(AppDriver.title(SILENT), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
        // For SILENT the waiting dialog stays open and can be cancelled. After cancelling, the
        // edit button still opens the editor, so the page did not lock up.
        tap("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u0628\u06a9\u0647");
        waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertTrue(shadowOf(waiting).isCancelable());
        waiting.cancel();
        click(rowButton(AppDriver.title(SID), "\u0648\u06cc\u0631\u0627\u06cc\u0634"));
        assertTrue(main.mostCurrent._editortext.getObject().isShown());
    }
}
