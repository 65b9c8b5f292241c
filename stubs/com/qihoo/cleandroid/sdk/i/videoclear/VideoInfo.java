/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) video entry. */
package com.qihoo.cleandroid.sdk.i.videoclear;

public class VideoInfo {
    public String path;
    public String playPath;
    public String iconPath;
    public String title;
    public long size;
    /** ms; 0 when not known. */
    public long duration;
    public boolean isSelected;
}
