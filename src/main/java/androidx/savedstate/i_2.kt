/*
 * Stores a SavedStateRegistryOwner on a view under R.id.a0l, where h_2 reads it; passing null
 * clears it.
 */
@file:JvmName("i_2")

package androidx.savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner as e_2
import com.torteren.scan.clean.batman.R

public fun View.a(owner: e_2?) {
    setTag(R.id.a0l, owner)
}
