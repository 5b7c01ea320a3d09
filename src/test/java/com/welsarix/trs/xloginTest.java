/*
 * Drives the login form through registration, sign-in, an SMS code, a password reset and its input
 * checks, against a WebApi started for each test. Each step sets a field, clicks next and idles,
 * so the server's reply is handled before _mode, focus or the latest alert is checked.
 * AppDriver.lastCode gives the code the server issued. Clearing the Profile setting between two
 * app starts brings the sign-in form back.
 */
package com.welsarix.trs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.EditTextWrapper;
import standin.WebApi;

@RunWith(RobolectricTestRunner.class)
public class xloginTest {
    private WebApi api;
    private xlogin form;

    @Before
    public void startApp() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        AppDriver.start(api);
        form = main.mostCurrent._login;
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * A null field only clicks next, for steps that need no new input.
     */
    private void next(EditTextWrapper field, String text) throws Exception {
        if (field != null) field.setText(text);
        form._cmdnext.getObject().performClick();
        AppDriver.idle();
    }

    private void register(String name, String mobile, String password) throws Exception {
        // The register label switches the form to registration. After the password step the form
        // must be in Authenticate mode before the code is entered.
        form._registerlabel.getObject().performClick();
        form._nameedit.setText(name);
        form._usernameedit.setText(mobile);
        next(form._passwordedit, password);
        assertEquals("Authenticate", form._mode);
        next(form._codeedit, AppDriver.lastCode());
    }

    private String dialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Reads the message view of the most recent alert dialog.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void registerThenSignInReachesTheHomePage() throws Exception {
        register("Ali", "09121234567", "pw1");
        assertTrue(main.mostCurrent._home.getObject().isShown());

        AppDriver.start();
        starter._putsetting("Profile", "");
        AppDriver.start();
        form = main.mostCurrent._login;
        form._usernameedit.setText("09121234567");
        next(form._passwordedit, "pw1");
        next(form._codeedit, AppDriver.lastCode());
        assertTrue(main.mostCurrent._home.getObject().isShown());
        assertEquals("Ali", starter._client_profile.Name);
        assertTrue(starter._client_profile.Session.length() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        form._usernameedit.setText("09120000000");
        next(form._passwordedit, "nope");
        assertEquals("Login", form._mode);
        assertTrue(dialogText().length() > 0);
        // The home page is never initialized, so a failed sign-in builds nothing behind the form.
        assertFalse(main.mostCurrent._home.IsInitialized());
    }

    @Test
    public void smsCodeSignsInAndPasswordResetCompletes() throws Exception {
        register("Sara", "09127654321", "old");
        AppDriver.start();
        starter._putsetting("Profile", "");
        AppDriver.start();
        form = main.mostCurrent._login;

        form._usernameedit.setText("09127654321");
        next(form._passwordedit, "old");
        // Delivers the code as an incoming SMS broadcast instead of typing it; the home page
        // showing afterwards proves the app read the code from the message.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{deliverPdu("code " + AppDriver.lastCode())});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        AppDriver.idle();
        assertTrue(main.mostCurrent._home.getObject().isShown());

        AppDriver.start();
        starter._putsetting("Profile", "");
        AppDriver.start();
        form = main.mostCurrent._login;
        // Reset path: the forgot label, then the mobile number, then the code. It ends in
        // ResetPassword mode, where the new password is entered twice.
        form._forgotlabel.getObject().performClick();
        next(form._usernameedit, "09127654321");
        next(form._codeedit, AppDriver.lastCode());
        assertEquals("ResetPassword", form._mode);
        form._passwordedit.setText("new");
        next(form._confirmpasswordedit, "new");
        assertEquals("Login", form._mode);
        form._usernameedit.setText("09127654321");
        next(form._passwordedit, "new");
        // Reaching Authenticate with the new password shows the server accepted the reset.
        assertEquals("Authenticate", form._mode);
    }

    @Test
    public void aWrongCodeReturnsToSignInFromWhichTheRightCodeSignsIn() throws Exception {
        form._registerlabel.getObject().performClick();
        form._nameedit.setText("Ali");
        form._usernameedit.setText("09121234567");
        next(form._passwordedit, "pw1");
        // A wrong code brings up a dialog and drops the form back to Login instead of leaving it
        // on the code step.
        next(form._codeedit, "1");
        assertTrue(dialogText().length() > 0);
        assertEquals("Login", form._mode);
        // With a null name, signIn only signs in the user registered above, without registering
        // again.
        AppDriver.signIn(null, "09121234567", "pw1");
        assertTrue(main.mostCurrent._home.getObject().isShown());
    }

    @Test
    public void anEmptyFieldTakesTheFocusAndSendsNothing() throws Exception {
        form._usernameedit.setText("09121234567");
        next(form._passwordedit, "");
        assertTrue(form._passwordedit.getObject().hasFocus());
        // No code was issued, so the empty password never reached the server.
        assertEquals(null, AppDriver.lastCode());
        assertEquals("Login", form._mode);
    }

    /** An SMS as the network delivers it: a GSM SMS-DELIVER PDU with 7-bit text from 12345. */
    private static byte[] deliverPdu(String text) {
        // The last header byte is the user-data length, counted in 7-bit characters, so it equals
        // the text's length.
        byte[] head = {0x00, 0x04, 0x05, (byte) 0x81, 0x21, 0x43, (byte) 0xF5, 0x00, 0x00,
                0x62, 0x21, 0x41, 0x01, 0x00, 0x00, 0x00, (byte) text.length()};
        // Holds ceil(7n/8) bytes for n characters; for six characters, 42 bits give (42 + 7) / 8 =
        // 6 bytes.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            // Each character's 7 bits start at bit i * 7. The low part is ORed into byte bit / 8
            // at offset bit % 8, and any bits that do not fit go to the next byte. For i = 1, bit
            // 7 puts the character's lowest bit at the top of byte 0 and its other six bits, c >>
            // 1, into byte 1. At offsets 0 and 1 all 7 bits fit in one byte, hence the > 1 test.
            int bit = i * 7;
            int c = text.charAt(i) & 0x7F;
            packed[bit / 8] |= (byte) (c << (bit % 8));
            if (bit % 8 > 1) packed[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
        }
        byte[] pdu = new byte[head.length + packed.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        System.arraycopy(packed, 0, pdu, head.length, packed.length);
        return pdu;
    }
}
