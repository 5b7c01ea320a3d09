/*
 * Encrypts and decrypts strings with AES-GCM and packs the random nonce and the tagged ciphertext
 * into one Base64 string, so one value holds everything needed to decrypt except the password.
 * cipherData derives the key, encrypts under a fresh nonce and builds the text form; decipherData
 * takes that form apart in reverse order with the same key derivation. The one-argument overloads
 * supply DEFPASS, so their outputs only round-trip with each other or with that same password.
 * Failures inside the try blocks print a trace and return an empty string.
 */
package caldalia.security;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class provides password based encryption and decryption of data.
 * Without an explicit password an internal default password is used.
 * 
 * To do so we use javax.crypto.Cipher with AES/GCM/NoPadding Encryption. The
 * key is taken from the first 16 bytes of the SHA-256 hash of the password.
 * The output is the hex encoded nonce followed by the hex encoded ciphertext,
 * Base64 encoded as a whole.
 */
public class XCipher {
	/**
	 * Password used by the one-argument overloads whenever the caller gives none.
	 */
	protected static final String DEFPASS = "3sc3RLrpd17";

	public static byte[] generateRandomIV(int size) {
		byte[] ivHolder = new byte[size];
		// Fresh random bytes on every call, so the same text and password give different output
		// each time.
		new SecureRandom().nextBytes(ivHolder);
		return ivHolder;
	}

	public static String cipherData(String plainstring, String password) {
		try {
			// The first 32 hex characters of the digest decode to 16 bytes, which selects AES-128.
			byte[] keyBytes = XBytes.hexStringToBytes(XBytes.getSHA256(password).substring(0, 32));
			byte[] nonce = generateRandomIV(12);

			SecretKeySpec theKey = new SecretKeySpec(keyBytes, "AES");

			Cipher theCipher = Cipher.getInstance("AES/GCM/NoPadding");
			// With a 128-bit tag, GCM appends 16 tag bytes, so encrypted is 16 bytes longer than
			// the UTF-8 input.
			GCMParameterSpec spec = new GCMParameterSpec(128, nonce);

			theCipher.init(Cipher.ENCRYPT_MODE, theKey, spec);
			byte[] encrypted = theCipher.doFinal(plainstring.getBytes("UTF-8"));

			String nonce_hex = XBytes.bytesToHexString(nonce);
			String encrypted_hex = XBytes.bytesToHexString(encrypted);
			// Example: a 5-byte text gives a 12-byte nonce and 21 encrypted bytes, which become 24
			// + 42 hex characters and then 88 Base64 characters.
			return Base64.getEncoder().encodeToString((nonce_hex + encrypted_hex).getBytes(StandardCharsets.UTF_8));
		} catch (Exception exp) {
			System.out.println("Unable to Encrypt Data");
			exp.printStackTrace();
			return "";
		}
	}

	public static String decipherData(String cipherstring, String password) {
		// Decoding runs before the try, so malformed Base64 throws IllegalArgumentException to the
		// caller instead of returning an empty string.
		byte[] bd = Base64.getDecoder().decode(cipherstring);
		String ps = new String(bd, StandardCharsets.UTF_8);

		try {
			String keyHex = XBytes.getSHA256(password).substring(0, 32);
			// The first 24 hex characters are the 12-byte nonce written by cipherData; the rest is
			// the ciphertext followed by the tag.
			String hexnonce = ps.substring(0, 24);
			String hexciphered = ps.substring(24, ps.length());

			byte[] nonce = XBytes.hexStringToBytes(hexnonce);
			byte[] ciphered = XBytes.hexStringToBytes(hexciphered);
			byte[] keyBytes = XBytes.hexStringToBytes(keyHex);

			SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
			
			Cipher theCipher = Cipher.getInstance("AES/GCM/NoPadding");
			GCMParameterSpec spec = new GCMParameterSpec(128, nonce);

			theCipher.init(Cipher.DECRYPT_MODE, key, spec);
			// doFinal checks the tag, so a wrong password or altered input throws here and the
			// method returns the empty string.
			byte[] decrypted = theCipher.doFinal(ciphered);

			return new String(decrypted, "UTF-8");
		} catch (Exception exp) {
			System.out.println("Unable to Decrypt Cipher String");
			exp.printStackTrace();
			return "";
		}
		
	}

	public static String cipherData(String plainstring) {
		return cipherData(plainstring, DEFPASS);
	}

	public static String decipherData(String cipherstring) {
		return decipherData(cipherstring, DEFPASS);
	}

}
