/*
 * Rating dialog that installs the caller's key listener and keeps outside touches from closing it.
 * It also gives the RatingBar a listener that switches the title text between two strings as the
 * rating changes.
 */
package com.torteren.batman.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.media3.common.v0_2
import com.torteren.batman.app.StringDecoder
import app.analytics.StatisticsReporter
import app.databinding.BaseDialogBinding
import com.torteren.scan.clean.batman.R

class FiveStarDialog : BaseDialog<BaseDialogBinding>()
{
	companion object
	{
		const val DEFAULT_ID = 0
	}
	var keyListener: DialogInterface.OnKeyListener? = null
	var ratingListener: OnRatedListener? = null
	override fun initDialog(savedInstanceState: Bundle?)
	{
		dialog!!.setCanceledOnTouchOutside(false)
		// keyListener is read once here, so callers must set it before the dialog initializes.
		dialog!!.setOnKeyListener(keyListener)
		val l: RatingBar.RatingListener = object : RatingBar.RatingListener
		{
			override fun onRatingChanged(rating: Int)
			{
				// A rating below 5 shows one title, and 5 or more shows the other.
				if (rating < 5)
				{
					binding.titleView.setText(R.string.ly)
				}
				else
				{
					binding.titleView.setText(R.string.lz)
				}
			}
			
			override fun onRatingTouched()
			{}
		}
		binding.dialogView.listener = l
		binding.titleView.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 5))
		v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
	}
	
	interface OnRatedListener
	{
		fun onRated()
	}
	
	override fun getLayoutId(): Int = R.layout.c0
}
