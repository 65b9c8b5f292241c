package com.torteren.batman.test

import android.os.Looper
import com.torteren.batman.lib.mvi.BaseMviViewModel
import com.torteren.batman.lib.mvi.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BaseScreenTest {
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
        assertEquals("idle", device.uiState.value)
        device.sendEvent(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("loaded 3", device.uiState.value)

        val process = ProcessModel()
        assertEquals("idle", process.state.value)
        process.dispatch(5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("items 5", process.uiState.value)
    }
}
