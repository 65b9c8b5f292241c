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
				dialog.mPC.submit(
						ExitActionCallback(dialog, 1)
				)
			}
			else ->
			{
				dialog.mPC.dismiss(
						ExitActionCallback(dialog, 0)
				)
			}
		}
	}
}
