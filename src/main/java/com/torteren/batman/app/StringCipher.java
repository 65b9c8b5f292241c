/*
 * Forwards both arguments unchanged to StringDecoder.decryptString and returns its text.
 */
package com.torteren.batman.app;

/** Another name of StringDecoder.decryptString. */
public final class StringCipher {
    public static String decode(String base64Encoded, String base64Key) {
        return StringDecoder.decryptString(base64Encoded, base64Key);
    }
}
