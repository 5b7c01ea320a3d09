package caldalia.security;

import anywheresoftware.b4a.BA;

@BA.ShortName("TauCipher")
@BA.Version(1.20f)
public class TauCipher {

	public String Encrypt2(String source, String password) {
		XCipher cipher = new XCipher();
		String cipherstring = cipher.cipherData(source, password);
		return cipherstring;
	}

	public String Decrypt2(String source, String password) {
		XCipher cipher = new XCipher();
		String plaintxt = cipher.decipherData(source, password);
		return plaintxt;
	}

	public String Encrypt(String source) {
		XCipher cipher = new XCipher();
		String cipherstring = cipher.cipherData(source);
		return cipherstring;
	}

	public String Decrypt(String source) {
		XCipher cipher = new XCipher();
		String plaintxt = cipher.decipherData(source);
		return plaintxt;
	}

}
