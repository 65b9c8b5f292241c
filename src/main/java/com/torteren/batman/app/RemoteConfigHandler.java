/*
 * When a remote config fetch completes, onComplete reads the stored remote string, turns it into
 * text and parses it as one JSON object. It then hands each named section to a static apply method
 * in a fixed order: global, push, update, list, the two ac flags, frequency, open-ad and insert-ad
 * protection, then feature config. The apply methods here return on a null section and otherwise
 * copy values, with defaults, into ConfigStore or into singleton settings objects. An exception
 * stops the remaining sections and is only printed, so sections applied before it stay written.
 */
package com.torteren.batman.app;

import android.text.TextUtils;

import androidx.media3.common.v0_2;

import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.y_2;
import com.torteren.batman.app.push.PushConfig;
import com.torteren.batman.lib.log.AppLog;

import app.config.AppConfig;
import app.config2.RemoteConfigFetcher;
import app.config3.FeatureConfig;
import app.stats.AdCounter;
import config.ConfigStore;
import config.remote.CompletionListener;
import config.remote.ConfigOptions;
import config.remote.RemoteConfigParser;
import config.remote.UpdateConfigHolder;
import logger.AppLogger;
import logger.LogTree;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

// Reads the fetched remote config JSON and dispatches each section to its store
public class RemoteConfigHandler implements CompletionListener {

