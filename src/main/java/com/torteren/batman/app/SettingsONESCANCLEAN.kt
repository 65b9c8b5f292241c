/*
 * Shows a settings screen of switch rows and launches it through start, which puts a URL extra on
 * the intent and adds FLAG_ACTIVITY_NEW_TASK for non-Activity callers. In onCreate the push switch
 * p is filled only after super.onCreate. It is forced off when notifications are disabled, or set
 * from PushConfig.syncPushState otherwise. Each row then gets an ActionClickListener with its own
 * index from 0 to 5. A result for request 1005 recomputes the push state, shows it on p and saves
 * it to ConfigStore. onCreate, setupContent and onActivityResult each post a main-looper message
 * through postMainMessage first.
 */
package com.torteren.batman.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.media3.common.v0_2
import app.activity.DataBindingActivity
import app.analytics.StatisticsReporter
import config.ConfigStore
import app.databinding.SettingsBinding
import app.permission.PermissionHelper
import com.applovin.mediation.adapters.a_2
import com.torteren.scan.clean.batman.R

class SettingsONESCANCLEAN : DataBindingActivity<SettingsBinding>() {
    override fun isEnabled(): Boolean = false

    /**
     * Takes a pooled Message, sets obj to the package string and what to a_2.d(100000), and sends
     * it to a new Handler on the main looper.
     */
    fun postMainMessage() {
        val message = Message.obtain()
        message.obj = "com.torteren.batman.app"
        message.what = a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        postMainMessage()
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1005 refreshes the push switch; any other result just passes to super.
        if (requestCode == 1005) {
            // The && short-circuits, so syncPushState runs only when notifications are enabled;
            // otherwise isOpen is false.
            val isOpen =
                PermissionHelper.isNotificationsEnabled() && com.torteren.batman.app.push.PushConfig.syncPushState()
            binding!!.p.updateSelection(isOpen, true)
            // Saves the same value shown on the switch under PushConfig.prefsName.
            ConfigStore.putBoolean(
                StringDecoder.decryptString("", ""),
                com.torteren.batman.app.push.PushConfig.prefsName,
                isOpen
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ax
    }

    override fun getTitleResId(): Int {
        return R.string.ps
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        postMainMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        postMainMessage()
        super.onCreate(savedInstanceState)
        // 开启了通知权限时, 才同步推送开关状态
        if (!PermissionHelper.isNotificationsEnabled()) {
            // With notifications off, syncPushState is never called and the switch is shown off.
            binding!!.p.setSwitcherSelectedStatus(false)
        } else {
            val isOpen = com.torteren.batman.app.push.PushConfig.syncPushState()
            binding!!.p.updateSelection(isOpen, true)
        }
        // The index tells ActionClickListener which row was tapped. Here p uses the switcher
        // listener, while rows r, q, t, u and s use the root listener.
        binding!!.p.setSwitcherClickListener(ActionClickListener(this, 0))
        // Checked once at creation, so w is hidden whenever p starts out GONE.
        if (binding!!.p.visibility == View.GONE) {
            binding!!.w.visibility = View.GONE
        }

        binding!!.r.setSwitcherRootClickListener(ActionClickListener(this, 1))
        binding!!.q.setSwitcherRootClickListener(ActionClickListener(this, 2))
        binding!!.t.setSwitcherRootClickListener(ActionClickListener(this, 3))
        binding!!.u.setSwitcherRootClickListener(ActionClickListener(this, 4))
        // s is shown only when BoolConstants.TRUE_FLAG is true; its listener is attached either
        // way.
        binding!!.s.visibility = if (!BoolConstants.TRUE_FLAG) View.GONE else View.VISIBLE
        binding!!.s.setSwitcherRootClickListener(ActionClickListener(this, 5))

        v0_2.B(
            "",
            "",
            StatisticsReporter.getInstance(),
            StringDecoder.decryptString("", "")
        )
    }

    companion object {
        fun start(context: Context, url: String?) {
            val intent = Intent(context, SettingsONESCANCLEAN::class.java)
            intent.putExtra(StringDecoder.decryptString("", ""), url)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
