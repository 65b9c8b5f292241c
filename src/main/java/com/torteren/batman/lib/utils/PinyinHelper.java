/*
 * One shared instance turns text into plain ASCII letters through the platform ICU transliterator,
 * created on first use.
 */
package com.torteren.batman.lib.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/** Spells Chinese characters in Latin letters, so app names sort by their first letter. */
public class PinyinHelper {
    public static PinyinHelper instance;
    public Transliterator transliterator;

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        // android.icu.text.Transliterator exists only from API 29, so older devices get the text
        // back unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        if (transliterator == null) {
            // Han-Latin spells the characters out with tone marks, and Latin-ASCII then strips the
            // marks, so "中" gives "zhong".
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }
}
