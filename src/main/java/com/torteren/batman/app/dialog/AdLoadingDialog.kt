/*
 * Shows a non-cancelable loading dialog in a fixed 160 by 142 dp window, centered over a dimmed
 * background. It reuses BaseDialog's inflation and replaces its window size.
 */
package com.torteren.batman.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.databinding.AdLoadingBinding
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.scan.clean.batman.R

/*
自定义loading 弹框
 */
class AdLoadingDialog : BaseDialog<AdLoadingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.bv;
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot close it, so it goes away only through dismiss.
        setCancelable(false);
    }

    /**
     * super runs first and applies BaseDialog's screen-width sizing, then the fixed size here
     * overrides it; reversing the order would let the base width win.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog!!
        val window: Window = dialog.getWindow()!!
        val layoutParams: WindowManager.LayoutParams = window.getAttributes()
        layoutParams.dimAmount = 0.8f
        layoutParams.width = DensityUtils.dpToPx(context, 160f)
        layoutParams.height = DensityUtils.dpToPx(context, 142f)
        layoutParams.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setAttributes(layoutParams)
    }
}
