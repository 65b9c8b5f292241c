package com.torteren.batman.app.cleanup.ui.photo

import android.view.View

internal class PhotoTask(private val owner: PhotoCompressActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                owner.binding!!.loadingLayout.visibility = View.INVISIBLE
                owner.adapter!!.notifyDataSetChanged()
            }
            1 -> owner.showResult()
            2 -> owner.showResult()
            else -> owner.finish()
        }
    }
}
