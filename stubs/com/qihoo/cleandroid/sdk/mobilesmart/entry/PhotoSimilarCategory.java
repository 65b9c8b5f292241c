/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) similar-photo category: the photos of one kind. */
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoSimilarCategory {
    public final IPhotoSimilar.EnumPhotoSimilarType similarType;
    /** Photos. */
    public int count;
    public long totalSize;
    public int selectedCount;
    public boolean isSelectAll;
    /** Every photo but the best ones is selected. */
    public boolean isSelectAllDirty;
    public List<PhotoSimilarGroupInfo> mGroupList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<PhotoSimilarItemInfo> singleList = new CopyOnWriteArrayList<>();

    public PhotoSimilarCategory(IPhotoSimilar.EnumPhotoSimilarType similarType) {
        this.similarType = similarType;
    }

    /** All photos of the groups in one list. */
    public CopyOnWriteArrayList<PhotoSimilarItemInfo> getSingleList() {
        return singleList;
    }

    /** Rebuilds the flat list and the counts from the groups. */
    public void recount() {
        CopyOnWriteArrayList<PhotoSimilarItemInfo> all = new CopyOnWriteArrayList<>();
        count = 0;
        totalSize = 0;
        selectedCount = 0;
        boolean allSelected = true;
        boolean allButBest = true;
        for (PhotoSimilarGroupInfo g : mGroupList) {
            for (PhotoSimilarItemInfo item : g.mItemList) {
                all.add(item);
                count++;
                totalSize += item.fileSize;
                if (item.isSelected) {
                    selectedCount++;
                } else {
                    allSelected = false;
                    allButBest &= item.isBest;
                }
            }
        }
        singleList = all;
        isSelectAll = count > 0 && allSelected;
        isSelectAllDirty = count > 0 && allButBest;
    }
}
