/*
 * Exposes password-based string encryption to B4A code as TauCipher by handing each call straight
 * to XCipher; Encrypt and Decrypt use XCipher's built-in default password.
 */
package caldalia.security;

import anywheresoftware.b4a.BA;

@BA.ShortName("TauCipher")
@BA.Version(1.20f)
public class TauCipher {

	public String Encrypt2(String source, String password) {
		return XCipher.cipherData(source, password);
	}

	public String Decrypt2(String source, String password) {
		return XCipher.decipherData(source, password);
	}

	public String Encrypt(String source) {
		return XCipher.cipherData(source);
	}

	public String Decrypt(String source) {
		return XCipher.decipherData(source);
	}

}
