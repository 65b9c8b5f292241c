/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) photo entry of the compressor. */
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {
    public String mPath;
    public long mSize;
    /** The compressed file (or its preview). */
    public String mCompressPath;
    public boolean isSelected;
    public boolean isCompressed;

    public ImageInfo(String path, long size) {
        mPath = path;
        mSize = size;
    }

    protected ImageInfo(Parcel in) {
        mPath = in.readString();
        mSize = in.readLong();
        mCompressPath = in.readString();
        isSelected = in.readInt() != 0;
        isCompressed = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeLong(mSize);
        dest.writeString(mCompressPath);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(isCompressed ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
