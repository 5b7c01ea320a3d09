/*
 * Converts byte arrays to uppercase hex text and back, and produces lowercase SHA-256 hex digests;
 * XCipher relies on these to derive keys and to carry nonces and ciphertext as text.
 */
package caldalia.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class XBytes {
	private static final byte[] HEX_ARRAY = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);

	public static byte[] hexStringToBytes(String hexString) {
		int len = hexString.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// Two characters make one byte, high nibble first: "3F" gives (3 << 4) + 15 = 63.
			data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
					+ Character.digit(hexString.charAt(i + 1), 16));
		}
		return data;
	}

	public static String bytesToHexString(byte[] bytes) {
		byte[] hexChars = new byte[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// Masking drops sign extension, so byte -1 becomes 255 and maps to "FF".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_ARRAY[v >>> 4];
			hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
		}
		return new String(hexChars, StandardCharsets.UTF_8);
	}

	public static String getSHA256(String input) {

		String toReturn = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");

			byte[] digested = digest.digest(input.getBytes());
			toReturn = bytesToHexString(digested);

		} catch (Exception e) {
			
		}
		// Lowercasing gives lowercase hex output; if hashing throws, the result is the empty
		// string.
		return toReturn.toLowerCase();
	}
}
