/*
 * Routes the Back key for several dialogs through one listener. The type code picks the class the
 * host object is cast to, and Back dismisses that dialog; any other key returns false so normal
 * handling goes on.
 */
package com.torteren.batman.app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.torteren.batman.app.StringDecoder
import app.analytics.StatisticsReporter
import com.torteren.batman.app.fc.ui.result.ScanResultActivity

class DialogKeyListener(
		private val dialog: Any, private val type: Int)
	: DialogInterface.OnKeyListener
{
	override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean
	{
		// Codes 0, 1 and 2 cast to ConfirmDialog, FileTypeDialog and PermissionDialog, and any
		// other code expects a ScanResultActivity; a host of the wrong class throws
		// ClassCastException.
		return when(type)
		{
			0 ->
			{
				val dialog = this.dialog as ConfirmDialog
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					dialog.dismissAllowingStateLoss()
					true
				}
				else
				{
					false
				}
			}
			1 ->
			{
				val dialog = this.dialog as FileTypeDialog
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					dialog.dismissAllowingStateLoss()
					true
				}
				else
				{
					false
				}
			}
			2 ->
			{
				val dialog = this.dialog as PermissionDialog
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					// Reports the dialog's cancelText as the event value before dismissing it.
					StatisticsReporter.getInstance().trackEventWithValue(
							StringDecoder.decryptString("", ""),
							StringDecoder.decryptString("", ""),
							dialog.cancelText
					)
					dialog.dismissAllowingStateLoss()
					true
				}
				else
				{
					false
				}
			}
			else ->
			{
				val page = this.dialog as ScanResultActivity
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					page.fiveStarDialog!!.dismissAllowingStateLoss()
					true
				}
				else
				{
					false
				}
			}
		}
	}
}
