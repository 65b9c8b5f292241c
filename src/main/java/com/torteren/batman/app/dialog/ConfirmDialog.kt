/*
 * Confirmation dialog whose title, content, button texts and buttonMode are set on the instance
 * before it is shown and read once in initDialog. isCancelable is turned off and key events go to
 * DialogKeyListener. Cancel, confirm and middle clicks are routed to ConfirmDialogClickListener
 * with indices 0, 1 and 2. buttonMode 8 swaps the confirm button and divider for a single middle
 * button.
 */
package com.torteren.batman.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.databinding.ConfirmDialogBinding
import com.torteren.batman.app.StringDecoder
import com.torteren.scan.clean.batman.R
import java.util.Locale

class ConfirmDialog : BaseDialog<ConfirmDialogBinding>() {
    var title: String? = null
    var content: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    @JvmField
    var confirmListener: View.OnClickListener? = null
    @JvmField
    var cancelListener: View.OnClickListener? = null;
    /**
     * Only 8 changes the layout; DEFAULT_VALUE 0 and any other value keep cancel and confirm.
     */
    var buttonMode: Int = DEFAULT_VALUE

    override fun initDialog(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 0))
        binding.btnCancel.text = cancelText
        binding.btnConfirm.text = confirmText
        binding.tvTitle.text = title
        binding.tvContent.text = content
        if (this.buttonMode == 8) {
            binding.btnConfirm.visibility = View.GONE
            binding.buttonDivider.visibility = View.GONE
            binding.btnMiddle.visibility = View.VISIBLE
        }
        // Trim leading and trailing whitespace from the language code
        val language: String = Locale.getDefault().language
        // The loop first advances startIndex past characters at or below a space, then sets
        // startFound and moves length back the same way; for " en " it ends with startIndex 1 and
        // length 2, giving "en".
        var length = language.length - 1
        var startIndex = 0
        var startFound = 0
        while (startIndex <= length) {
            val c: Char = if (startFound == 0) {
                language[startIndex]
            } else {
                language[length]
            }
            val isWhitespace = c <= ' '
            if (startFound == 0) {
                if (isWhitespace) {
                    startIndex++
                } else {
                    startFound = 1
                }
            } else {
                if (!isWhitespace) {
                    break
                }
                length--
            }
        }
        if (TextUtils.equals(
                language.subSequence(startIndex, length + 1).toString(),
                StringDecoder.decryptString("", "")
            )
        ) {
            // setTextSize with a float uses scaled pixels, so both buttons become 15 sp only when
            // the trimmed language equals the decoded string.
            binding.btnCancel.setTextSize(15f)
            binding.btnConfirm.setTextSize(15f)
        }
        binding.btnCancel.setOnClickListener(ConfirmDialogClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(ConfirmDialogClickListener(this, 1))
        binding.btnMiddle.setOnClickListener(ConfirmDialogClickListener(this, 2))
    }

    override fun getLayoutId(): Int {
        return R.layout.bx;
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        val DEFAULT_VALUE: Int = 0;
    }
}
