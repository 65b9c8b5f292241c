/*
 * Compound layout that inflates its own content and shows either a primary cleaning view or a
 * secondary scanning view with a progress bar. XML attributes pick the icon, the text, whether the
 * text shows and an optional icon size. start switches to the scanning view and spins the icon;
 * finish stops the spin and switches back.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.torteren.batman.app.R2
import com.torteren.scan.clean.batman.R
import app.databinding.CleanStatusBinding

class CleanStatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    var mBinding: CleanStatusBinding

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hf, this, true, null)

        // Indices refer to positions in the CleanStatusLayout styleable array: 0 icon, 1 icon
        // size, 2 text, 3 text visibility.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CleanStatusLayout)
        val src = ta.getResourceId(0, R.drawable.hx)
        val txt = ta.getResourceId(2, R.string.os)
        val txtEnabled = ta.getBoolean(3, true)
        val potSize = ta.getDimensionPixelSize(1, -1)
        ta.recycle()

        mBinding.cleaningIcon.setImageResource(src)
        mBinding.cleaningText.setText(txt)
        mBinding.cleaningText.visibility = if (txtEnabled) VISIBLE else GONE

        // The size defaults to -1, so without the attribute the icon keeps its layout size;
        // cloning after inflation copies the constraints of the children just added.
        if (potSize > 0) {
            val cs = ConstraintSet()
            cs.clone(this)
            cs.constrainHeight(mBinding.cleaningIcon.id, potSize)
            cs.constrainWidth(mBinding.cleaningIcon.id, potSize)
            cs.applyTo(this)
        }
    }

    fun showPrimaryView() {
        mBinding.cleaningLayout.visibility = VISIBLE
        mBinding.scaningLayout.visibility = GONE
    }

    fun showSecondaryView() {
        // INVISIBLE rather than GONE keeps the cleaning layout's space, so the scanning view does
        // not shift other views.
        mBinding.cleaningLayout.visibility = INVISIBLE
        mBinding.scaningLayout.visibility = VISIBLE
    }

    /**
     * Makes the text visible even when the text attribute turned it off.
     */
    fun setScanText(text: String) {
        mBinding.cleaningText.text = text
        mBinding.cleaningText.visibility = VISIBLE
    }

    /** Shows the scanning look: the progress bar with the icon turning. */
    fun start() {
        showSecondaryView()
        mBinding.cleaningIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.m))
    }

    // Other name screens use for start()
    fun play() = start()

    fun setProgress(progress: Long) {
        // Clamps the Long to the Int range the progress bar takes: 5,000,000,000 becomes
        // Int.MAX_VALUE and -3 becomes 0.
        mBinding.scaningLayout.progress = progress.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }

    /** Stops the scanning look. */
    fun finish() {
        mBinding.cleaningIcon.clearAnimation()
        showPrimaryView()
    }
}
