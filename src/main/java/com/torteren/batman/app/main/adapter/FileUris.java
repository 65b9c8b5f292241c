package com.torteren.batman.app.main.adapter;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torteren.batman.app.StringDecoder;

import java.io.File;

import kotlin.Metadata;

@Metadata
public final class FileUris {
    @rb.l_2
    public static final FileUris instance = new FileUris();



    @rb.l_2
    public static Uri getUri(@rb.l_2 Context context, @rb.l_2 String path) {
        return FileProvider.getUriForFile(context, StringDecoder.decryptString("", ""), new File(path));
    }
}
