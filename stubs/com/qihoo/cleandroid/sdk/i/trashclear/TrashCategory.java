/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) trash category: one kind of junk found by a scan. */
package com.qihoo.cleandroid.sdk.i.trashclear;

import java.util.ArrayList;

public class TrashCategory {
    /** category id (32 cache, 323 ad/log, 33 leftovers, 34 APKs, 35 big files, 36 system junk). */
    public int type;
    public long size;
    public int count;
    public String desc;
    public boolean isSelectedAll;
    public ArrayList<TrashInfo> trashInfoList = new ArrayList<>();

    public TrashCategory(int type) {
        this.type = type;
    }
}
