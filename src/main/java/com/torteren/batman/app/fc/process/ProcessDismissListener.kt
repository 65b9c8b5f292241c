package com.torteren.batman.app.fc.process

import listener.DismissListener

// When the loading dialog before the interstitial closes: show the ad, then the app's details settings.
class ProcessDismissListener(private val activity: AppProcessStopAdActivity) : DismissListener {
    override fun onDismiss() {
        activity.tryShowProviderAd()
    }
}
