/*
 * Wraps a RepeatFileInfo with a mutable selected flag, which starts false as the Java boolean
 * default and is changed by callers.
 */
package com.torteren.batman.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import kotlin.Metadata;

@Metadata
public final class RepeatFileItem {
    @androidx.annotation.NonNull
    public final RepeatFileInfo fileInfo;
    public boolean selected;

    public RepeatFileItem(@androidx.annotation.NonNull RepeatFileInfo fileInfo) {

        this.fileInfo = fileInfo;
    }
}
