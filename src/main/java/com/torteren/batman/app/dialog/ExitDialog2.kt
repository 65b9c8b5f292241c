/*
 * Builds a full-width exit dialog, pinned to the bottom of the screen, that pages the current
 * share targets through a ViewPager as four-column grids, with a page indicator bound to the
 * pager. The constructor does all setup in a fixed order: window feature and content view, then
 * window layout, then the banner adapter and its pages. The adapter's click relay sends a picked
 * grid item to the listener property. The dialog is not cancelable, and a back press finishes the
 * host activity.
 */
package com.torteren.batman.app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.GridView
import androidx.viewpager.widget.ViewPager
import com.torteren.batman.app.cusview.PageIndicatorView
import com.torteren.batman.app.cusview.PageItem
import com.torteren.batman.app.tool.ShareManager
import com.torteren.scan.clean.batman.R
import model.ListItem
import app.clean.ui.BannerPagerAdapter
import app.clean.ui.PageAdapter

class ExitDialog2(private val context: Context) : Dialog(
    context, R.style.gs
), DialogInterface.OnKeyListener {
    private var viewPager: ViewPager? = null
    private var indicator: PageIndicatorView? = null
    /**
     * Callers assign this after construction; while it is null, grid clicks are ignored by
     * ExitDialogItemClickListener.
     */
    var listener: ItemSelectListener? = null
    private var adapter: BannerPagerAdapter? = null

    interface ItemSelectListener {
        fun onItemSelected(item: ListItem?)
    }

    init {
        // requestFeature has to come before setContentView, or the platform throws.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bz)
        viewPager = findViewById<View>(R.id.a0g) as ViewPager?
        indicator = findViewById<View>(R.id.ke) as PageIndicatorView?
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER
        getWindow()!!.setAttributes(lp)
        getWindow()!!.setBackgroundDrawableResource(android.R.color.white)
        setCanceledOnTouchOutside(false)
        // Neither outside touches nor the default back handling dismiss the dialog, so back
        // presses reach the dialog only through onKey.
        setCancelable(false)

        if (adapter == null) {
            adapter = BannerPagerAdapter(getContext()).also {
                it.onItemClickListener = ExitDialogItemClickListener(this)
            }
        }
        viewPager!!.adapter = adapter
        indicator!!.selectionMode = true
        indicator!!.itemClass = PageItem::class.java
        indicator!!.viewPager = viewPager!!

        // One grid page per four share targets
        val pagerAdapter = adapter!!
        val targets = ShareManager.getInstance().targets
        val items = pagerAdapter.items
        // Clearing first makes the list hold exactly the current targets rather than appending to
        // earlier ones.
        items.clear()
        items.addAll(targets)
        // Rounds up: 10 targets give 10 % 4 = 2, so 1 + 2 = 3 pages; 8 targets give exactly 2
        // pages; no targets give no pages.
        val pageCount = if (items.size % 4 == 0) items.size / 4 else 1 + items.size / 4
        for (page in 0 until pageCount) {
            val gridView = LayoutInflater.from(pagerAdapter.context).inflate(R.layout.cn, null) as GridView
            // A transparent ColorDrawable removes the default pressed-cell highlight.
            gridView.setSelector(ColorDrawable(0))
            val pageAdapter = PageAdapter(items, page)
            gridView.numColumns = 4
            // Every page shares the single relay listener set on the banner adapter.
            gridView.onItemClickListener = pagerAdapter.onItemClickListener
            gridView.adapter = pageAdapter
            pagerAdapter.pageViews.add(gridView)
        }
        // Notifying once, after all grids are added, lets the pager see the full page count.
        pagerAdapter.notifyDataSetChanged()

        indicator!!.setViewPager(viewPager!!)
        setOnKeyListener(this)
    }

    /**
     * Consumes only back presses with an Activity context; other keys, and back without an
     * Activity, return false and get default handling.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (context is Activity) {
                context.finish()
                return true
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
