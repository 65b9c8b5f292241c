/*
 * Builds and caches a list of launchable installed apps as AppLockAppInfo entries and keeps it in
 * step with package broadcasts. getInstance lazily creates the manager and registers its receiver.
 * getApps fills the cache through loadApps on first use; loadApps reads installed packages,
 * resolves the saved whitelist, builds one entry per launchable package, and returns the result
 * from sortApps. On an add or full removal, the receiver swaps in an updated copy of the cache and
 * then tells the registered PackageChangeListeners. While a load runs, the loading flag makes
 * findApp and the receiver skip the cache.
 */
package com.torteren.batman.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import config.ConfigStore;
import config.InstallSourceUtils;

public class AppListManager {

    /**
     * Double-checked lazy singleton; volatile lets threads that skip the lock see a fully built
     * instance.
     */
    public static volatile AppListManager instance;
    /**
     * Null until the first getApps. The receiver replaces this list with an updated copy instead
     * of editing it, so a thread iterating the old reference keeps a consistent snapshot.
     */
    public volatile List<AppLockAppInfo> apps = null;
    /**
     * True only while getApps is running loadApps; findApp and the receiver treat the cache as
     * unusable while it is set.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Resolved at construction, so ContextHolder must already hold a context before getInstance is
     * first called.
     */
    public final PackageManager packageManager = ContextHolder.getContext().getPackageManager();
    /**
     * Raw list; the receiver casts each element to PackageChangeListener, so only such objects may
     * be added.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Packages that loadApps keeps even when they have no launch intent.
     */
    public final List<String> systemWhitelist = Arrays.asList("com.android.bloetswencryptcr", "android.system.message.services.plb");

    /**
     * The package receiver is registered inside the lock, and only by the call that creates the
     * instance.
     */
    public static AppListManager getInstance() {
        if (instance == null) {
            synchronized (AppListManager.class) {
                if (instance == null) {
                    instance = new AppListManager();
                    instance.registerPackageReceiver();
                }
            }
        }
        return instance;
    }


    /**
     * Compares only the value AppLockAppInfo.getFirstLetter gives for each name. Names with the
     * same value compare equal and keep their input order, because Collections.sort is stable.
     */
    public static class AppNameComparator implements Comparator<AppLockAppInfo> {
        @Override
        public int compare(AppLockAppInfo lhs, AppLockAppInfo rhs) {
            return AppLockAppInfo.getFirstLetter(lhs.appName).compareTo(AppLockAppInfo.getFirstLetter(rhs.appName));
        }
    }

    /**
     * Returns an empty list for null and the same list for empty input. Otherwise it returns a new
     * list with non-whitelisted apps first, then whitelisted ones, each group sorted by the
     * comparator. Example: [W1(white), A, W2(white), B] gives [A, B, W1, W2].
     */
    public static @NonNull List<AppLockAppInfo> sortApps(List<AppLockAppInfo> configApps) {
        if (configApps == null) {
            return Collections.emptyList();
        }
        if (configApps.isEmpty()) {
            return configApps;
        }
        AppNameComparator comparator = new AppNameComparator();
        ArrayList<AppLockAppInfo> apps = new ArrayList<>();
        ArrayList<AppLockAppInfo> whiteList = new ArrayList<>();
        ArrayList<AppLockAppInfo> others = new ArrayList<>();

        for (AppLockAppInfo app : configApps) {
            if (app.isWhite) {
                whiteList.add(app);
            } else {
                others.add(app);
            }
        }
        // 白名单应用排在最后
        Collections.sort(whiteList, comparator);
        Collections.sort(others, comparator);
        apps.addAll(others);
        apps.addAll(whiteList);
        return apps;
    }

