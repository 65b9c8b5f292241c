/*
 * Page indicator for a ViewPager, in one of two modes. With selectionMode off, a row of normal
 * dots sits under a thumb view that onPageScrolled slides along by translationX; with it on,
 * onPageSelected swaps each dot's drawable. setViewPager must come after the pager has an adapter:
 * it reads the page count, registers this view as the listener and builds the dots. An optional
 * PageItem class animates dots on selection, and currentPage survives save and restore.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.torteren.batman.app.StringDecoder
import com.torteren.scan.clean.batman.R
import kotlin.math.abs

/**
 * @describe 指示器
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    ViewPager.OnPageChangeListener {

    @JvmField
    var viewPager: ViewPager? = null
    private val context: Context
    private val dotContainer: RelativeLayout
    /**
     * One ImageView per page, rebuilt by rebuildDots; it stays empty when there is only one page.
     */
    private val dots: ArrayList<ImageView> = ArrayList()

    private val dotWidth: Int
    private val dotHeight: Int
    private val dotSpacing: Int
    /**
     * Read when dots are built and in the page callbacks; init forces it false, and changing it
     * later does not rebuild the dots.
     */
    var selectionMode = false
    private val selectedDrawable: GradientDrawable
    private val normalDrawable: GradientDrawable

    /**
     * Created by rebuildDots only when selectionMode is off; onPageScrolled moves it.
     */
    var thumbView: View? = null

    /**
     * Instantiated through its no-argument constructor for each animation; null turns dot
     * animation off.
     */
    var itemClass: Class<out PageItem>? = null

    var pageCount = 0

    var currentPage = 0

    /**
     * Still holds the previous page while bindItem runs, because onPageSelected updates it only
     * afterwards.
     */
    private var lastSelectedPage = 0

    init {
        this.context = context
        clipChildren = false
        clipToPadding = false
        dotContainer = RelativeLayout(context)
        dotContainer.clipChildren = false
        dotContainer.clipToPadding = false
        addView(dotContainer)
        setGravity(Gravity.CENTER)

        // Rounded to the nearest pixel: at density 3, 6dp gives 18px and 8dp gives 24px.
        dotWidth = dpToPx(6f)
        dotHeight = dpToPx(6f)
        dotSpacing = dpToPx(8f)

        // The 3dp corner radius is half the 6dp dot, so dots draw as circles; the 0dp stroke width
        // draws no visible outline.
        val strokePx: Int = dpToPx(3f)
        val strokeWidth: Int = dpToPx(0f)
        val strokeColor: Int = context.resources.getColor(android.R.color.white)
        selectionMode = false
        var selectedColor: Int = context.resources.getColor(android.R.color.white)
        var normalColor: Int = context.resources.getColor(R.color.uq)
        selectedDrawable = GradientDrawable().apply {
            cornerRadius = strokePx.toFloat()
            setStroke(strokeWidth, strokeColor)
            setColor(selectedColor)
        }
        normalDrawable = GradientDrawable().apply {
            cornerRadius = strokePx.toFloat()
            setStroke(strokeWidth, strokeColor)
            setColor(normalColor)
        }
    }

    /**
     * When position equals lastSelectedPage, only one forward animation runs on that dot;
     * otherwise the new dot animates forward and the previous dot runs the same animation
     * reversed. Reflection and start errors are caught and printed.
     */
    private fun bindItem(position: Int) {
        try {
            if (itemClass == null) return
            // Also covers the single-page case, where no dots exist.
            if (position >= dots.size) return
            if (position == this.lastSelectedPage) {
                val itemx = itemClass!!.newInstance()
                itemx.start(dots[position])
                return
            }

            val normalItem = itemClass!!.newInstance()
            normalItem.start(dots[position])
            val selectedItem = itemClass!!.newInstance()
            selectedItem.interpolator = ReverseInterpolator()
            selectedItem.start(dots[lastSelectedPage])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dpToPx(dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun rebuildDots() {
        // A zero or negative count returns early and leaves any earlier dots in place.
        if (pageCount <= 0) return

        dots.clear()
        dotContainer.removeAllViews()

        val dotsLayout = LinearLayout(context)
        dotContainer.addView(dotsLayout)
        // 根据模式处理点（实心/空心)
        if (pageCount != 1) {
            for (i in 0 until pageCount) {
                val dot = ImageView(context).apply {
                    setImageDrawable(if (selectionMode && currentPage == i) selectedDrawable else normalDrawable)
                }
                val lp = LinearLayout.LayoutParams(dotWidth, dotHeight).apply {
                    // Only dot 0 has no left margin, so dot i starts at i × (dotWidth +
                    // dotSpacing): 84px for page 2 with 18px dots and 24px spacing.
                    leftMargin = if (i == 0) 0 else dotSpacing
                }
                dotsLayout.addView(dot, lp)
                dots.add(dot)
            }
        }

        if (!selectionMode) {
            val thumbLp = RelativeLayout.LayoutParams(dotWidth, dotHeight).apply {
                // Places the thumb over the current page's dot when the row is built.
                leftMargin = currentPage * (dotWidth + dotSpacing)
            }
            thumbView = View(context).apply {
                background = selectedDrawable
            }
            dotContainer.addView(thumbView, thumbLp)
        }

        // lastSelectedPage starts at 0, so on a first build with currentPage 0 this plays a single
        // forward animation.
        bindItem(currentPage)
    }

    /**
     * Throws IllegalStateException when there is no pager or the pager has no adapter, so
     * setViewPager never reads the count from a null adapter.
     */
    private fun checkAdapter() {
        if (viewPager == null) {
            throw IllegalStateException(StringDecoder.decode("", ""))
        }
        if (viewPager!!.adapter == null) {
            throw IllegalStateException(StringDecoder.decode("", ""))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * Follows the finger continuously: page 1 at offset 0.5 with 18px dots and 24px spacing moves
     * the thumb 63px; currentPage tracks the page on the left while dragging.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!selectionMode) {
            currentPage = position
            val totalOffset = position + positionOffset
            val trans: Float = (dotWidth + dotSpacing) * totalOffset
            thumbView!!.translationX = trans
        }
    }

    /**
     * Repaints every dot so only the new page shows selectedDrawable, animates the change, then
     * records the page for the next reverse animation.
     */
    override fun onPageSelected(position: Int) {
        if (selectionMode) {
            currentPage = position
            dots.forEachIndexed { index, imageView ->
                imageView.setImageDrawable(if (index == position) selectedDrawable else normalDrawable)
            }
            bindItem(position)
            lastSelectedPage = position
        }
    }

    /**
     * A Bundle from onSaveInstanceState is unwrapped back into the parent's state; the keys must
     * match the ones used when saving. The restored page reaches the dots only when rebuildDots
     * runs again.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var states: Parcelable? = state
        if (states is Bundle) {
            currentPage = states.getInt(StringDecoder.decode("", ""))
            states = states.getParcelable(StringDecoder.decode("", ""))
        }
        super.onRestoreInstanceState(states)
    }

    /**
     * Wraps the parent's state and currentPage in one Bundle that onRestoreInstanceState unpacks.
     */
    final override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle().apply {
            putParcelable(StringDecoder.decode("", ""), super.onSaveInstanceState())
            putInt(StringDecoder.decode("", ""), currentPage)
        }
        return bundle
    }


    /**
     * pageCount is a snapshot of the adapter count, so later adapter changes need another call;
     * setOnPageChangeListener replaces any listener set earlier the same way.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        checkAdapter()
        pageCount = viewPager.adapter!!.count
        viewPager.setOnPageChangeListener(this)
        rebuildDots()
    }

    /**
     * Maps input t to |1 − t|, so 0.25 becomes 0.75 and the animation runs backwards.
     */
    class ReverseInterpolator : Interpolator {
        override fun getInterpolation(input: Float): Float {
            return abs(1.0f - input)
        }
    }

}
