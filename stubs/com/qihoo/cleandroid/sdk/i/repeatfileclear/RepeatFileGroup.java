/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) duplicate-file group: files of equal content. */
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import java.util.ArrayList;
import java.util.List;

public class RepeatFileGroup {
    /** Size of all the group's files. */
    public long totalSize;
    public int totalCount;
    public List<RepeatFileInfo> repeatFileList = new ArrayList<>();
}
