package app.clean.ui

import com.torteren.batman.lib.utils.AppLockAppInfo

/** A screen that shows the apps `com.facebook.login.f_2` case 7 loads for it (the notification cleaner settings). */
interface AppListHost {
    fun showApps(apps: List<AppLockAppInfo>)
}
