package com.torteren.batman.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import kotlin.Metadata;

@Metadata
public final class RepeatFileItem {
    @rb.l_2
    public final RepeatFileInfo fileInfo;
    public boolean selected;

    public RepeatFileItem(@rb.l_2 RepeatFileInfo fileInfo) {

        this.fileInfo = fileInfo;
    }
}
