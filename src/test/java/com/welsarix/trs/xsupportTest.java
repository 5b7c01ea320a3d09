/*
 * Tests the support page: the call and mail buttons, creating a ticket with an image, opening it,
 * replying, attaching and downloading. It also covers quotes and line breaks surviving the round
 * trip, and an empty subject being refused. Setup signs in and opens the support page. pick
 * answers the content chooser the last click opened with a generated PNG and reads back the file
 * the app saved. views and texts walk the shown view tree depth first, so assertions see what a
 * user would see, in layout order.
 */
package com.welsarix.trs;

import static com.welsarix.trs.AppDriver.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.WebApi;

@RunWith(RobolectricTestRunner.class)
public class xsupportTest {
    /**
     * The menu title that opens the support page.
     */
    static final String SUPPORT = "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc";
    private WebApi api;

    @Before
    public void signedInOnTheSupportPage() throws Exception {
        api = new WebApi(0, WebApi.PLANS).start();
        AppDriver.start(api);
        AppDriver.signIn("Ali", "09121234567", "pw1");
        AppDriver.menu(SUPPORT);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Picks an image named name in the content chooser the last click opened, as Android hands it back. */
    private static byte[] pick(String name) throws Exception {
        // A 4x4 bitmap compressed to PNG; its bytes are offered under name as a content item.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = AppDriver.contentItem(name, new ByteArrayInputStream(png.toByteArray()));
        ShadowActivity a = shadowOf(main.mostCurrent);
        // Answers the most recent started-for-result intent with RESULT_OK and the item's Uri. The
        // idle lets the app copy the file before it is read back from the files folder, under the
        // same name.
        a.receiveResult(a.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        AppDriver.idle();
        return Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath());
    }

    /** The views of a kind shown under v. */
    private static <T extends View> List<T> views(View v, Class<T> kind, List<T> into) {
        // Adds the view itself before its children, so index 0 is the first shown view of that
        // kind in layout order.
        if (kind.isInstance(v) && v.isShown()) into.add(kind.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), kind, into);
        return into;
    }

    private static List<String> texts(View v) {
        List<String> t = new ArrayList<>();
        for (TextView tv : views(v, TextView.class, new ArrayList<>())) t.add(tv.getText().toString());
        return t;
    }

    @Test
    public void callAndMailStartTheDialerAndTheMailApp() throws Exception {
        ShadowActivity a = shadowOf(main.mostCurrent);
        click(main.mostCurrent._support._supportcallbutton.getObject());
        // Each getNextStartedActivity takes the next intent started, so each click is followed by
        // its own read.
        Intent call = a.getNextStartedActivity();
        click(main.mostCurrent._support._supportmailbutton.getObject());
        Intent mail = a.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:02612345678", call.getDataString());
        assertEquals("mailto:support@company.example", mail.getDataString());
        // Starting the dialer and the mail app also sets starter's _activitylaunched flag.
        assertTrue(starter._activitylaunched);
    }

