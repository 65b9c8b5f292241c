/*
 * Helpers for remote config. decodeAndDecrypt Base64-decodes a string and decrypts it through
 * DesUtils.desDecrypt with the shared decryptionKey. getRemoteString reads a raw value from the
 * FirebaseRemoteConfig held by the static remoteConfig fetcher. Both static fields are shared
 * state that must be set before these methods run.
 */
package config.remote;

import android.text.TextUtils;
import android.util.Base64;

import app.config2.RemoteConfigFetcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.DesUtils;

public class RemoteConfigParser {

    public static String decryptionKey = "";
    public static RemoteConfigFetcher remoteConfig;

    /**
     * Returns null for empty input, bad Base64 or a failed decryption; only the decryption failure
     * is logged.
     */
    public static String decodeAndDecrypt(String input) {
        if (TextUtils.isEmpty(input))
            return null;

        byte[] body;
        try {
            // Input must have no line breaks (NO_WRAP), and decode errors are caught rather than
            // passed to the caller.
            body = Base64.decode(input, Base64.NO_WRAP);
        } catch (Throwable t) {
            body = null;
        }

        byte[] results;

        if (body == null) {
            return null;
        }

        try {
            results = DesUtils.desDecrypt(decryptionKey, body);
            // Decrypted bytes become text with the platform default charset.
            return new String(results);
        } catch (Throwable e) {
            AppLog.log(AppLog.Level.ERROR, "Parser", "decodeToString", e);
            return null;
        }
    }

    /** The remote-config key of a setting; the name is used as it is. */
    public static String buildKey(String name) {
        return name;
    }

    public static String getRemoteString(String input) {
        // remoteConfig must already be assigned, or reading its field throws NullPointerException.
        // A fetcher without a FirebaseRemoteConfig yields an empty string.
        RemoteConfigFetcher fetcher = remoteConfig;
        FirebaseRemoteConfig firebaseRemoteConfig = fetcher.remoteConfig;
        if (firebaseRemoteConfig != null) {
            return firebaseRemoteConfig.getString(input);
        }
        return "";
    }
}
