/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) video group: the videos of one app or folder. */
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.ArrayList;
import java.util.List;

public class VideoCategory {
    public int id;
    /** The owning app's label, else the folder's name. */
    public String name;
    public boolean isAllSelected;
    public long totalSize;
    public int selectedCount;
    public List<VideoInfo> videoList = new ArrayList<>();
}