    /**
     * Linear search by package name. Returns null when nothing is cached, while a load is in
     * progress, or when no entry matches.
     */
    public AppLockAppInfo findApp(String pkg) {
        if (apps != null && !loading.get()) {
            for (AppLockAppInfo info : apps) {
                if (TextUtils.equals(info.packageName, pkg)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Synchronized on the manager, the same monitor the receiver locks. A null or empty cache
     * triggers loadApps, and its already sorted result is stored and returned. A non-empty cache
     * goes through sortApps again, and that new list is returned while the cache itself is left as
     * is. If loadApps yields an empty list, the next call loads again.
     */
    public synchronized List<AppLockAppInfo> getApps() {
        if (apps == null || apps.isEmpty()) {
            loading.set(true);
            apps = loadApps();
            loading.set(false);
        } else {
            return sortApps(apps);
        }
        return apps;
    }

    /**
     * Builds an unsorted CopyOnWriteArrayList of entries from installed packages, then returns a
     * sorted copy produced by sortApps.
     */
    public List<AppLockAppInfo> loadApps() {
        CopyOnWriteArrayList<AppLockAppInfo> configApps = new CopyOnWriteArrayList<>();
        ArrayList<ApplicationInfo> baseApps = new ArrayList<>();
        try {
            // Queries installed packages under the class lock and falls back to
            // getInstalledApplications if that gives nothing. A failure in the fallback leaves
            // baseApps empty, and the method then returns an empty list.
            synchronized (AppListManager.class) {
                ArrayList<PackageInfo> baseInfoList = new ArrayList<>();
                try {
                    synchronized (AppListManager.class) {
                        baseInfoList.addAll(packageManager.getInstalledPackages(0));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    baseInfoList = new ArrayList<>();
                }
                if (!baseInfoList.isEmpty()) {
                    for (PackageInfo packageInfo : baseInfoList) {
                        baseApps.add(packageInfo.applicationInfo);
                    }
                } else {
                    baseApps.addAll(packageManager.getInstalledApplications(0));
                }
            }
        } catch (Throwable e) {
            baseApps = new ArrayList<>();
        }
        // The whitelist is stored as one string of package names joined by '#'; e.g. "a#b" splits
        // to {a, b}. A leading '#' gives an empty first element, which matches no package name.
        String whiteListStr = ConfigStore.getString("key_user_notification_whit_list", null);
        HashSet whiteListSet;
        // With no saved string, a built-in set plus this app's own package is used for this run. A
        // separate, shorter string of five '#'-prefixed names is passed to
        // InstallSourceUtils.saveWhiteList.
        if (TextUtils.isEmpty(whiteListStr)) {
            whiteListSet = new HashSet<>();
            whiteListSet.add("com.android.providers.telephony");
            whiteListSet.add("com.android.server.telecom");
            whiteListSet.add("com.android.mms");
            whiteListSet.add("com.google.android.dialer");
            whiteListSet.add("com.google.android.contacts");
            whiteListSet.add("com.google.android.deskclock");
            whiteListSet.add("com.sec.android.app.clockpackage");
            whiteListSet.add("com.android.deskclock");
            whiteListSet.add("com.android.email");
            whiteListSet.add("com.google.android.email");
            whiteListSet.add("com.google.android.apps.photos");
            whiteListSet.add("com.android.calendar");
            whiteListSet.add("com.google.android.calendar");
            whiteListSet.add("com.android.settings");
            whiteListSet.add("com.android.providers.downloads");
            whiteListSet.add("com.tencent.mqq");
            whiteListSet.add("com.tencent.mobileqq");
            whiteListSet.add("com.tencent.mm");
            whiteListSet.add("com.sina.weibo");
            whiteListSet.add("com.facebook.katana");
            whiteListSet.add("com.twitter.android");
            whiteListSet.add("com.instagram.android");
            whiteListSet.add("com.snapchat.android");
            whiteListSet.add("com.whatsapp");
            whiteListSet.add("com.tencent.qqlite");
            whiteListSet.add("com.tencent.mobileqqi");
            whiteListSet.add("com.tencent.qq.kddi");
            whiteListSet.add("com.facebook.orca");
            whiteListSet.add("com.pinterest");
            whiteListSet.add("com.skype.rover");
            whiteListSet.add("com.skype.raider");
            whiteListSet.add("com.cnn.mobile.android.phone");
            whiteListSet.add("com.yahoo.mobile.client.android.yahoo");
            whiteListSet.add("com.yahoo.mobile.client.android.mail");
            whiteListSet.add("com.google.android.gm");
            whiteListSet.add(ContextHolder.getContext().getPackageName());
            StringBuilder appNameSpecRv = new StringBuilder();
            ArrayList list = new ArrayList();
            list.add("#com.android.phone");
            list.add("#com.android.server.telecom");
            list.add("#com.android.incallui");
            list.add("#android");
            list.add("#com.android.systemui");
            // The concatenation puts a '#' before every name, including the first, e.g.
            // "#com.android.phone#com.android.server.telecom...".
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                appNameSpecRv.append((String) list.get(i));
            }
            InstallSourceUtils.saveWhiteList(appNameSpecRv.toString());
        } else {
            whiteListSet = new HashSet<>(Arrays.asList(whiteListStr.split("#")));
        }
        for (ApplicationInfo info : baseApps) {
            // This app's own package is skipped, even though the built-in whitelist contains it.
            if (ContextHolder.getContext().getPackageName().equals(info.packageName)) {
                continue;
            }
            Intent intent = null;
            // A package with no launcher entry gets a null intent and is dropped unless it is in
            // systemWhitelist; an exception from the lookup is treated the same as null.
            try {
                intent = packageManager.getLaunchIntentForPackage(info.packageName);
            } catch (Exception e) {
            }
            if (intent != null || systemWhitelist.contains(info.packageName)) {
                AppLockAppInfo app = null;
                try {
                    app = new AppLockAppInfo();
                    app.appName = info.loadLabel(packageManager).toString();
                    app.packageName = info.packageName;
                    app.icon = info.loadIcon(packageManager);
                    // Set from the FLAG_SYSTEM bit, so a system app gets a nonzero AND and starts
                    // as locked.
                    app.isLocked = (info.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
                } catch (Exception e) {
                    app = null;
                }
                if (app != null) {
                    // The stored string is read again for each whitelisted app. A package not
                    // found in it is appended after a '#' and saved through InstallSourceUtils,
                    // e.g. "#a" plus b becomes "#a#b".
                    String whiteListStr2 = ConfigStore.getString("key_user_notification_whit_list", null);
                    if (whiteListSet.contains(app.packageName)) {
                        HashSet s = new HashSet<>(Arrays.asList(whiteListStr2.split("#")));
                        if (!s.contains(app.packageName)) {
                            StringBuilder dp2Px = new StringBuilder();
                            dp2Px.append(whiteListStr2).append("#");
                            dp2Px.append(app.packageName);
                            whiteListStr2 = dp2Px.toString();
                            InstallSourceUtils.saveWhiteList(whiteListStr2);
                        }
                        // Whitelisted apps are inserted at the front and flagged isWhite; sortApps
                        // moves them to the end anyway.
                        configApps.add(0, app);
                        app.isWhite = true;
                    } else {
                        configApps.add(app);
                    }
                }
            }
        }
        // Insertion order is not kept; sortApps returns a new list that is regrouped and sorted.
        return sortApps(configApps);
    }

    /**
     * Listens for add, replace, removal and full removal of any package. The "package" data scheme
     * is needed for these broadcasts, whose data is a package: URI, to match the filter.
     */
    public void registerPackageReceiver() {
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // 系统包广播需要导出的接收器
        ContextHolder.getContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Inner class, so a receiver reads the listeners field of the manager that created it.
     */
    public class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The package name is the scheme-specific part of the data URI; e.g.
            // "package:com.example.app" gives "com.example.app".
            String pkg = intent.getData().getSchemeSpecificPart();
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Codes: 0 replaced, 1 removed, 2 added, 3 fully removed. Any other action keeps -1
            // and leads to no work below.
            short actionType = -1;
            switch (action) {
                case Intent.ACTION_PACKAGE_REPLACED:
                    actionType = 0;
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    actionType = 1;
                    break;
                case Intent.ACTION_PACKAGE_ADDED:
                    actionType = 2;
                    break;
                case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                    actionType = 3;
                    break;
                default: {
                    break;
                }
            }
            // Codes 0 and 1 leave the cache untouched; only 2 adds an entry and only 3 removes
            // one.
            if (actionType != 0) {
                if (actionType != 1) {
                    if (actionType == 2) {
                        AppListManager manager = AppListManager.getInstance();
                        final PackageManager pm = manager.packageManager;
                        // Locks the manager, the monitor getApps holds, so the cache cannot be
                        // swapped mid-load. The checks also skip the update when nothing is cached
                        // yet.
                        synchronized (manager) {
                        if (manager.apps != null && !manager.loading.get()) {
                            try {
                                boolean found = false;
                                for (AppLockAppInfo info : manager.apps) {
                                    if (TextUtils.equals(info.packageName, pkg)) {
                                        found = true;
                                        break;
                                    }
                                }
                                // A package that is already cached is not added twice. A new one
                                // is looked up, and a lookup failure, such as a missing package,
                                // leaves the list unchanged.
                                if (!found) {
                                    ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                                    AppLockAppInfo lockAppInfo = new AppLockAppInfo();
                                    lockAppInfo.appName = ai.loadLabel(pm).toString();
                                    lockAppInfo.packageName = ai.packageName;
                                    lockAppInfo.icon = ai.loadIcon(pm);
                                    // The new entry is appended to a copy without sorting and
                                    // without whitelist or lock flags; the copy then replaces the
                                    // cache.
                                    List<AppLockAppInfo> updated = new ArrayList<>(manager.apps);
                                    updated.add(lockAppInfo);
                                    manager.apps = updated;
                                }
                            } catch (Exception e) {
                                // 查询失败时不加入列表
                            }
                        }
                        }
                        // Listeners are notified after the lock is released, whether or not the
                        // cache changed.
                        for (Object l : listeners) {
                            PackageChangeListener listener = (PackageChangeListener) l;
                            listener.onPackageAdded(pkg);
                        }
                    } else if (actionType == 3) {
                        AppListManager manager = AppListManager.getInstance();
                        synchronized (manager) {
                        if (manager.apps != null && !manager.loading.get()) {
                            AppLockAppInfo removedApp = null;
                            for (AppLockAppInfo info : manager.apps) {
                                if (TextUtils.equals(info.packageName, pkg)) {
                                    removedApp = info;
                                    break;
                                }
                            }
                            // Removes the first entry with a matching package name from a copy and
                            // swaps that copy in; nothing changes if no entry matches.
                            if (removedApp != null) {
                                List<AppLockAppInfo> updated = new ArrayList<>(manager.apps);
                                updated.remove(removedApp);
                                manager.apps = updated;
                            }
                        }
                        }
                        for (Object l : listeners) {
                            PackageChangeListener listener = (PackageChangeListener) l;
                            listener.onPackageRemoved(pkg);
                        }
                    }
                } else {
                    for (Object l : listeners) {
                        PackageChangeListener listener = (PackageChangeListener) l;
                    }
                }
            } else {
                for (Object l : listeners) {
                    PackageChangeListener listener = (PackageChangeListener) l;
                }
            }
        }
    }
}
