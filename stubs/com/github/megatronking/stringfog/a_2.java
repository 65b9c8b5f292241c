/*
 * Stand-in for the string-obfuscation library's Base64 step (StringFog), which the build does not have.
 * It hands back the given string's bytes as they are: the app's hidden strings stay hidden, nothing is decoded.
 */
package com.github.megatronking.stringfog;

import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static byte[] a(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
