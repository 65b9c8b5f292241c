/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) compressor album: the photos of one folder. */
package com.qihoo.cleandroid.sdk.photocompress.entry;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoCompressImageGroupInfo {
    public String mName;
    public List<ImageInfo> mImageList = new ArrayList<>();

    public PhotoCompressImageGroupInfo(String name) {
        mName = name;
    }
}
