/*
 * Shows the first virus confirmation through the splash activity's fragment manager and returns
 * whatever showFirstConfirm yields.
 */
package com.torteren.batman.app

import com.torteren.batman.app.fc.flavor.VirusConfirmHelper

internal suspend fun VirusScanCoroutine(activity: SplashActivity): Any? {
    val fragmentManager = activity.supportFragmentManager
    return VirusConfirmHelper.showFirstConfirm(fragmentManager)
}
