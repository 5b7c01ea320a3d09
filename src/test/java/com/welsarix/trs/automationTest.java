/*
 * Tests automations and voice-assistant commands end to end. Each test starts a WebApi on port 0
 * and a Devices server holding one SID and one EHS device at addresses built from
 * AppDriver.base(), then signs in with both. Pages are reached through main's option menu by title
 * and filled in through their fields. The tests then check what the devices received and the lists
 * kept by starter. AppDriver.start between steps restarts the app, proving the lists survive. The
 * server and devices are stopped after every test.
 */
package com.welsarix.trs;

import static com.welsarix.trs.AppDriver.click;
import static com.welsarix.trs.AppDriver.menu;
import static com.welsarix.trs.AppDriver.message;
import static com.welsarix.trs.AppDriver.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Devices;
import standin.WebApi;

/** The automations and the voice assistant's commands, from main's menu, against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class automationTest {
    /**
     * Menu titles and label fragments matched as text against the app's views. ARM and UP are
     * appended to a device's title to form the label of an assistant action.
     */
    static final String AUTOMATION = "\u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646", ASSISTANT = "\u062f\u0633\u062a\u06cc\u0627\u0631 \u0635\u0648\u062a\u06cc",
            HOME = "\u062e\u0627\u0646\u0647", EDIT = "\u0648\u06cc\u0631\u0627\u06cc\u0634", REMOVE = "\u062d\u0630\u0641",
            ARM = " - \u0627\u0645\u0646\u06cc\u062a \u0641\u0639\u0627\u0644", UP = " - \u0628\u0627\u0644\u0627";
    static final String SID = "10250600000000040011", EHS = "10250600000000040021";
    private WebApi api;
    private Devices devices;

    @Before
    public void start() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        String ip = AppDriver.base();
        devices = new Devices();
        // The two devices get addresses that differ only in the last character appended to
        // AppDriver.base().
        devices.add("SID", SID, ip + "1");
        devices.add("EHS", EHS, ip + "2");
        devices.start();
        AppDriver.signIn(api, devices.list());
    }

    @After
    public void stop() {
        devices.stop();
        api.stop();
    }

    private static View button(View root, String caption) {
        // The first Button whose text contains caption wins, so a caption with extra text around
        // it still matches. With no match the test fails.
        for (TextView b : views(root, Button.class, new ArrayList<>())) if (b.getText().toString().contains(caption)) return b;
        throw new AssertionError("no button " + caption);
    }

    /** The automation form's row of a device: {checkbox, spinner}. */
    private static Object[] row(String serial) {
        // Each checkbox's tag is {spinner, motor record}. Rows are matched by the record's serial,
        // not its title, so a renamed device is still found.
        for (TextView c : views(main.mostCurrent._automationform._scroller.getObject(), CheckBox.class, new ArrayList<>())) {
            Object[] tag = (Object[]) c.getTag();
            if (((starter._motor_t) tag[1]).Serial.equals(serial)) return new Object[] {c, tag[0]};
        }
        throw new AssertionError("no row " + serial);
    }

    private static void newAutomation(String name) throws Exception {
        menu(AUTOMATION);
        // Both devices are ticked with the command each row's spinner starts at, which the first
        // test shows moves the SID up and arms the EHS.
        click(main.mostCurrent._automation._cmdadd.getObject());
        main.mostCurrent._automationform._txtname.setText(name);
        ((CheckBox) row(SID)[0]).performClick();
        ((CheckBox) row(EHS)[0]).performClick();
        click(main.mostCurrent._automationform._cmdsave.getObject());
    }

    private void startOnHome() throws Exception {
        menu(HOME);
        click(button(main.mostCurrent._home.getObject(), "\u0627\u062c\u0631\u0627 \u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646"));
        for (int i = 0; i < 3; i++) AppDriver.idle(); // 300 ms between the commands
    }

    @Test
    public void anAutomationOverTwoDevicesRunsFromHomeAndIsEditedKeptAndRemoved() throws Exception {
        newAutomation("Morning");
        assertEquals("\u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646 \u062c\u062f\u06cc\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0633\u0627\u062e\u062a\u0647 \u0634\u062f.", message());
        startOnHome();
        // Running the automation from home reached both devices.
        assertEquals("UP", devices.get(SID).motor);
        assertTrue(devices.get(EHS).armed);

        AppDriver.start(); // a new process: the automation comes back from the settings
        // A device renamed since (the device list's record): the form still finds its command, ticked.
        ((starter._motor_t) starter._client_equipments.Get(0)).Title = "Kitchen";
        menu(AUTOMATION);
        click(button(main.mostCurrent._automation._scroller.getObject(), EDIT));
        assertTrue(((CheckBox) row(SID)[0]).isChecked());
        assertTrue(((CheckBox) row(EHS)[0]).isChecked());
        ((Spinner) row(SID)[1]).setSelection(2); // DOWN
        ((CheckBox) row(EHS)[0]).performClick();
        main.mostCurrent._automationform._txtname.setText("Evening");
        click(main.mostCurrent._automationform._cmdsave.getObject());
        // Saving an edit replaces the automation instead of adding one, and the old name is gone.
        assertEquals(1, starter._client_automation.getSize());
        assertFalse(starter._hasautomation("Morning"));

        startOnHome();
        assertEquals("DOWN", devices.get(SID).motor);
        menu(AUTOMATION);
        click(button(main.mostCurrent._automation._scroller.getObject(), REMOVE));
        // Removal waits for confirmation, and the positive button confirms it.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, starter._client_automation.getSize());
        assertEquals(0, views(main.mostCurrent._automation._scroller.getObject(), Button.class, new ArrayList<>()).size());
        // The restart proves the removal was stored.
        AppDriver.start();
        assertEquals(0, starter._client_automation.getSize());
    }

    /** Ticks the assistant form's action of that title (a tap on its text). */
    private static CheckBox target(String title) {
        // Action labels carry their checkbox as tag, and the label text must match the title
        // exactly.
        for (TextView l : views(main.mostCurrent._assistantform._scroller2.getObject(), TextView.class, new ArrayList<>()))
            if (l.getText().toString().equals(title)) return (CheckBox) l.getTag();
        throw new AssertionError("no action " + title);
    }

    private static void keyword(String word) throws Exception {
        // Each use adds one keyword to the command being edited.
        main.mostCurrent._assistantform._txtcommand.setText(word);
        click(main.mostCurrent._assistantform._cmdaddcommand.getObject());
    }

    @Test
    public void aVoiceCommandIsSavedEditedKeptAndRemovedAndSettingsAsksForTheAssistant() throws Exception {
        newAutomation("Morning");
        menu(ASSISTANT);
        click(main.mostCurrent._assistant._cmdadd.getObject());
        main.mostCurrent._assistantform._txtname.setText("Leave");
        keyword("goodbye");
        // Device actions are labelled with the device's title as AppDriver.title reports it for
        // the serial.
        target(AppDriver.title(EHS) + ARM).performClick();
        target(AppDriver.title(SID) + UP).performClick();
        click(main.mostCurrent._assistantform._cmdsave.getObject());
        assertEquals("\u0641\u0631\u0645\u0627\u0646 \u0635\u0648\u062a\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.", message());

        AppDriver.start(); // kept through a restart, then edited: both actions come back ticked
        menu(ASSISTANT);
        click(button(main.mostCurrent._assistant._scroller.getObject(), EDIT));
        assertTrue(target(AppDriver.title(EHS) + ARM).isChecked());
        assertTrue(target(AppDriver.title(SID) + UP).isChecked());
        // A saved automation is also offered as an action, unticked until chosen.
        assertFalse(target("Morning").isChecked());
        target("Morning").performClick();
        keyword("bye");
        click(main.mostCurrent._assistantform._cmdsave.getObject());
        java.util.Map<?, ?> va = (java.util.Map<?, ?>) starter._client_voice_assistant.Get(0);
        // The edit keeps the old keyword and adds the new one. The three commands are the two
        // device actions plus the automation.
        assertEquals("[goodbye, bye]", va.get("Keys").toString());
        assertEquals(3, ((java.util.List<?>) va.get("Commands")).size());
        assertEquals(1, starter._client_voice_assistant.getSize());

        // The settings button opens the system's voice input settings through an explicit
        // component.
        click(main.mostCurrent._assistant._settings.getObject());
        Intent i = shadowOf(main.mostCurrent).getNextStartedActivity();
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", i.getAction());
        assertEquals("com.android.settings.Settings$ManageAssistActivity", i.getComponent().getClassName());

        click(button(main.mostCurrent._assistant._scroller.getObject(), REMOVE));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, starter._client_voice_assistant.getSize());
        AppDriver.start();
        assertEquals(0, starter._client_voice_assistant.getSize());
    }

    @Test
    public void aDuplicateNameIsRefused() throws Exception {
        newAutomation("Morning");
        newAutomation("Morning");
        // A second automation with the same name is refused with a message, and the list keeps
        // one.
        assertEquals("\u06cc\u06a9 \u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646 \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0627\u0645 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a\n\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.", message());
        assertEquals(1, starter._client_automation.getSize());
        // The same assistant command name is saved twice. Only the first is kept, and the second
        // gets the refusal message checked below.
        for (int n = 0; n < 2; n++) {
            menu(ASSISTANT);
            click(main.mostCurrent._assistant._cmdadd.getObject());
            main.mostCurrent._assistantform._txtname.setText("Leave");
            keyword("goodbye");
            target("Morning").performClick();
            click(main.mostCurrent._assistantform._cmdsave.getObject());
        }
        assertTrue(message().startsWith("\u06cc\u06a9 \u0641\u0631\u0645\u0627\u0646 \u0635\u0648\u062a\u06cc \u0628\u0627 \u0647\u0645\u06cc\u0646 \u0646\u0627\u0645"));
        assertEquals(1, starter._client_voice_assistant.getSize());
    }
}
