/*
 * Background task that, when the SDK update call returns 1, adds a key to the owner's in-memory
 * cache, creating the map if it is null. It then rewrites the owner's preference store so that it
 * matches the cache exactly.
 */
package com.torteren.batman.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.HashMap;

class SaveCacheTask implements Runnable {

    private final String key;
    private final WhatsAppCleaner owner;

    @Override
    public final void run() {
        WhatsAppCleaner whatsAppCleaner = owner;
        // Only a result of 1 from doUpdate proceeds; any other value leaves both the cache and the
        // preferences unchanged.
        if (ClearSDKUtils.getUpdateImpl(whatsAppCleaner.context).doUpdate() == 1) {
            if (whatsAppCleaner.cache == null) {
                whatsAppCleaner.cache = new HashMap<>();
            }
            // Key and value are the same string, so the map works as a set of saved keys; a
            // duplicate key simply overwrites itself.
            whatsAppCleaner.cache.put(key, key);
            PrefsStore prefsStore = whatsAppCleaner.prefs;
            HashMap<String, String> hashMap = whatsAppCleaner.cache;
            // Rewrite the whole preference store from the in-memory cache
            SharedPreferences.Editor edit = prefsStore.prefs.edit();
            // Clearing before the puts drops any preference not present in the map; apply then
            // writes the result asynchronously.
            edit.clear();
            for (String name : hashMap.keySet()) {
                edit.putString(name, hashMap.get(name));
            }
            edit.apply();
        }
    }

    public SaveCacheTask(WhatsAppCleaner whatsAppCleaner, String key) {
        this.owner = whatsAppCleaner;
        this.key = key;
    }
}
