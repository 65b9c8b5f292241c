/*
 * Returns a view's ViewModelStoreOwner tag under R.id.a0m, or null when the tag is absent or of
 * another type.
 */
package androidx.lifecycle

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner as o1_2
import com.torteren.scan.clean.batman.R

private object u1_2 : (View) -> o1_2? {
    override fun invoke(view: View): o1_2? {
        return view.getTag(R.id.a0m) as? o1_2
    }
}
