/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) video scan callback; called on the scan's thread. */
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoScan {
    void onStart();

    /** count of videos so far, scanWay 0 = media store, 1 = storage walk, the video's path. */
    void onProgress(int count, int scanWay, String path);

    /** 1 = done. */
    void onFinished(int code);
}