    /**
     * Takes no payload, so each call rereads the latest value from RemoteConfigParser instead of
     * receiving it from the caller.
     */
    @Override
    public final void onComplete() {
        // One try catching Throwable wraps all the work, so neither a malformed payload nor a
        // throwing section escapes to the caller.
        try {
            String rawJson = RemoteConfigParser.getRemoteString(StringDecoder.decryptString("", ""));
            String jsonStr = RemoteConfigParser.decodeAndDecrypt(rawJson);
            // A null or empty result ends the call here, before any store is written, so all
            // previously saved settings stay as they were.
            if (TextUtils.isEmpty(jsonStr)) return;
            String tag = StringDecoder.decryptString("", "");
            LogTree logger = AppLogger.tree;
            logger.tag(tag);
            logger.debug(StringDecoder.decryptString("", "") + jsonStr);

            // new JSONObject throws on text that is not a JSON object; that lands in the catch
            // with no section applied.
            JSONObject configJson = new JSONObject(jsonStr);

            // optJSONObject gives null for a missing or non-object entry, and each apply method
            // treats null as nothing to do.
            applyGlobalConfig(configJson.optJSONObject(StringDecoder.decryptString("", "")));
            // Push settings receive the whole root object and pick out their own keys, unlike the
            // sections around it.
            PushConfig.applyRemoteConfig(configJson);
            applyUpdateConfig(configJson.optJSONObject(StringDecoder.decryptString("", "")));
            applyListConfig(configJson.optJSONObject(StringDecoder.decryptString("", "")));

            // The ac section has no helper method; optBoolean without a default stores false for
            // each missing flag.
            JSONObject acJson = configJson.optJSONObject(StringDecoder.decryptString("", ""));
            if (acJson != null) {
                ConfigStore.putBoolean("key_is_enable_ac_2_0", "__global_config__",
                        acJson.optBoolean(StringDecoder.decryptString("", "")));
                ConfigStore.putBoolean("key_is_enable_ac_3_0", "__global_config__",
                        acJson.optBoolean(StringDecoder.decryptString("", "")));
            }

            applyFrequencyConfig(configJson.optJSONObject(StringDecoder.decryptString("", "")));

            applyOpenAdProtection(configJson.optJSONObject(StringDecoder.decryptString("", "")));
            applyInsertAdProtection(configJson.optJSONObject(StringDecoder.decryptString("", "")));

            // featureJson is passed on even when the section is absent, leaving the null case to
            // FeatureConfig.
            JSONObject featureJson = configJson.optJSONObject(StringDecoder.decryptString("", ""));
            FeatureConfig.applyJson(featureJson);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Global config: ad intervals, cache TTL and other global settings
    public static void applyGlobalConfig(JSONObject json) {
        // A missing section skips every write below, including the clean service start-or-stop
        // call at the end.
        if (json == null) return;

        // ---- Ad interval group ----
        ConfigStore.putLong("key_global_natural_insert_interval_time",
                "__global_config__", json.optInt(StringDecoder.decryptString("", ""), 0));
        // Both insert intervals are read as ints and stored as longs; a missing key stores 0.
        ConfigStore.putLong("key_global_buy_insert_interval_time",
                "__global_config__", json.optInt(StringDecoder.decryptString("", ""), 0));

        // ---- Remote-config cache TTL ----
        long configCacheSeconds = json.optInt(StringDecoder.decryptString("", ""), 300);
        // The cache time, default 300, is stored in seconds, unlike key_function_1_interval below,
        // which is converted to milliseconds.
        ConfigStore.putLong("global_data_cache_time",
                "__global_config__", configCacheSeconds);
        // The fetcher is read before the settings are built; its remoteConfig field is checked for
        // null further down.
        RemoteConfigFetcher fetcher = RemoteConfigParser.remoteConfig;
        AppLog.debug(StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "") + configCacheSeconds
                + StringDecoder.decryptString("", ""));
        // The cache time is also applied as the minimum fetch interval of the remote config
        com.google.firebase.remoteconfig.n_2.b_2 settingsBuilder = new com.google.firebase.remoteconfig.n_2.b_2();
        // This check runs after the ConfigStore write, so a negative value is already saved when
        // the exception is thrown; in onComplete the exception also skips every later section.
        // Example: -5 is stored as global_data_cache_time, then push, update and the rest are not
        // applied.
        if (configCacheSeconds < 0L) {
            throw new IllegalArgumentException(v0_2.j("Minimum interval between fetches has to be a non-negative number. ",
                    configCacheSeconds, " is an invalid argument"));
        }
        settingsBuilder.b = configCacheSeconds;
        com.google.firebase.remoteconfig.n_2 settings = new com.google.firebase.remoteconfig.n_2(settingsBuilder);
        com.google.firebase.remoteconfig.h_2 remoteConfig = fetcher.remoteConfig;
        // With no remote config instance the settings are not applied, though the cache time saved
        // above remains.
        if (remoteConfig != null) {
            y_2 settingsTask = new y_2(1, remoteConfig, settings);
            // Tasks.call runs the settings task on the executor held in remoteConfig.c, so this
            // method returns before the settings take effect.
            Tasks.call(remoteConfig.c, settingsTask);
        }

        // Read in seconds with default 120 and stored in milliseconds: 120 becomes
        // TimeUnit.SECONDS.toMillis(120) = 120000.
        int functionIntervalSeconds = json.optInt(StringDecoder.decryptString("", ""), 120);
        ConfigStore.putLong("key_function_1_interval",
                "__global_config__",
                TimeUnit.SECONDS.toMillis(functionIntervalSeconds));

        // putInt takes the value first and the key second, the reverse of putLong and putBoolean,
        // with null in the third slot where those calls pass a group name.
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 5),
                "five_star_server_interval_count", null);
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 6),
                "key_splash_ad_loading_duration", null);
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 5),
                "key_notification_permission_dialog_interval", null);
        // 999 is only the fallback for a missing or non-numeric key; any number the server sends
        // replaces it.
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 999),
                "key_notification_permission_dialog_fsi_interval", null);
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 8),
                "key_back_insert_enable_num", null);

        // ---- Animation / UI group ----
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 63),
                "KEY_SHOW_INSERT_ANIM_OPEN", null);
        // Defaults in this group are 63, 2 and 0, also used when the server value cannot be read
        // as a number.
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 2),
                "KEY_SHOW_INSERT_ANIM_TIME", null);
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 0),
                "KEY_SC_TOOL_PAGE_ORDER", null);

        // ---- Push group ----
        int pushValue = json.optInt(StringDecoder.decryptString("", ""), 0);
        // Both the JSON key and the store key are decoded at runtime here rather than written as
        // literals.
        ConfigStore.putInt(pushValue, StringDecoder.decryptString("", ""), null);
        ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 8),
                StringDecoder.decryptString("", ""), null);

        // ---- Post side-effects ----
        CleanService.Companion.startOrStopService();
    }

    // Insertion-ad protection thresholds (mirror of open-ad group)
    public static void applyInsertAdProtection(JSONObject json) {
        if (json == null) return;
        // A null or empty object writes nothing, so earlier protection values survive an empty
        // section; a non-empty one overwrites all four values, each with its default if absent.
        if (json.length() > 0) {
            ConfigStore.putBoolean(
                    "KEY_INSERT_AD_PROTECTION_ENABLE",
                    "__insert_ad_protection_config__",
                    json.optBoolean(StringDecoder.decryptString("", ""), false));

            // Observe time arrives in seconds and is stored in milliseconds: the default 60
            // becomes 60000.
            long observeSeconds = json.optInt(StringDecoder.decryptString("", ""), 60);
            TimeUnit unit = TimeUnit.SECONDS;
            ConfigStore.putLong("KEY_OBSERVE_TIME",
                    "__insert_ad_protection_config__",
                    unit.toMillis(observeSeconds));
            // The ad count, default 20, is stored unconverted, with the group string as the third
            // argument because putInt puts the value first.
            ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 20),
                    "KEY_ADS_COUNT",
                    "__insert_ad_protection_config__");
            // The default of 3600 seconds is stored as 3600000 milliseconds.
            ConfigStore.putLong("KEY_FUNCTION_INTERVAL",
                    "__insert_ad_protection_config__",
                    unit.toMillis(json.optInt(StringDecoder.decryptString("", ""), 3600)));
        }
    }

    // Open-ad protection thresholds (mirror of insert-ad group)
    public static void applyOpenAdProtection(JSONObject json) {
        // Uses the same four key names as the insert-ad method; only the group string
        // __open_ad_protection_config__ keeps the two sets of values apart.
        if (json == null) return;
        if (json.length() > 0) {
            ConfigStore.putBoolean(
                    "KEY_OPEN_AD_PROTECTION_ENABLE",
                    "__open_ad_protection_config__",
                    json.optBoolean(StringDecoder.decryptString("", ""), false));

            long observeSeconds = json.optInt(StringDecoder.decryptString("", ""), 60);
            TimeUnit unit = TimeUnit.SECONDS;
            ConfigStore.putLong("KEY_OBSERVE_TIME",
                    "__open_ad_protection_config__",
                    unit.toMillis(observeSeconds));
            ConfigStore.putInt(json.optInt(StringDecoder.decryptString("", ""), 20),
                    "KEY_ADS_COUNT",
                    "__open_ad_protection_config__");
            ConfigStore.putLong("KEY_FUNCTION_INTERVAL",
                    "__open_ad_protection_config__",
                    unit.toMillis(json.optInt(StringDecoder.decryptString("", ""), 3600)));
        }
    }

    // Ad counter settings, written into AdCounter's delegated properties
    public static void applyFrequencyConfig(JSONObject json) {
        // Writes straight into the AdCounter singleton, calling each setter even when its key is
        // absent, so a missing key resets that field to its default instead of leaving it
        // unchanged.
        if (json == null) return;
        AdCounter counter = AdCounter.INSTANCE;
        int limitCount = json.optInt(StringDecoder.decryptString("", ""), 0);
        counter.setLimitCount(limitCount);
        int shownCount = json.optInt(StringDecoder.decryptString("", ""), 0);
        counter.setShownCount(shownCount);
        // The reported flag defaults to true, while the three numeric fields default to 0.
        boolean markReported = json.optBoolean(StringDecoder.decryptString("", ""), true);
        counter.setReported(markReported);
        int clickCount = json.optInt(StringDecoder.decryptString("", ""), 0);
        counter.setClickCount(clickCount);
    }

    // App update config: parsed into the holder and persisted as raw JSON
    public static void applyUpdateConfig(JSONObject json) {
        if (json == null) return;
        // Holding the class lock keeps two concurrent calls from interleaving their holder
        // assignment and saved JSON.
        synchronized (UpdateConfigHolder.class) {
            ConfigOptions options = new ConfigOptions();
            try {
                // An empty object leaves the current holder instance and the saved JSON untouched.
                if (json.length() > 0) {
                    // JSON keys map to differently named fields: update_enable to debugEnabled,
                    // force_update to traceEnabled, version_code to retryCount, app_package_name
                    // to packageName, update_popup_info to appName.
                    options.debugEnabled = json.optBoolean("update_enable");
                    options.traceEnabled = json.optBoolean("force_update");
                    // Example: {"update_enable":true} gives timeoutMs 6000, traceEnabled false,
                    // retryCount 0 and empty strings for packageName and appName.
                    options.timeoutMs = json.optInt("popup_interval_time", 6000);
                    if (!json.has("popup_interval_time")) options.timeoutMs = 6000;
                    options.retryCount = json.optInt("version_code");
                    options.packageName = json.optString("app_package_name");
                    options.appName = json.optString("update_popup_info");
                    // The holder is assigned only after every field is set.
                    UpdateConfigHolder.instance = options;
                    // The raw section is persisted as JSON text, not the parsed options, under
                    // app_update_config.
                    ConfigStore.putString("app_update_config", json.toString(), null);
                    AppLog.debug("update_config", json.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // List settings, written into AppConfig's delegated properties
    public static void applyListConfig(JSONObject json) {
        // Null and empty sections are both skipped, so an empty object leaves AppConfig unchanged.
        if (json != null && json.length() != 0) {
            AppConfig config = AppConfig.INSTANCE;
            // Defaults are 8, 8, 12 and 3600, passed to the setters without any unit conversion.
            int maxItems = json.optInt(StringDecoder.decryptString("", ""), 8);
            config.setMaxItems(maxItems);
            int maxSize = json.optInt(StringDecoder.decryptString("", ""), 8);
            config.setMaxSize(maxSize);
            int ttl = json.optInt(StringDecoder.decryptString("", ""), 12);
            config.setTtl(ttl);
            int intervalSeconds = json.optInt(StringDecoder.decryptString("", ""), 3600);
            config.setIntervalSeconds(intervalSeconds);

            // Accept JSONArray; fall back to built-in keyword list if backend didn't supply one
            JSONArray arr = json.optJSONArray(StringDecoder.decryptString("", ""));
            String keywordsJson;
            // optJSONArray also gives null when the key holds a non-array value such as a string,
            // which triggers the same fallback; either way AppConfig receives the keywords as JSON
            // text, for example ["a","b"].
            if (arr == null || (keywordsJson = arr.toString()) == null) {
                keywordsJson = AppConfig.loadKeywordsJson();
            }
            config.setKeywords(keywordsJson);
        }
    }
}
