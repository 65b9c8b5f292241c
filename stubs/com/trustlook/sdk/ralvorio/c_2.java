/*
 * Stand-in for the cloud virus-scan client (com.trustlook.sdk), under the names the app calls. There is no
 * server: it goes over the installed packages itself and scores each from a local list of known-bad APK
 * hashes, the string set KEY_BAD_HASHES of the SharedPreferences PREFS (empty unless filled): each entry is a
 * lowercase SHA-256 hex of an APK, optionally followed by ":" and a virus name. A listed app scores 10, the others
 * 0. s() scans the apps the user installed, r() every installed package. Builder fields: b region, c connect
 * timeout, d socket timeout (kept, unused: no network).
 */
package com.trustlook.sdk.ralvorio;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import com.trustlook.sdk.data.b_2;
import com.trustlook.sdk.data.i_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class c_2 {
    public static final String PREFS = "local_virus_list";
    public static final String KEY_BAD_HASHES = "bad_apk_sha256";

    public static class a_2 {
        final Context context;
        public i_2 b = i_2.INTL;
        public int c;
        public int d;

        public a_2(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private final a_2 config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public c_2(a_2 builder) {
        this.config = builder;
    }

    /** Scans the apps the user installed. */
    public void s(k_2 callback) {
        scan(callback, false);
    }

    /** Scans every installed package. */
    public void r(k_2 callback) {
        scan(callback, true);
    }

    private void scan(k_2 callback, boolean withSystem) {
        Thread t = new Thread(() -> {
            try {
                main.post(callback::e);
                Map<String, String> bad = badHashes();
                PackageManager pm = config.context.getPackageManager();
                List<PackageInfo> packages = new ArrayList<>();
                for (PackageInfo p : pm.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
                    ApplicationInfo ai = p.applicationInfo;
                    if (withSystem || ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        packages.add(p);
                    }
                }
                List<b_2> results = new ArrayList<>();
                for (int i = 0; i < packages.size(); i++) {
                    b_2 info = score(pm, packages.get(i), bad);
                    results.add(info);
                    final int scanned = i + 1;
                    final int total = packages.size();
                    main.post(() -> callback.d(scanned, total, info));
                }
                main.post(() -> callback.c(results));
            } catch (Exception e) {
                main.post(() -> callback.b(-1, String.valueOf(e.getMessage())));
            }
        }, "virus-scan");
        t.setDaemon(true);
        t.start();
    }

    private Map<String, String> badHashes() {
        SharedPreferences prefs = config.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Map<String, String> out = new HashMap<>();
        for (String entry : prefs.getStringSet(KEY_BAD_HASHES, new HashSet<>())) {
            int colon = entry.indexOf(':');
            String hash = (colon < 0 ? entry : entry.substring(0, colon)).trim().toLowerCase(Locale.ROOT);
            out.put(hash, colon < 0 ? "" : entry.substring(colon + 1).trim());
        }
        return out;
    }

    private static b_2 score(PackageManager pm, PackageInfo p, Map<String, String> bad) {
        b_2 info = new b_2();
        info.c = p.packageName;
        info.b = p.versionName;
        ApplicationInfo ai = p.applicationInfo;
        info.k = ai != null ? String.valueOf(pm.getApplicationLabel(ai)) : p.packageName;
        String apk = ai != null ? ai.sourceDir : null;
        if (apk != null) {
            File file = new File(apk);
            info.h = apk;
            info.f = new String[]{String.valueOf(file.getParent()), file.getName()};
            info.a = sha256(file);
        }
        if (info.a == null && p.signatures != null && p.signatures.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                for (Signature s : p.signatures) {
                    md.update(s.toByteArray());
                }
                info.a = hex(md.digest());
            } catch (Exception ignored) {
            }
        }
        if (info.a != null && bad.containsKey(info.a)) {
            info.e = 10;
            info.g = new String[]{"malware", bad.get(info.a)};
        }
        return info;
    }

    private static String sha256(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
