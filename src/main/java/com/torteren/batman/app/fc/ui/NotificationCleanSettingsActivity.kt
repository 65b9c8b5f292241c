/*
 * Shows a settings screen with a master switch and a checkable list of apps. setupContent reads a
 * string extra into packageName, reports an event, and sets the switch's starting state from
 * InstallSourceUtils.isSystemInstall. Switch and list clicks go to TagToggleListener instances
 * created with codes 0 and 1. A runnable is run on the background executor with this activity, and
 * app lists reach the screen through showApps, the AppListHost callback, which replaces the
 * adapter's items.
 */
package com.torteren.batman.app.fc.ui

import app.clean.ui.AppListHost
import app.clean.ui.ClickableCheckAdapter
import app.analytics.StatisticsReporter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.DataBindingActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.TagToggleListener
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import config.InstallSourceUtils
import databinding.SwitchRecyclerBinding

class NotificationCleanSettingsActivity : DataBindingActivity<SwitchRecyclerBinding>(), AppListHost {
   /**
    * Filled from the intent extra in setupContent; becomes "" when the extra is absent, so it is
    * never null.
    */
   private var packageName: String = ""

   private var adapter: ClickableCheckAdapter? = null

   // The names TagToggleListener reports the screen under
   val pageName: String get() = targetPackage
   val source: String get() = packageName

   override fun getLayoutId(): Int {
      return R.layout.ak
   }

   override fun getTitleResId(): Int {
      return R.string.pe
   }

   override fun setupContent(savedInstanceState: Bundle?) {
      val currentTimeMillis: Long = System.currentTimeMillis()
      val elapsedRealtime: Long = SystemClock.elapsedRealtime()
      // Approximate boot moment in epoch millis, e.g. 1,000,000 - 400,000 = 600,000; logged with
      // the value itself as the tag.
      val offset: Long = currentTimeMillis - elapsedRealtime
      Log.d(
         offset.toString(),
         StringBuilder().append(currentTimeMillis).append(' ').append(elapsedRealtime).append(' ')
            .append(offset)
            .toString()
      )
      val extra: String? = this.getIntent().getStringExtra(StringDecoder.decryptString("", ""))
      this.packageName = extra ?: ""
      StatisticsReporter.getInstance()
         .trackEventWithValues(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            *arrayOf(this.targetPackage, this.packageName)
         )
      this.adapter = ClickableCheckAdapter(this.getApplicationContext(), ArrayList())
      this.binding!!.q.setLayoutManager(LinearLayoutManager(this.getApplicationContext()))
      this.binding!!.q.setAdapter(this.adapter)
      // The switch's initial selection follows whether the install is a system install.
      this.binding!!.r.updateSelection(InstallSourceUtils.isSystemInstall(), false)
      // Code 0 marks switch clicks and code 1 marks list-item clicks, so the listener can tell the
      // two sources apart.
      this.binding!!.r.setSwitcherClickListener(TagToggleListener(this, 0))
      this.adapter!!.clickListener = TagToggleListener(this, 1)
      ThreadUtils.execute(com.facebook.login.f_2(this, 7))
      // 8 is View.GONE and 0 is View.VISIBLE, so view p is hidden only for system installs.
      this.binding!!.p.setVisibility(if (InstallSourceUtils.isSystemInstall()) 8 else 0)
   }

   /**
    * If the adapter has not been created yet, the safe call drops the list rather than failing.
    */
   override fun showApps(apps: List<AppLockAppInfo>) {
      this.adapter?.replaceItems(apps)
   }

   companion object {
      @JvmStatic
      fun launch(context: Context, targetPackage: String?, extraValue: String) {
         // The intent is built the same way as NotificationCleanActivity.createIntent, with
         // extraValue added as a second extra.
         val intent = Intent(context, NotificationCleanSettingsActivity::class.java)
         if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
         }
         intent.putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(targetPackage))
         intent.putExtra(StringDecoder.decryptString("", ""), extraValue)
         context.startActivity(intent)
      }
   }
}
