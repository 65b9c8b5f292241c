/*
 * Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) trash entry. Its bundle holds, under
 * KEY_LIST, the child entries of a group (big files of one app or folder) or, for TYPE_EMPTY_DIRS, the
 * paths of the empty folders.
 */
package com.qihoo.cleandroid.sdk.i.trashclear;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TrashInfo implements Parcelable {
    /** The key the app's callers read the lists with (their hidden key string reads as "" in this build). */
    public static final String KEY_LIST = "";
    public static final int TYPE_EMPTY_DIRS = 365;

    public boolean isSelected;
    public long size;
    public String path;
    public String desc;
    public String packageName;
    public int type;
    public Bundle bundle = new Bundle();

    public TrashInfo() {
    }

    public TrashInfo(int type, String path, String desc, long size) {
        this.type = type;
        this.path = path;
        this.desc = desc;
        this.size = size;
    }

    protected TrashInfo(Parcel in) {
        isSelected = in.readInt() != 0;
        size = in.readLong();
        path = in.readString();
        desc = in.readString();
        packageName = in.readString();
        type = in.readInt();
        bundle = in.readBundle(TrashInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeLong(size);
        dest.writeString(path);
        dest.writeString(desc);
        dest.writeString(packageName);
        dest.writeInt(type);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return type + " " + path + " " + size;
    }

    public static final Creator<TrashInfo> CREATOR = new Creator<TrashInfo>() {
        @Override
        public TrashInfo createFromParcel(Parcel in) {
            return new TrashInfo(in);
        }

        @Override
        public TrashInfo[] newArray(int size) {
            return new TrashInfo[size];
        }
    };
}
