package androidx.core.view.inputmethod

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.torteren.batman.app.dialog.FiveStarDialog
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.scan.clean.batman.R

/**
 * Listeners by case number: 17 = the result page's rating dialog, after a five-star rating;
 * 18 = the main screen's bottom navigation, which turns the pager to the tab.
 */
class d_2(private val target: Any, private val case: Int) : NavigationBarView.OnItemSelectedListener,
    FiveStarDialog.OnRatedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (case) {
            18 -> {
                val activity = target as MainActivity
                when (item.itemId) {
                    R.id.home_first_navigation -> activity.binding!!.viewPager.currentItem = 0
                    R.id.home_second_navigation -> activity.binding!!.viewPager.currentItem = 1
                }
                return true
            }
            else -> {}
        }
        return false
    }

    override fun onRated() {
        when (case) {
            // the store opens; the next resume is a return from it
            17 -> (target as ScanResultActivity).restored = true
            else -> {}
        }
    }
}
