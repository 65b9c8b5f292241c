package androidx.core.view.inputmethod

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.torteren.batman.app.main.MainActivity
import com.torteren.scan.clean.batman.R

/** Listeners by case number: 18 = the main screen's bottom navigation, which turns the pager to the tab. */
class d_2(private val target: Any, private val case: Int) : NavigationBarView.OnItemSelectedListener {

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
}
