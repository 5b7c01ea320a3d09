/*
 * Checks that XCipher seals and unseals text with its default key and with a given key, non-ASCII
 * text included, that a wrong key yields an empty string rather than an exception, and that
 * TauCipher's two encrypt and decrypt pairs behave the same way.
 */
package caldalia.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class XCipherTest {
    @Test
    public void roundTripsWithDefaultAndAccountKey() {
        String sealed = XCipher.cipherData("{\"Username\": \"ali\"}");
        assertNotEquals("{\"Username\": \"ali\"}", sealed);
        assertEquals("{\"Username\": \"ali\"}", XCipher.decipherData(sealed));
        assertEquals("سلام", XCipher.decipherData(XCipher.cipherData("سلام", "k1"), "k1"));
    }

    @Test
    public void wrongKeyGivesEmptyText() {
        // Sealed with "k1" and opened with "k2": the failure shows up as "" in the return value,
        // not as a thrown error.
        assertEquals("", XCipher.decipherData(XCipher.cipherData("secret", "k1"), "k2"));
    }

    @Test
    public void tauCipherWrapsBothForms() {
        TauCipher t = new TauCipher();
        assertEquals("plain", t.Decrypt(t.Encrypt("plain")));
        assertEquals("plain", t.Decrypt2(t.Encrypt2("plain", "pw"), "pw"));
        assertEquals("", t.Decrypt2(t.Encrypt2("plain", "pw"), "other"));
    }
}
