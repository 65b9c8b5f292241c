/*
 * Holds 21 keywords, each decoded by StringDecoder once while the class initializes.
 */
package com.torteren.batman.app.push;

import com.torteren.batman.app.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class PushTags {

    /**
     * Arrays.asList gives a fixed-size list backed by an array: set works, but add or remove
     * throws UnsupportedOperationException, and because the field is public, a set by any caller
     * changes the list for every reader. Entries keep the argument order, duplicates included.
     */
    public static final List<String> keywords = Arrays.asList(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
    );
}
