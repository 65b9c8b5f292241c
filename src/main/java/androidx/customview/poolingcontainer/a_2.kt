/*
 * For each view yielded by a2_2.a or n1_2, fetches the holder tagged under R.id.r1 and attaches an
 * empty c_2 when none is there. It then calls a() on each listener in the holder's list a, from
 * the last index to the first.
 */
@file:JvmName("a_2")

package androidx.customview.poolingcontainer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.a2_2
import androidx.core.view.n1_2
import com.torteren.scan.clean.batman.R

public fun View.a() {
    // The lookup has a side effect: every visited view ends up tagged, even one that had no
    // listeners.
    a2_2.a(this).asSequence().forEach {
        val listeners = (it.getTag(R.id.r1)
                as c_2?
            ?: c_2().also { holder ->
                it.setTag(R.id.r1, holder)
            }).a
        for (i in listeners.indices.reversed()) {
            listeners[i].a()
        }
    }
}

public fun ViewGroup.b() {
    n1_2(this).asSequence().forEach {
        val listeners = (it.getTag(R.id.r1)
                as c_2?
            ?: c_2().also { holder ->
                it.setTag(R.id.r1, holder)
            }).a
        for (i in listeners.indices.reversed()) {
            listeners[i].a()
        }
    }
}
