/*
 * Both methods pass their two strings straight to StringDecoder.decryptString, so decryptString
 * and resolve give the same result for the same arguments.
 */
package com.torteren.batman.app;

/** Another name of StringDecoder.decryptString. */
public final class StringResolver {
    public static String decryptString(String base64Encoded, String base64Key) {
        return StringDecoder.decryptString(base64Encoded, base64Key);
    }

    public static String resolve(String base64Encoded, String base64Key) {
        return StringDecoder.decryptString(base64Encoded, base64Key);
    }
}
