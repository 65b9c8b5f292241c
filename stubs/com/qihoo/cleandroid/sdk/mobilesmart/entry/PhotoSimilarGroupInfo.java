/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) group of similar photos. */
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoSimilarGroupInfo {
    public List<PhotoSimilarItemInfo> mItemList = new CopyOnWriteArrayList<>();
    /** When the first photo was taken, epoch seconds; 0 for kinds shown as one grid. */
    public long time;
}
