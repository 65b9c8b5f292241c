/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) similar-photo entry. */
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

public class PhotoSimilarItemInfo {
    public String imagePath;
    public long fileSize;
    public boolean isSelected;
    /** The one to keep in a group of shots of one scene. */
    public boolean isBest;
    public IPhotoSimilar.EnumPhotoSimilarType similarType;
}
