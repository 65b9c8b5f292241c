/*
 * Turns a pair of encoded strings into text. Both arguments pass through a_2.a to get bytes, then
 * the data bytes are XORed in place with the key bytes, cycled from the start, and the result is
 * read as UTF-8; decode simply delegates to decryptString.
 */
package com.torteren.batman.app;

import crypto.XorHelper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringDecoder {

    public static final XorHelper decoder = new XorHelper();

    // Decodes both arguments, then XORs the data with the repeating key (an empty key leaves the data as it is)
    public static String decryptString(String base64Encoded, String base64Key) {
        byte[] src = com.github.megatronking.stringfog.a_2.a(base64Encoded);
        byte[] key = com.github.megatronking.stringfog.a_2.a(base64Key);
        int length = src.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // Example: with 5 data bytes and a 2-byte key, the key indices used are 0, 1, 0, 1, 0.
        while (i < length && keyLength > 0) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            src[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        // Bytes that do not form valid UTF-8 become replacement characters rather than causing an
        // error.
        Charset charset = StandardCharsets.UTF_8;
        return new String(src, charset);
    }

    public static String decode(String base64Encoded, String base64Key) {
        return decryptString(base64Encoded, base64Key);
    }
}
