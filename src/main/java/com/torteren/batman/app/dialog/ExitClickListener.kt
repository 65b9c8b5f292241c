/*
 * Click handler for ExitDialog: code 0 submits the content with a callback coded 1 (click tracked,
 * dialog dismissed), and other codes dismiss the content with a callback coded 0 (view tracked
 * only).
 */
package com.torteren.batman.app.dialog

import android.view.View

class ExitClickListener(
		private val dialog: ExitDialog,
		private val tabView: Int
)
	: View.OnClickListener
{
	override fun onClick(v: View)
	{
		when(tabView)
		{
			0 ->
			{
				dialog.content.submit(
						ExitActionCallback(dialog, 1)
				)
			}
			else ->
			{
				dialog.content.dismiss(
						ExitActionCallback(dialog, 0)
				)
			}
		}
	}
}
