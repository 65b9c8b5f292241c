/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) duplicate-file entry. */
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public class RepeatFileInfo {
    /** The folder. */
    public String path;
    public String filename;
    public long size;
    public long modifyTime;
    public boolean isSelected;
}
