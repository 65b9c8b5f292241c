/*
 * Two checks of the app's build under Robolectric. SimUtils.hasSim must follow the telephony SIM
 * state. A layout from the app's R must inflate, with its entry name intact.
 */
package com.torteren.batman.test

import android.content.Context
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.widget.TextView
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.SimUtils
import com.torteren.scan.clean.batman.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BuildTest {
    @Test
    fun simStateDecidesWhetherASimIsThere() {
        val app = RuntimeEnvironment.getApplication()
        // Set by hand, as the Application would at boot, for code that reads the shared context.
        ContextHolder.context = app
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Only READY counts as a SIM; ABSENT and UNKNOWN both give false.
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        assertTrue(SimUtils.hasSim())
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        assertFalse(SimUtils.hasSim())
        telephony.setSimState(TelephonyManager.SIM_STATE_UNKNOWN)
        assertFalse(SimUtils.hasSim())
    }

    @Test
    fun layoutInflatesThroughTheBuildsR() {
        val app = RuntimeEnvironment.getApplication()
        // With a null root the layout's own root view is returned, and for this layout that is a
        // TextView.
        val view = LayoutInflater.from(app).inflate(R.layout.ch, null)
        assertTrue(view is TextView)
        // The id must still resolve to the entry name "ch", so R and the packaged resources agree.
        assertEquals("ch", app.resources.getResourceEntryName(R.layout.ch))
    }
}
