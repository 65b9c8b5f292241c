package androidx.media3.exoplayer.audio

import com.dashi.sirius.android.api.RequestCallback
import com.dashi.sirius.android.api.c_2
import com.dashi.sirius.android.core.k_2

/** The app's merged runnables. Case 18 (CleanApplication): starts the Sirius core with its configuration. */
class g_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {
    override fun run() {
        when (a) {
            18 -> (b as k_2).init(d as c_2, c as RequestCallback)
            else -> Unit
        }
    }
}
