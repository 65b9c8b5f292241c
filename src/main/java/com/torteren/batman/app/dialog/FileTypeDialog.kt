/*
 * Shows a non-cancelable dialog that lists four string resources in a vertical list through a
 * TextListAdapter. The Back key goes to DialogKeyListener type 1, which dismisses the dialog.
 */
package com.torteren.batman.app.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FileTypeDialogBinding
import com.torteren.scan.clean.batman.R

class FileTypeDialog : BaseDialog<FileTypeDialogBinding>()
{
	companion object
	{
		const val DEFAULT_ID = 0
	}
	private val types: ArrayList<String> = ArrayList()
	private var adapter: TextListAdapter? = null
	var listener: TextListAdapter.ItemClickListener? = null
	override fun initDialog(savedInstanceState: Bundle?)
	{
		setCancelable(false)
		dialog!!.setOnKeyListener(DialogKeyListener(this, 1))
		types.add(getString(R.string.lt))
		types.add(getString(R.string.ls))
		types.add(getString(R.string.lw))
		types.add(getString(R.string.lv))
		adapter = TextListAdapter(context, types)
		// The listener is read only here, so it must be assigned before the dialog initializes;
		// assignments made later do not reach the adapter.
		adapter!!.setItemClickListener(listener)
		binding.p.setLayoutManager(LinearLayoutManager(context))
		binding.p.adapter = adapter
	}
	
	override fun getLayoutId(): Int = R.layout.dn
}
