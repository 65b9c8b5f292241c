package androidx.core.view.inputmethod

import com.torteren.batman.app.dialog.FiveStarDialog
import com.torteren.batman.app.fc.ui.result.ScanResultActivity

// Merged listener; [n] selects the case, [target] is the screen it serves.
class d_2(private val target: Any, private val n: Int) : FiveStarDialog.OnRatedListener {
    override fun onRated() {
        when (n) {
            // result page: the user rated, the store opens; the next resume is a return from it
            17 -> (target as ScanResultActivity).restored = true
            else -> {}
        }
    }
}
