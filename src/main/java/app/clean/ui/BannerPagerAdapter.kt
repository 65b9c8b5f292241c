/*
 * A PagerAdapter over the views in pageViews: the page count is their number, the pager adds a
 * page's view to the container when it instantiates the page and removes it on destroy, and each
 * view is its own page key.
 */
package app.clean.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.viewpager.widget.PagerAdapter
import model.ListItem

/** Pages of share targets: one view per page, all pages reporting item clicks to one listener. */
class BannerPagerAdapter(@JvmField val context: Context) : PagerAdapter() {
    val items = ArrayList<ListItem>()
    val pageViews = ArrayList<View>()
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    override fun getCount(): Int = pageViews.size

    /**
     * Holds because instantiateItem returns the view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pageViews[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
