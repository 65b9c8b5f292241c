/*
 * Tests two screen bases under the app's Robolectric runner. The first builds a view model on each
 * of the two MVI bases, sends an intent, and idles the main looper so the handling runs. It then
 * reads the published state. The second builds an activity on the data-binding base, prepares the
 * context, remote config and a config value, then checks that its ad gate refuses two slots.
 */
package com.torteren.batman.test

import android.os.Bundle
import app.config2.RemoteConfigFetcher
import config.remote.RemoteConfigParser
import android.os.Looper
import androidx.databinding.ViewDataBinding
import app.activity.DataBindingActivity
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.lib.mvi.BaseMviViewModel
import com.torteren.batman.lib.mvi.BaseViewModel
import com.torteren.batman.lib.utils.ContextHolder
import config.ConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BaseScreenTest {
    /**
     * The smallest concrete DataBindingActivity, with layout and title ids of 0 and an empty
     * content set-up; the gate test only constructs it.
     */
    class GateScreen : DataBindingActivity<ViewDataBinding>() {
        override fun getLayoutId() = 0
        override fun getTitleResId() = 0
        override fun setupContent(savedInstanceState: Bundle?) {}
    }

    /**
     * Int intents, String state: intent 3 leads to the state "loaded 3".
     */
    class DeviceModel : BaseMviViewModel<Int, String>() {
        override fun initialState() = "idle"
        override suspend fun handleIntent(intent: Int) = updateState("loaded $intent")
    }

    // the same base with the state type first and the other member names
    class ProcessModel : BaseViewModel<String, Int>() {
        override fun createInitialState() = "idle"
        override suspend fun onDispatchIntent(intent: Int) = setState("items $intent")
    }

    @Test
    fun anIntentSentByTheScreenPublishesTheNextState() {
        val device = DeviceModel()
        // The initial state is published before any intent arrives.
        assertEquals("idle", device.uiState.value)
        device.sendEvent(3)
        // The intent is not handled in the send call itself; idling the main looper lets it run
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("loaded 3", device.uiState.value)

        val process = ProcessModel()
        // state here and uiState below are read on the same model, so the test expects both names
        // to publish its state.
        assertEquals("idle", process.state.value)
        process.dispatch(5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("items 5", process.uiState.value)
    }

    @Test
    fun theAdGateOfAScreenEndsInNoAdWithTheStandIns() {
        // The shared context is set by hand before anything reads it.
        ContextHolder.context = RuntimeEnvironment.getApplication()
        // the remote config the Application sets up at boot (this test doesn't boot it)
        RemoteConfigParser.remoteConfig = RemoteConfigFetcher(ContextHolder.context)
        // a loading time is set, so only the ad's availability decides
        ConfigStore.putInt(5, "", null)
        // get() without create() returns an activity whose lifecycle hasn't started; canShowAd is
        // called on it directly.
        val screen = Robolectric.buildActivity(GateScreen::class.java).get()
        // Both the interstitial slot and the exit slot must be refused, since no ad is available
        // in the test.
        assertFalse(screen.canShowAd(AdSlots.interstitialSlot19))
        assertFalse(screen.canShowAd(AdSlots.defaultExit))
    }
}
