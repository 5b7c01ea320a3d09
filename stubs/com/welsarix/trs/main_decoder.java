// Stand-in for the app's hidden-string decoder. It decodes nothing: decode(byte[], int) hands back
// the bytes it is given, as a String, and ignores the key. The app's hidden strings stay hidden.
package com.welsarix.trs;

public class main_decoder {
    public static String decode(byte[] data, int key) {
        // Malformed UTF-8 bytes become U+FFFD replacement characters.
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }
}
