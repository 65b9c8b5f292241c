/*
 * Callback for ExitDialog actions: code 0 only tracks a view of the content's scene, while any
 * other code tracks a click and then dismisses the dialog.
 */
package com.torteren.batman.app.dialog

import app.config.EventTracker
import callback.Callback

class ExitActionCallback(
		private val dialog: ExitDialog,
		private val tabView: Int
)
	: Callback<Unit>
{
	override fun invoke()
	{
		when(tabView)
		{
			0 ->
			{
				EventTracker.trackView(dialog.content.getSceneId(), false)
			}
			else ->
			{
				EventTracker.trackClick(dialog.content.getSceneId(), false)
				dialog.dismissAllowingStateLoss()
			}
		}
	}
}
