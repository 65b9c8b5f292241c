package com.applovin.impl

import android.view.View
import app.clean.flow.VideoCleanPresenter
import app.config.EventTracker
import app.feature.PromoCard
import com.torteren.batman.app.clean.ui.PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
import com.torteren.batman.app.fc.helper.FileOpener
import com.torteren.batman.app.main.adapter.VideoItem
import com.torteren.batman.app.rcmd.RecommendONESCANCLEAN
import com.torteren.batman.app.tool.StatsReporter
import app.clean.ui.PhotoCompressAdapter
import app.databinding.CompressGroupBinding
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import com.torteren.scan.clean.batman.R

/** The app's merged click listener: the case number [a] picks the action on the captured values. */
class v9_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) : View.OnClickListener {
  public override fun onClick(view: View) {
    when (a) {
      6 -> {
        // recommendation page: open the card's feature, then close the page
        val card = b as PromoCard
        val activity = c as RecommendONESCANCLEAN
        val key = d as String
        card.submit {
          EventTracker.trackClick(key, true)
          activity.finish()
        }
      }
      4 -> {
        // video clean: play the tapped video, then close its dialog
        val presenter = b as VideoCleanPresenter
        val clicked = c as BooleanArray
        val video = d as VideoItem
        clicked[0] = true
        StatsReporter.reportInfoEighth(presenter.activity)
        val activity = presenter.activity as PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
        activity.openedExternally = true
        FileOpener.openFile(activity, video.videoInfo.playPath, activity.getFunctionType(), activity.entrySource, activity.entryTag)
        presenter.pendingDialog!!.dismissAllowingStateLoss()
        presenter.pendingDialog = null
      }
      1 -> {
        // photo compress: select or clear a whole album, then relabel its action
        val adapter = b as PhotoCompressAdapter
        val group = c as PhotoCompressImageGroupInfo
        val binding = d as CompressGroupBinding
        adapter.listener?.onSelectedChanged(group)
        binding.actionView.setText(if (PhotoCompressAdapter.isGroupAllSelected(group)) R.string.jr else R.string.kc)
      }
      else -> {}
    }
  }
}
