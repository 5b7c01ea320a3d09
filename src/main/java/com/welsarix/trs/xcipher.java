/*
 * Turns text into hex and back using a token as the key. cipher and decipher reach easy_cipher and
 * easy_decipher through the static JavaObject, which _process_globals must create first. encrypt
 * XORs each UTF-8 byte with a rotating key state and that state's checksum, rotates it left three
 * bits and adds a random byte. decrypt replays the same state steps to undo this.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

public class xcipher
{
	private static xcipher mostCurrent = new xcipher();
	public static JavaObject javaObject = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public kepservice _kepservice = null;
	public xuiassets _xuiassets = null;
	public settingsactivity _settingsactivity = null;
	public wizardactivity _wizardactivity = null;
	public remotecodesactivity _remotecodesactivity = null;
	public ehsadminactivity _ehsadminactivity = null;
	public ehsusersactivity _ehsusersactivity = null;
	public xuiviewsutils _xuiviewsutils = null;
	
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
    public static String decipher(BA ba, String _text, String _token) throws Exception {
        // Binds javaObject to this class by name under the app package so RunMethod can call the
        // static helpers; javaObject stays null until _process_globals runs.
        javaObject.InitializeStatic(B4AApplication.getPackageName()+".xcipher");
        return BA.ObjectToString(javaObject.RunMethod("easy_decipher", new Object[]{_text,_token}));
    }
    public static String cipher(BA ba, String _text, String _token) throws Exception {
        javaObject.InitializeStatic(B4AApplication.getPackageName()+".xcipher");
        return BA.ObjectToString(javaObject.RunMethod("easy_cipher", new Object[]{_text,_token}));
    }
    public static String _process_globals() throws Exception {
        javaObject=new JavaObject();
        return "";
    }
    public static byte simpleHash(byte[] data) {
        // XOR of all bytes, so byte order does not matter and an empty array gives 0; for example
        // {0x01, 0x03} gives 0x02.
        byte hash = 0;
        for (byte b : data) {
            hash ^= b;
        }
        return hash;
    }
    public static String binToHex(byte[] data) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : data) {
            // A Byte formatted with %02X prints its unsigned value, so -1 becomes FF and every
            // byte takes exactly two characters.
            hexString.append(String.format("%02X", b));
        }
        return hexString.toString();
    }
    public static byte[] hexToBin(String hex) {
        int length = hex.length();
        // An odd length cannot split into pairs, so null is returned instead of an array.
        if (length % 2 != 0) {
            return null;
        }
        byte[] bin = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // parseInt yields 0 to 255 for each pair and the cast keeps the low eight bits, so FF
            // becomes -1; a non-hex character throws NumberFormatException.
            bin[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return bin;
    }
    // Each cipher byte is followed by a random padding byte; the key state rotates by one byte per input byte.
    public static byte[] encrypt(byte[] data, byte[] key) {
        int keyLength = key.length;
        byte[] state = Arrays.copyOf(key, keyLength);
        SecureRandom rand = new SecureRandom();
        byte hash = simpleHash(key);
        byte[] result = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            byte keyByte = state[i % keyLength];
            byte cipherByte = (byte) (hash ^ (keyByte ^ data[i]));
            result[i * 2] = rotateLeft(cipherByte, 3);
            result[i * 2 + 1] = (byte) rand.nextInt(256);
            byte temp = state[0];
            // Moves the first byte to the end, so a state of {1,2,3} becomes {2,3,1} before the
            // checksum is recomputed.
            System.arraycopy(state, 1, state, 0, keyLength - 1);
            state[keyLength - 1] = temp;
            hash = simpleHash(state);
        }
        return result;
    }
    public static String decrypt(byte[] encryptedData, byte[] key) {
        int keyLength = key.length;
        byte[] state = Arrays.copyOf(key, keyLength);
        byte hash = simpleHash(key);
        byte[] result = new byte[encryptedData.length / 2];
        // Integer division drops an unpaired last byte, and reading only even indexes skips the
        // random padding.
        for (int i = 0; i < encryptedData.length / 2; i++) {
            byte rotatedByte = encryptedData[i * 2];
            byte keyByte = state[i % keyLength];
            // rotateRight by 3 undoes rotateLeft by 3 and XOR is its own inverse, so the same
            // state and checksum restore the plaintext byte.
            result[i] = (byte) (hash ^ (rotateRight(rotatedByte, 3) ^ keyByte));
            byte temp = state[0];
            System.arraycopy(state, 1, state, 0, keyLength - 1);
            state[keyLength - 1] = temp;
            hash = simpleHash(state);
        }
        return new String(result, StandardCharsets.UTF_8);
    }
    public static String easy_cipher(String plainText, String token) {
        byte[] tokenBytes = token.getBytes(StandardCharsets.UTF_8);
        byte[] encryptedBytes = encrypt(plainText.getBytes(StandardCharsets.UTF_8),tokenBytes);
        // Output has four hex characters per input byte: one cipher byte and one padding byte, two
        // digits each.
        return binToHex(encryptedBytes);
    }
    public static String easy_decipher(String hexValues, String token) {
        byte[] tokenBytes = token.getBytes(StandardCharsets.UTF_8);
        byte[] encryptedBytes = hexToBin(hexValues);
        return decrypt(encryptedBytes, tokenBytes);
    }
    public static byte rotateLeft(byte value, int numberOfBits) {
        // Masking with 0xFF stops sign extension; for example 0x81 shifted left 3 gives 0x408,
        // shifted right 5 gives 0x04, and the cast of 0x40C keeps 0x0C.
        return (byte) (((value & 0xFF) << numberOfBits) | ((value & 0xFF) >>> (8 - numberOfBits)));
    }
    public static byte rotateRight(byte value, int numberOfBits) {
        return (byte) (((value & 0xFF) >>> numberOfBits) | ((value & 0xFF) << (8 - numberOfBits)));
    }
}
