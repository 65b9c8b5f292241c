/*
 * Reads the SavedStateRegistryOwner that i_2's View.a stores under R.id.a0l, or null if it is
 * missing or of another type.
 */
package androidx.savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner as e_2
import com.torteren.scan.clean.batman.R

private object h_2 : (View) -> e_2? {
    override fun invoke(view: View): e_2? {
        return view.getTag(R.id.a0l) as? e_2
    }
}