    @Test
    public void newTicketWithAnImageThenOpenReplyAttachAndDownload() throws Exception {
        click(main.mostCurrent._support._loadticketsbutton.getObject());
        click(main.mostCurrent._ticketslist._cmdadd.getObject());
        xticketform form = main.mostCurrent._ticketform;
        assertTrue(form._getpanel().getObject().isShown());
        click(form._cmbpriority._getdblabel().getObject());
        form._cmbpriority._getlistview().getObject().performItemClick(null, 2, 2);
        form._txtsubject.setText("\u062f\u0631 \u0628\u0627\u0632 \u0646\u0645\u06cc \u0634\u0648\u062f");
        form._txtbody.setText("\u0633\u0644\u0627\u0645");
        click(form._cmdattach.getObject());
        // The picked image's bytes are kept to compare with the downloaded copy later.
        byte[] image = pick("photo.png");
        click(form._cmdsubmit.getObject());

        // The new ticket is in the list, with the priority chosen in the combo.
        View list = main.mostCurrent._ticketslist._getrootpanel().getObject();
        assertTrue(list.isShown());
        assertTrue(texts(list).contains("\u062f\u0631 \u0628\u0627\u0632 \u0646\u0645\u06cc \u0634\u0648\u062f"));
        assertTrue(texts(list).contains("\u0627\u0644\u0648\u06cc\u062a: \u0627\u0638\u0637\u0631\u0627\u0631\u06cc"));

        // On another phone the image is not in the internal folder: its bubble has a download button.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png").delete();
        // The first card in the list is the new ticket; clicking it opens the messenger.
        click(main.mostCurrent._ticketslist._scroller.getPanel().getObject().getChildAt(0));
        ticketmessenger m = main.mostCurrent._messenger;
        View chat = m._scroller.getObject();
        assertTrue(texts(chat).contains("\u0633\u0644\u0627\u0645"));
        m._txtmessage.setText("\u0645\u0645\u0646\u0648\u0646");
        click(m._cmdsend.getObject());
        assertTrue(texts(chat).contains("\u0645\u0645\u0646\u0648\u0646"));

        // The download button is the only button in the chat. After the click the file's bytes
        // equal the picked image and the button is gone.
        click(views(chat, Button.class, new ArrayList<>()).get(0));
        assertArrayEquals(image, Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png").toPath()));
        assertTrue(views(chat, Button.class, new ArrayList<>()).isEmpty());
        // Tapping the image opens the viewer, and tapping the viewer panel closes it.
        click(views(chat, ImageView.class, new ArrayList<>()).get(0));
        assertTrue(m._getvieweropen());
        click(m._viewerpanel.getObject());
        assertFalse(m._getvieweropen());

        // A second attachment from the messenger adds a second image to the chat.
        click(m._cmdattach.getObject());
        pick("second.png");
        assertEquals(2, views(chat, ImageView.class, new ArrayList<>()).size());
        // Reopening the ticket from the server lists all four messages in order, with each image
        // message showing its file name.
        AppDriver.menu(SUPPORT);
        click(main.mostCurrent._support._loadticketsbutton.getObject());
        click(main.mostCurrent._ticketslist._scroller.getPanel().getObject().getChildAt(0));
        assertEquals(List.of("\u0633\u0644\u0627\u0645", "photo.png", "\u0645\u0645\u0646\u0648\u0646", "second.png"),
                texts(main.mostCurrent._messenger._scroller.getObject()));
    }

    @Test
    public void quotesAndLinesInATicketAndItsReplyArriveWhole() throws Exception {
        // The subject and body carry quotes, a backslash and a line break, to check that they
        // arrive unchanged.
        String subject = "\u06a9\u0644\u06cc\u062f \"\u0628\u0627\u0644\u0627\"", body = "\u0633\u0644\u0627\u0645\n\"\u0628\u0627\u0644\u0627\" \\ \u06a9\u0627\u0631 \u0646\u0645\u06cc \u06a9\u0646\u062f";
        click(main.mostCurrent._support._loadticketsbutton.getObject());
        click(main.mostCurrent._ticketslist._cmdadd.getObject());
        main.mostCurrent._ticketform._txtsubject.setText(subject);
        main.mostCurrent._ticketform._txtbody.setText(body);
        click(main.mostCurrent._ticketform._cmdsubmit.getObject());
        assertTrue(texts(main.mostCurrent._ticketslist._getrootpanel().getObject()).contains(subject));
        View card = main.mostCurrent._ticketslist._scroller.getPanel().getObject().getChildAt(0); // with its white background
        // The card's background has a drawable for the card's current state, so it is not blank.
        assertTrue(((StateListDrawable) card.getBackground()).findStateDrawableIndex(card.getDrawableState()) >= 0);
        click(main.mostCurrent._ticketslist._scroller.getPanel().getObject().getChildAt(0));
        ticketmessenger m = main.mostCurrent._messenger;
        // The reply wraps the body in quotes. Both the body and the quoted reply must come back
        // whole, in order.
        m._txtmessage.setText("\"" + body + "\"");
        click(m._cmdsend.getObject());
        assertEquals(List.of(body, "\"" + body + "\""), texts(m._scroller.getObject()));
    }

    @Test
    public void anEmptySubjectSendsNothing() throws Exception {
        click(main.mostCurrent._support._loadticketsbutton.getObject());
        click(main.mostCurrent._ticketslist._cmdadd.getObject());
        xticketform form = main.mostCurrent._ticketform;
        form._txtbody.setText("\u0633\u0644\u0627\u0645");
        click(form._cmdsubmit.getObject());
        // An empty subject takes the focus and no progress dialog is shown, so nothing is sent.
        assertTrue(form._txtsubject.getObject().isFocused());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.menu(SUPPORT);
        click(main.mostCurrent._support._loadticketsbutton.getObject());
        // After reloading from the server the ticket list is still empty.
        assertEquals(0, main.mostCurrent._ticketslist._scroller.getPanel().getNumberOfViews());
    }
}
