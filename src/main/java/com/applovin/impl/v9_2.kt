package com.applovin.impl

import android.view.View
import app.clean.ui.PhotoCompressAdapter
import app.databinding.CompressGroupBinding
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import com.torteren.scan.clean.batman.R

/** The app's merged click listener: the case number [a] picks the action on the captured values. */
class v9_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) : View.OnClickListener {
  public override fun onClick(view: View) {
    when (a) {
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
