/*
 * Generic dialog driven by a DialogParams object, usually filled through the nested Builder and
 * passed in by build. initDialog copies each text into its view, hides any view or button whose
 * text is empty, attaches only the listeners that are set and applies the cancelable flag. An
 * instance made through the no-argument constructor, as the fragment framework does when it
 * recreates fragments, has no params and dismisses itself at once.
 */
package com.torteren.batman.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.CommonDialogBinding
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

/**
 * 通用弹框
 */
class CommonDialog : BaseDialog<CommonDialogBinding> {
    var params: DialogParams? = null;

    constructor() : super();
    constructor(params: DialogParams?) : super() {
        this.params = params;
    }

    override fun getLayoutId(): Int {
        return R.layout.bw;
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        val dialogParams = params
        if (dialogParams == null) {
            dismissAllowingStateLoss()
            return
        }
        val binding = binding
        binding.tvTitle?.let { it.text = dialogParams.title }
        // tvMessage is hidden when message is null or empty, and it takes its text color from
        // titleColor, which setHighlightColor sets.
        binding.tvMessage?.let { it.visibility = if (TextUtils.isEmpty(dialogParams.message)) View.GONE else View.VISIBLE }
        binding.tvMessage?.let { it.text = dialogParams.message }
        binding.tvMessage?.let { it.setTextColor(dialogParams.titleColor) }
        binding.layoutPositive?.let { it.visibility = if (TextUtils.isEmpty(dialogParams.positiveText)) View.GONE else View.VISIBLE }
        binding.tvPositive?.let { it.text = dialogParams.positiveText }
        binding.layoutNegative?.let { it.visibility = if (TextUtils.isEmpty(dialogParams.negativeText)) View.GONE else View.VISIBLE }
        binding.tvNegative?.let { it.text = dialogParams.negativeText }
        binding.btnSecondary?.let { it.text = dialogParams.hint }
        binding.btnSecondary?.let { it.visibility = if (TextUtils.isEmpty(dialogParams.hint)) View.GONE else View.VISIBLE }
        binding.btnPrimary?.let { it.text = dialogParams.neutralText }
        // The primary button and its divider are shown together only when neutralText, set by
        // setPrimaryButton, is non-empty; the secondary button likewise depends on hint.
        val showStateLayout = !TextUtils.isEmpty(dialogParams.neutralText)
        binding.btnPrimary?.let { it.visibility = if (showStateLayout) View.VISIBLE else View.GONE }
        binding.primaryDivider?.let { it.visibility = if (showStateLayout) View.VISIBLE else View.GONE }
        // btnNeutral appears only when a neutralListener exists; Builder has no setter for it, nor
        // for negativeText or cancelable, so callers set those on params directly.
        binding.btnNeutral?.let { it.visibility = if (dialogParams.neutralListener == null) View.GONE else View.VISIBLE }

        // A null listener leaves its button without a click handler from this code.
        dialogParams.positiveListener?.let { binding.btnPrimary.setOnClickListener(it) }
        dialogParams.negativeListener?.let { binding.btnSecondary.setOnClickListener(it) }
        dialogParams.neutralListener?.let { binding.btnNeutral.setOnClickListener(it) }
        dialogParams.keyListener?.let { dialog!!.setOnKeyListener(it) }
        // The cancelable value in params decides whether a back press or an outside touch can
        // close the dialog.
        isCancelable = dialogParams.cancelable;
    }

    class Builder {
        val params = DialogParams()

        fun setPrimaryButton(text: String?, listener: View.OnClickListener?) {
            params.neutralText = text;
            params.positiveListener = listener;
        }

        fun setSecondaryButton(text: String?, listener: View.OnClickListener?) {
            params.hint = text;
            params.negativeListener = listener;
        }

        fun setTitle(text: String?) {
            params.title = text
        }

        fun setMessage(text: String?) {
            params.message = text
        }

        fun setPositiveText(text: String?) {
            params.positiveText = text
        }

        fun setKeyListener(listener: DialogInterface.OnKeyListener?) {
            params.keyListener = listener
        }

        // Other names callers use for the calls above
        fun title(text: String?) = setTitle(text)
        fun message(text: String?) = setMessage(text)
        fun primaryButton(text: String?, listener: View.OnClickListener?) = setPrimaryButton(text, listener)
        fun secondaryButton(text: String?, listener: View.OnClickListener?) = setSecondaryButton(text, listener)
        fun primary(text: String?, listener: View.OnClickListener?) = setPrimaryButton(text, listener)
        fun secondary(text: String?, listener: View.OnClickListener?) = setSecondaryButton(text, listener)
        /**
         * These aliases cross over: setNegativeButton fills the primary slot, while
         * setPositiveButton and setConfirmButton fill the secondary slot.
         */
        fun setNegativeButton(text: String?, listener: View.OnClickListener?) = setPrimaryButton(text, listener)
        fun setPositiveButton(text: String?, listener: View.OnClickListener?) = setSecondaryButton(text, listener)
        fun setConfirmButton(text: String?, listener: View.OnClickListener?) = setSecondaryButton(text, listener)


        fun setHighlightColor() {
            // Resolves the color at call time from the app-wide context; the stored value colors
            // the message text, not the title.
            params.titleColor =
                ContextCompat.getColor(
                    ContextHolder.context,
                    R.color.de
                )
        }

        /**
         * The Builder's single params object is passed by reference, so two builds share it, and
         * later setter calls change both dialogs until each one runs initDialog.
         */
        fun build(): CommonDialog {
            return CommonDialog(params)
        }
    }
}
