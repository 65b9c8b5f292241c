/*
 * Accepts directory entries whose lower-cased name contains a decoded substring. Null or empty
 * names are rejected before lower-casing, which uses the default locale.
 */
package com.torteren.batman.app.fc.util;

import android.text.TextUtils;

import com.torteren.batman.app.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;

class NameContainsFilter implements FilenameFilter {
    public NameContainsFilter() {
    }

    @Override
    public final boolean accept(File file, String name) {
        return !TextUtils.isEmpty(name) && name.toLowerCase().contains(StringDecoder.decryptString("", ""));
    }
}
