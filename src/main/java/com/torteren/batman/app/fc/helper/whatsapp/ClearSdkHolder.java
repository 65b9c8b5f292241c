/*
 * Shares one professional-clear handle from the clear SDK among its users through a reference
 * count. acquire creates the instance on first use and increments the count on every call. The
 * caller that brings the count back to zero destroys the handle and nulls the static instance, so
 * the next acquire builds a fresh one.
 */
package com.torteren.batman.app.fc.helper.whatsapp;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ClearSdkHolder {

    public static ClearSdkHolder instance;
    public final IProfessionalClear clearImpl;
    public List<ProfessionalCategory> categories;
    /**
     * Number of current holders; WhatsAppCleaner's constructor decrements it and releases the
     * handle when it reaches exactly zero.
     */
    public final AtomicInteger refCount;

    public ClearSdkHolder(IProfessionalClear iProfessionalClear) {
        this.clearImpl = iProfessionalClear;
        this.refCount = new AtomicInteger(0);
    }

    public static synchronized ClearSdkHolder acquire(Context context) {
        ClearSdkHolder clearSdkHolder;
        // Locks the class monitor, which the static synchronized modifier already holds, so
        // creation and increment happen together as one step.
        synchronized (ClearSdkHolder.class) {
            if (instance == null) {
                instance = new ClearSdkHolder(ClearSDKUtils.getProfessionalClearImpl(context));
            }
            instance.refCount.incrementAndGet();
            clearSdkHolder = instance;
        }
        return clearSdkHolder;
    }
}
