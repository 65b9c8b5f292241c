/*
 * Wraps the SharedPreferences that ConfigStore returns for the given name and exposes it as the
 * final prefs field.
 */
package com.torteren.batman.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import config.ConfigStore;

public class PrefsStore {

    public final SharedPreferences prefs;

    public PrefsStore(@NonNull String str) {
        this.prefs = ConfigStore.getPrefs(str);
    }
}
