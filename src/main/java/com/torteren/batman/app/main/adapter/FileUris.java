/*
 * Turns a file path into a content Uri through the androidx FileProvider with a decoded authority;
 * getUriForFile throws IllegalArgumentException for files outside the provider's configured paths.
 */
package com.torteren.batman.app.main.adapter;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torteren.batman.app.StringDecoder;

import java.io.File;

import kotlin.Metadata;

@Metadata
public final class FileUris {
    @androidx.annotation.NonNull
    public static final FileUris instance = new FileUris();



    @androidx.annotation.NonNull
    public static Uri getUri(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String path) {
        return FileProvider.getUriForFile(context, StringDecoder.decryptString("", ""), new File(path));
    }
}
