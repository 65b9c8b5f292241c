/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) video delete callback; called on the main thread. */
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoClear {
    void onStart();

    void onProgress(int done, int max, VideoInfo info);

    /** 1 = done. */
    void onFinished(int code);
}
