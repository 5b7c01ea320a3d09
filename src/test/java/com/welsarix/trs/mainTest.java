/*
 * Starts the main activity through AppDriver and checks which page it lands on and what it
 * restores from settings saved through starter. With nothing saved it shows the login panel in
 * Login mode. A saved Profile opens the home page and restores the session, and resuming from a
 * pause stops a playing alarm when stop-at-startup is set.
 */
package com.welsarix.trs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
    @Test
    public void startsToTheLoginFormWithNoSavedState() throws Exception {
        AppDriver.start();
        assertTrue(main.mostCurrent._login._getmainpanel().getObject().isShown());
        assertEquals("Login", main.mostCurrent._login._mode);
        assertFalse(main.mostCurrent._home.IsInitialized());
    }

    @Test
    public void startsToTheHomePageWithASavedProfileAndKeepsSettings() throws Exception {
        AppDriver.start();
        // A second AppDriver.start reads these settings as saved state. The profile's XID is
        // expected back as the API session below.
        starter._putsetting("Profile", "{\"XID\": \"x-1\", \"Name\": \"Ali\", \"Password\": \"k1\"}");
        starter._setrsquestion(true);

        AppDriver.start();
        assertTrue(main.mostCurrent._home.getObject().isShown());
        assertEquals("Ali", starter._client_profile.Name);
        assertEquals("x-1", starter._apihandler.getClientSession());
        assertTrue(starter._isrsquestionset());
    }

    @Test
    public void comingToTheFrontStopsTheAlarmWhenSetTo() throws Exception {
        // Robolectric's media player shadow needs media info for any source; this gives every
        // source a 60000 ms length and no preparation delay, so the alarm can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<main> home = AppDriver.start();
        starter._setstopalarmatstartup(true);
        starter._playalarm();
        assertTrue(starter._alarmplayer.IsPlaying());
        // Pause then resume brings the activity back to the front; idle lets any work it posts run
        // before the player is checked.
        home.pause().resume();
        AppDriver.idle();
        assertFalse(starter._alarmplayer.IsPlaying());
    }
}
