/*
 * Pairs a VideoInfo with the modification time of the file at its playPath, read once in the
 * constructor; File.lastModified returns 0 when that file is missing.
 */
package com.torteren.batman.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;

import kotlin.Metadata;

@Metadata
public final class VideoItem {
    @androidx.annotation.NonNull
    public final VideoInfo videoInfo;
    public final long lastModified;


    public VideoItem(@androidx.annotation.NonNull VideoInfo videoInfo) {

        this.videoInfo = videoInfo;
        this.lastModified = new File(videoInfo.playPath).lastModified();
    }

}
