/*
 * Serves ViewPager2 pages from a fixed list of fragments, keeping their state through the given
 * FragmentManager and Lifecycle.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of the main screen's ViewPager2, one fragment each. */
class FragmentListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count follows the list size, which is read on each call.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance at that position, not a new one; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
