/*
 * Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) entry points: the module settings and the
 * cleaners. There is no update server: doUpdate() reports no update.
 */
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalClear;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoClear;

import java.util.HashMap;
import java.util.Map;

public final class ClearSDKUtils {
    public static Object sFunctionManager;
    public static String sSDKAuthorizationCode;
    private static String sEnv;
    private static IClearModule sModule;

    public interface IUpdate {
        /** 1 when the rule data was updated. */
        int doUpdate();
    }

    public static void setClearSDKEnv(String env, String extra) {
        sEnv = env;
    }

    public static synchronized void setClearModule(Context context, IClearModule module) {
        sModule = module;
    }

    public static synchronized IClearModule getClearModulel(Context context) throws ClearSDKException {
        if (sModule == null) {
            if (context == null) {
                throw new ClearSDKException("no context");
            }
            sModule = new IClearModule() {
                private final Map<String, String> options = new HashMap<>();

                @Override
                public synchronized void setOption(String key, String value) {
                    options.put(key, value);
                }

                @Override
                public String getSdkVersionName() {
                    return "local";
                }
            };
        }
        return sModule;
    }

    public static IUpdate getUpdateImpl(Context context) {
        return () -> 0;
    }

    public static IProfessionalClear getProfessionalClearImpl(Context context) {
        return new ProfessionalClear();
    }

    public static IVideoClear getVideoClearImpl(Context context) {
        return new VideoClear(context);
    }
}
