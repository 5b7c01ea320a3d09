/*
 * Checks a cipher and decipher round trip through xcipher, after a fresh BA and _process_globals
 * have set the module up. The sealed text is sixteen uppercase hex digits and differs between two
 * calls with the same text and key. Only the same key gives the plain text back, while a different
 * key does not.
 */
package com.welsarix.trs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class xcipherTest {
    @Test
    public void cipherAndDecipherThroughTheModule() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.welsarix.trs", "com.welsarix.trs.main");
        xcipher._process_globals();
        String sealed = xcipher.cipher(ba, "UP|1", "token42");
        assertTrue(sealed, sealed.matches("[0-9A-F]{16}"));
        assertNotEquals(sealed, xcipher.cipher(ba, "UP|1", "token42"));
        assertEquals("UP|1", xcipher.decipher(ba, sealed, "token42"));
        assertNotEquals("UP|1", xcipher.decipher(ba, sealed, "token43"));
    }
}
