/*
 * Checks the profile page: renaming, changing the password, the checks made on the page and by the
 * server, and the licence panel. Each test signs in, opens the page by its menu title, fills
 * fields and clicks the update buttons, then reads the message AppDriver caught. Restarts through
 * AppDriver.start show what was kept on the phone and what the server now holds.
 */
package com.welsarix.trs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebApi;

@RunWith(RobolectricTestRunner.class)
public class xprofileTest {
    /**
     * PROFILE is the menu title that opens the profile page.
     */
    static final String PROFILE = "\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc", USERS = "\u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0645\u0647\u0645\u0627\u0646";
    private WebApi api;

    @Before
    public void startApp() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        AppDriver.start(api);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void renameAndChangePasswordThenSignInWithTheNewOne() throws Exception {
        AppDriver.signIn("Ali", "09121234567", "pw1");
        AppDriver.menu(PROFILE);
        xprofile page = main.mostCurrent._profile;
        // The mobile label shows the number used to sign in.
        assertEquals("09121234567", page._lmobile.getText());
        page._txtname.setText("Reza");
        AppDriver.click(page._update1.getObject());
        assertEquals("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f.", AppDriver.message());
        // _txtpassword holds the current password, and _lpassword2 and _lnewpassword both hold the
        // new one.
        page._txtpassword.setText("pw1");
        page._lpassword2.setText("pw2");
        page._lnewpassword.setText("pw2");
        AppDriver.click(page._update2.getObject());
        assertEquals("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f.", AppDriver.message());

        // After a restart the new name is still there and home shows without a sign-in, since the
        // saved profile is kept.
        AppDriver.start();
        assertEquals("Reza", starter._client_profile.Name);
        assertTrue(main.mostCurrent._home.getObject().isShown());
        starter._putsetting("Profile", "");
        AppDriver.start();
        // The old password now leaves the form in Login mode, while the new one reaches home and
        // brings back the new name from the server.
        AppDriver.signIn(null, "09121234567", "pw1");
        assertEquals("Login", main.mostCurrent._login._mode);
        AppDriver.signIn(null, "09121234567", "pw2");
        assertTrue(main.mostCurrent._home.getObject().isShown());
        assertEquals("Reza", starter._client_profile.Name);
    }

    @Test
    public void passwordChangeIsCheckedOnThePageThenByTheServer() throws Exception {
        AppDriver.signIn("Ali", "09121234567", "pw1");
        AppDriver.menu(PROFILE);
        xprofile page = main.mostCurrent._profile;
        page._txtpassword.setText("pw1");
        page._lnewpassword.setText("pw2");
        AppDriver.click(page._update2.getObject());
        // With the confirmation field empty, update2 puts the focus there.
        assertTrue(page._lpassword2.getObject().hasFocus());
        page._lpassword2.setText("pw3");
        AppDriver.click(page._update2.getObject());
        // When the two new entries differ the page refuses, checked by containment since the
        // message may carry more text.
        assertTrue(AppDriver.message().contains("\u0645\u0637\u0627\u0628\u0642\u062a \u0646\u062f\u0627\u0631\u062f"));
        page._txtpassword.setText("wrong");
        page._lpassword2.setText("pw2");
        AppDriver.click(page._update2.getObject());
        // The entries now match but the current password is wrong, so the refusal comes from the
        // server, checked by its start.
        assertTrue(AppDriver.message().startsWith("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0641\u0639\u0644\u06cc \u0627\u0634\u062a\u0628\u0627\u0647"));
        page._txtname.setText("");
        AppDriver.click(page._update1.getObject());
        // An empty name takes the focus and the stored name stays unchanged.
        assertTrue(page._txtname.getObject().hasFocus());
        assertEquals("Ali", starter._client_profile.Name);
    }

    @Test
    public void licenceCheckIsRefusedAndAPurchaseIsAnsweredUnpaid() throws Exception {
        AppDriver.signIn("Ali", "09121234567", "pw1");
        // Builds a certificate that started a day ago and stops in 29 days, 86400 seconds each,
        // with a total Time of 30 days; the page must show 29 remaining.
        long now = System.currentTimeMillis() / 1000;
        starter._putsetting("Certificate", "{\"CA\":\"a\",\"CC\":\"c\",\"CK\":\"k\",\"Start\":" + (now - 86400)
                + ",\"Stop\":" + (now + 29 * 86400) + ",\"Time\":" + 30 * 86400 + "}");
        // Restarts so the app reads the stored certificate before the page is opened.
        AppDriver.start();
        AppDriver.menu(PROFILE);
        xprofile page = main.mostCurrent._profile;
        assertTrue(page._status.getText().contains("\u0645\u0639\u062a\u0628\u0631"));
        assertTrue(page._remaining.getText().contains("29"));
        assertFalse(page._nosubscriptionlabel.getObject().isShown());

        // The server refuses the licence check. The page then hides the status and shows the
        // no-subscription label.
        AppDriver.click(page._refresh.getObject());
        assertEquals("\u0634\u0645\u0627 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f.", AppDriver.message());
        assertTrue(page._nosubscriptionlabel.getObject().isShown());
        assertFalse(page._status.getObject().isShown());
        List<TextView> buy = new ArrayList<>();
        // Collects the shown buy buttons by caption; there must be one per plan in WebApi.PLANS.
        for (TextView b : AppDriver.views(page._scroller.getObject(), Button.class, new ArrayList<>()))
            if (b.getText().toString().contains("\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9")) buy.add(b);
        assertEquals(WebApi.PLANS.size(), buy.size());
        assertTrue(buy.get(1).isShown());
        // Buying the second plan is answered as not paid.
        AppDriver.click(buy.get(1));
        assertEquals("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.", AppDriver.message());

        AppDriver.start();
        // After the refused check and a restart, the stored certificate no longer counts as
        // complete.
        assertFalse(starter._isclientcertscomplete());
    }
}
