/*
 * Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) photo entry point: hands out one shared
 * similar-photo finder and one photo compressor per process, and keeps the app's delete hook.
 */
package com.qihoo.cleandroid.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;
import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.mobilesmart.PhotoSimilar;
import com.qihoo.cleandroid.sdk.photocompress.PhotoCompress;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class MobileSmart {
    private static MobileSmart instance;
    private static volatile IDeleteFunc deleteFunc;
    private static String authorCode;
    private static String tagName;
    private static String uniqueId;
    private static int debugLevel;
    private static boolean dorlaTixUseCache;

    private final Context context;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private MobileSmart(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MobileSmart getInstance(Context context) {
        if (instance == null) {
            instance = new MobileSmart(context);
        }
        return instance;
    }

    /** The shared IPhotoSimilar or IPhotoCompress; null for any other interface. */
    public synchronized Object queryInterface(Class<?> type) {
        Object service = services.get(type);
        if (service == null) {
            if (type == IPhotoSimilar.class) {
                service = new PhotoSimilar(context);
            } else if (type == IPhotoCompress.class) {
                service = new PhotoCompress(context);
            } else {
                return null;
            }
            services.put(type, service);
        }
        return service;
    }

    public static void setDeleteFunc(IDeleteFunc func) {
        deleteFunc = func;
    }

    /** Deletes through the app's hook, else straight away; true when the file is gone from its place. */
    public static boolean deleteFile(File file) {
        IDeleteFunc func = deleteFunc;
        if (func != null) {
            return func.deleteFile(file);
        }
        return file.delete() || !file.exists();
    }

    public static void setAuthorCode(String code) {
        authorCode = code;
    }

    public static void setTagName(String name) {
        tagName = name;
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static void setDorlaTixUseCache(boolean useCache) {
        dorlaTixUseCache = useCache;
    }

    public static void setUniqueId(String id) {
        uniqueId = id;
    }
}
