/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) video cleaner. */
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.List;

public interface IVideoClear {
    /** Finds the device's videos on a worker thread. */
    void scan(ICallbackVideoScan callback);

    /** The groups of the last scan. */
    List<VideoCategory> getAppVideoList();

    /** Deletes the videos on a worker thread. */
    void clear(List<VideoInfo> videos, ICallbackVideoClear callback);
}
