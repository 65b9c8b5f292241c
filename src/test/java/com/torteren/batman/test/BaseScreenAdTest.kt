// Waits for app.activity.DataBindingActivity to compile (it needs AdConfigManager, the ad and push parts
// and SplashActivity): then move this test into BaseScreenTest.kt.
package com.torteren.batman.test

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.activity.DataBindingActivity
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.lib.utils.ContextHolder
import config.ConfigStore
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BaseScreenAdTest {
    class GateScreen : DataBindingActivity<ViewDataBinding>() {
        override fun getLayoutId() = 0
        override fun getTitleResId() = 0
        override fun setupContent(savedInstanceState: Bundle?) {}
    }

    @Test
    fun theAdGateOfAScreenEndsInNoAdWithTheStandIns() {
        ContextHolder.context = RuntimeEnvironment.getApplication()
        // a loading time is set, so only the ad's availability decides
        ConfigStore.putInt(5, "", null)
        val screen = Robolectric.buildActivity(GateScreen::class.java).get()
        assertFalse(screen.canShowAd(AdSlots.interstitialSlot19))
        assertFalse(screen.canShowAd(AdSlots.defaultExit))
    }
}
