/*
 * Sets up cleaning for one target package. The constructor reads a string-array resource, briefly
 * acquires the shared SDK holder to pick the matching app from its list, then releases it and
 * loads saved keys from preferences. If some resource name ends with the current locale key,
 * ClearHelper is configured with that key, unless a language and country check returns early. A
 * SaveCacheTask is then queued to remember the key when it is not cached yet. If no resource name
 * matches, ClearHelper is configured with fixed values instead.
 */
package com.torteren.batman.app.fc.helper.whatsapp;

import android.annotation.SuppressLint;
import android.content.Context;

import cleaner.ClearHelper;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.batman.lib.utils.ThreadUtils;
import com.torteren.scan.clean.batman.R;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WhatsAppCleaner {
    public static final String PACKAGE_NAME = StringDecoder.decryptString("", "");
    public static final List<String> LANGUAGE_CODES =
            Collections.singletonList(StringDecoder.decryptString("", ""));
    /**
     * volatile so a thread reading the shared instance sees the reference as last published by
     * another thread.
     */
    @SuppressLint("StaticFieldLeak") public static volatile WhatsAppCleaner instance = null;
    public final PrefsStore prefs;
    public HashMap<String, String> cache;
    public Context context;
    public ClearSdkHolder clearHolder;
    public String[] resourceNames;
    /**
     * Holds at most one app, because the scan below stops at the first package match.
     */
    public final ArrayList<ProfessionalApp> apps = new ArrayList<>();

    public WhatsAppCleaner() {
        new HashMap<>();
        this.cache = null;
        this.resourceNames = null;
        this.prefs = new PrefsStore(StringDecoder.decryptString("", ""));
        this.context = ContextHolder.context;
        this.resourceNames = this.context.getResources().getStringArray(R.array.a);
        this.clearHolder = ClearSdkHolder.acquire(this.context);
        for (ProfessionalApp professionalApp :
                this.clearHolder.clearImpl.getAppList()) {
            // The loop breaks on the first matching package name, so later duplicates in the SDK
            // list are ignored.
            if (professionalApp.packageName.equals(PACKAGE_NAME)) {
                this.apps.add(professionalApp);
                break;
            }
        }
        // Release the shared SDK handle; the last user destroys it
        ClearSdkHolder holder = this.clearHolder;
        // decrementAndGet pairs with the increment in acquire; at zero the SDK handle is destroyed
        // and the static instance cleared, so clearImpl must not be used after this point.
        if (holder.refCount.decrementAndGet() == 0) {
            holder.clearImpl.destroy();
            ClearSdkHolder.instance = null;
        }
        // The cache starts as every stored entry; the cast expects string values, which
        // SaveCacheTask keeps by writing only with putString.
        this.cache = (HashMap<String, String>) this.prefs.prefs.getAll();
        String localeKey = ClearHelper.getLocaleKey();
        boolean z = false;
        // Linear scan for any non-null resource name ending with the locale key; with key "_fr", a
        // name "x_fr" sets z, while null entries are skipped.
        if (this.resourceNames != null) {
            int i = 0;
            while (true) {
                String[] strArr = this.resourceNames;
                if (i >= strArr.length) {
                    break;
                } else if (strArr[i] == null || !strArr[i].endsWith(localeKey)) {
                    i++;
                } else {
                    z = true;
                    break;
                }
            }
        }
        if (!z) {
            ClearHelper.configureClear(this.context, StringDecoder.decryptString("", ""),
                                       StringDecoder.decryptString("", ""));
        } else {
            String language = Locale.getDefault().getLanguage();
            if (!StringDecoder.decryptString("", "").equals(
                    language)) {
                if (StringDecoder.decryptString("", "").equals(language)) {
                    String country = Locale.getDefault().getCountry();
                    if (StringDecoder.decryptString("", "").equals(country)) {
                        // Returns early for one language and country pair, leaving ClearHelper
                        // unconfigured here and nothing saved.
                        return;
                    }
                }
                ClearHelper.configureClear(
                        this.context, localeKey, StringDecoder.decryptString("", ""));
                HashMap<String, String> hashMap = this.cache;
                // Saving is scheduled only when the key is absent from the cache, so a repeat
                // construction with the same locale triggers no write.
                if (hashMap == null || hashMap.get(localeKey) == null) {
                    ThreadUtils.execute(new SaveCacheTask(this, localeKey));
                }
            }
        }
    }
}
