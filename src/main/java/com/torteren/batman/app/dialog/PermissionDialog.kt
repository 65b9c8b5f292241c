/*
 * Non-cancelable dialog that copies its title, message and confirm texts and its optional click
 * listeners into the binding at initialization. All of them must therefore be set before the
 * dialog shows. Back is handled by DialogKeyListener type 2.
 */
package com.torteren.batman.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.databinding.PermissionDialogBinding
import com.torteren.scan.clean.batman.R

class PermissionDialog : BaseDialog<PermissionDialogBinding>()
{
	companion object
	{
		const val DEFAULT_ID = 0
	}
	var titleText: String?  = null
	var messageText: String? = null
	var confirmText: String? = null
	/**
	 * Not put into the layout here; DialogKeyListener sends it as the event value when Back
	 * dismisses the dialog.
	 */
	var cancelText: String?  = null
	var titleClickListener: View.OnClickListener? = null
	var cancelClickListener: View.OnClickListener? = null
	override fun initDialog(savedInstanceState: Bundle?)
	{
		setCancelable(false)
		dialog!!.setOnKeyListener(DialogKeyListener(this, 2))
		binding.s.setText(titleText)
		binding.q.setText(messageText)
		binding.p.setText(confirmText)
		if (titleClickListener != null)
		{
			binding.s.setOnClickListener(titleClickListener)
		}
		if (cancelClickListener != null)
		{
			binding.r.setOnClickListener(cancelClickListener)
		}
	}
	
	override fun getLayoutId(): Int = R.layout.c1
	
	override fun onDismiss(dialog: DialogInterface)
	{
		super.onDismiss(dialog)
	}
}
