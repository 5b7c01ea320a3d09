/*
 * Drives the main activity's guest-users screen through AppDriver, against a WebApi started before
 * each test and stopped after it. Setup signs in, adds two motors to starter._client_equipments so
 * that the guest editor shows one device checkbox per motor, and opens the users menu. One test
 * adds a guest with both devices, edits the guest's name and devices, and deletes the guest after
 * a confirmation dialog. The other checks that a guest with no name is refused and no row appears.
 * The helpers read state straight from main.mostCurrent and from the view tree.
 */
package com.welsarix.trs;

import static com.welsarix.trs.AppDriver.click;
import static com.welsarix.trs.AppDriver.menu;
import static com.welsarix.trs.AppDriver.message;
import static com.welsarix.trs.AppDriver.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.EditTextWrapper;
import standin.WebApi;

@RunWith(RobolectricTestRunner.class)
public class xusersTest {
    private WebApi api;

    @Before
    public void signIn() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        AppDriver.start(api);
        AppDriver.signIn("Ali", "09121234567", "pw1");
        for (String serial : new String[] {"S1", "S2"}) {
            starter._motor_t m = new starter._motor_t();
            m.Initialize();
            m.Serial = serial;
            m.Title = "Door " + serial;
            // These two entries decide how many device checkboxes the editor shows, which is why
            // the tests expect two boxes plus Save.
            starter._client_equipments.Add(m);
        }
        menu(xprofileTest.USERS);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private static ViewGroup rows() {
        // The panel inside the users scroller holds one row view per guest; each row has the name
        // at child 0, the delete control at child 1 and the edit control at child 2.
        return (ViewGroup) main.mostCurrent._users._scroller.getPanel().getObject();
    }

    private static EditTextWrapper field(int i) {
        // Index 0 is the name, 1 the mobile and 2 the username, as the assertions show; the tests
        // type the password into index 3.
        return (EditTextWrapper) main.mostCurrent._guestfields.Get(i);
    }

    /** The editor's device boxes, then Save. */
    private static List<TextView> boxes() {
        // Checkboxes are collected first and the Save button last, so the last entry is always
        // Save. Save is found by its exact caption, so the test stops finding it if that caption
        // string changes.
        List<TextView> l = views(main.mostCurrent.getWindow().getDecorView(), CheckBox.class, new ArrayList<>());
        for (TextView b : views(main.mostCurrent.getWindow().getDecorView(), Button.class, new ArrayList<>()))
            if (b.getText().toString().equals("\u0630\u062e\u06cc\u0631\u0647")) l.add(b);
        return l;
    }

    @Test
    public void addAGuestWithTwoDevicesEditItThenRemoveIt() throws Exception {
        click(main.mostCurrent._users._cmdadd.getObject());
        field(0).setText("Sara");
        field(1).setText("09350000001");
        field(2).setText("sara");
        field(3).setText("gpw");
        List<TextView> editor = boxes();
        // Two device checkboxes plus Save.
        assertEquals(3, editor.size());
        editor.get(0).performClick();
        editor.get(1).performClick();
        // Save is pressed with AppDriver.click, while the checkboxes are toggled with
        // performClick.
        click(editor.get(2));
        assertEquals(1, rows().getChildCount());

        ViewGroup row = (ViewGroup) rows().getChildAt(0);
        assertEquals("Sara", ((TextView) row.getChildAt(0)).getText().toString());
        // Child 2 of the row opens the editor for the existing guest, which loads
        // main.mostCurrent._guest.
        click(row.getChildAt(2));
        assertEquals("09350000001", main.mostCurrent._guest.Mobile);
        assertEquals("sara", main.mostCurrent._guest.Username);
        // When an existing guest is edited, only one field (the name) is shown, which is why just
        // field(0) is changed below.
        assertEquals(1, main.mostCurrent._guestfields.getSize());
        editor = boxes();
        assertTrue(((CheckBox) editor.get(0)).isChecked() && ((CheckBox) editor.get(1)).isChecked());
        field(0).setText("Sara B");
        // Unchecks the second device; the reopened editor must then show only the first box
        // checked.
        editor.get(1).performClick();
        click(editor.get(2));
        row = (ViewGroup) rows().getChildAt(0);
        assertEquals("Sara B", ((TextView) row.getChildAt(0)).getText().toString());
        click(row.getChildAt(2));
        editor = boxes();
        assertTrue(((CheckBox) editor.get(0)).isChecked());
        assertFalse(((CheckBox) editor.get(1)).isChecked());

        // Opens the list again from the menu, then uses child 1 of the first row, which asks for
        // confirmation in a dialog that names the guest.
        menu(xprofileTest.USERS);
        click(((ViewGroup) rows().getChildAt(0)).getChildAt(1));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("Sara B"));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming removes the only guest, so no rows remain.
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void anEmptyGuestNameIsRefusedBeforeAnythingIsSent() throws Exception {
        click(main.mostCurrent._users._cmdadd.getObject());
        field(1).setText("09350000001");
        field(2).setText("sara");
        field(3).setText("gpw");
        List<TextView> editor = boxes();
        editor.get(0).performClick();
        click(editor.get(2));
        assertTrue(message().contains("Guest Name is Empty"));
        // Opening the list again shows no rows, so the refused guest was not stored.
        menu(xprofileTest.USERS);
        assertEquals(0, rows().getChildCount());
    }
}
