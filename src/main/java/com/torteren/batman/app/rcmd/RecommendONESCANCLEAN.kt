/*
 * Shows a single recommendation prompt whose content is chosen by a string key read from the
 * launching intent. The key goes to HandlerLoader.createHandler, and the item it returns supplies
 * every text and icon resource shown. The same key is passed to both click listeners and to
 * EventTracker when Back is pressed. A missing or empty key, or a key with no matching item,
 * closes the screen before anything is bound.
 */
package com.torteren.batman.app.rcmd

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.activity.ActionClickListener
import app.activity.DataBindingActivity
import app.config.EventTracker
import app.config.HandlerLoader
import app.databinding.ButtonBaseBinding
import com.applovin.impl.v9_2
import com.torteren.batman.app.StringResolver

class RecommendONESCANCLEAN : DataBindingActivity<ButtonBaseBinding>() {
    companion object {
    }

    override fun getLayoutId(): Int = com.torteren.scan.clean.batman.R.layout.ap

    override fun getTitleResId(): Int {
        return 0
    }

    /**
     * Builds a Message with an empty obj and a what value from a_2.d(100000), then posts it to a
     * new Handler on the main looper. It runs both when content is set up and on Back.
     */
    fun sendTrackingMessage() {
        val msg = Message.obtain()
        msg.obj = ""
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)

        val handler = Handler(Looper.getMainLooper())
        handler.sendMessage(msg)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        sendTrackingMessage()

        // The key is read again in onBackPressed using the same resolved extra name. A null or
        // zero-length key ends the screen here, so the code below can assume a non-empty key.
        val str = intent.getStringExtra(StringResolver.resolve("", ""))
        if (str == null || str.length == 0) {
            finish()
            return
        }


        val loader = HandlerLoader(this);

        // A key that HandlerLoader cannot map gives null. That case also finishes the screen, so
        // the views are never filled with partial content.
        val itemAppx = loader.createHandler(str)
        if (itemAppx == null) {
            finish()
            return
        }

        // Every label is looked up with getString from a resource id the item returns, so the item
        // decides all the wording and the icon.
        binding!!.hintText.apply {
            text = getString(itemAppx.getHintRes())
        }

        binding!!.cancelText.apply {
            text = getString(itemAppx.getCancelTextRes())
        }

        binding!!.iconImage.apply {
            setImageResource(itemAppx.getIconRes())
        }

        binding!!.actionButton.apply {
            text = getString(itemAppx.getButtonTextRes())
        }

        binding!!.closeView.setOnClickListener(
            ActionClickListener(
                16,
                this,
                str
            )
        )

        binding!!.actionButton.setOnClickListener(
            v9_2(
                6,
                itemAppx,
                this,
                str
            )
        )

    }

    /**
     * The tracking message goes out before super.onBackPressed(). The trackView call afterwards
     * reads the key again and runs only when the extra is present.
     */
    override fun onBackPressed() {
        sendTrackingMessage()
        super.onBackPressed()

        val str = intent.getStringExtra(StringResolver.resolve("", ""))
        if (str != null) {
            EventTracker.trackView(str, true)
        }
    }

}
