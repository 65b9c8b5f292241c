/*
 * Presents pending notification items held by the FileScanner singleton and reports analytics with
 * targetPackage and extraValue. proceed and onResume both check whether the scanner's file list is
 * empty: if it is, proceed saves a zero result and closes the screen, while onResume only saves
 * the zero result. A back press either opens the main screen when nothing is pending or shows a
 * confirmation dialog whose two buttons use DialogActionListener with codes 0 and 1. The menu item
 * b9 opens NotificationCleanSettingsActivity with the same two values, and finish dismisses any
 * visible dialog.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import app.analytics.StatisticsReporter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.media3.common.v0_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.DialogActionListener
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import app.databinding.BaseListScreenBinding
import viewmodel.BaseViewModel
import app.clean.flow.BasePresenter
import app.clean.flow.ScanPresenter
import app.permission.FileScanner

class NotificationCleanActivity : BaseFunctionActivity<BaseListScreenBinding, BaseViewModel>() {
   override fun getFunctionType(): String {
      return StringDecoder.decryptString("", "")
   }

   /**
    * No view model is created, so the base class receives null.
    */
   override fun createModel(): BaseViewModel? {
      return null
   }

   override fun createController(): BasePresenter<*> {
      return ScanPresenter(this)
   }

   /**
    * Runs the base flow first, then tracking, then records use of the feature, and finally closes
    * the screen if nothing is left.
    */
   override fun proceed() {
      super.proceed()
      if (TextUtils.equals(this.targetPackage, StringDecoder.decryptString("", ""))) {
         v0_2.B(
            "",
            "",
            StatisticsReporter.getInstance(),
            StringDecoder.decryptString("", "")
         )
      }

      StatisticsReporter.getInstance()
         .trackEventWithValues(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            *arrayOf(this.targetPackage, this.extraValue)
         )
      // Persists under this key that the notification clean feature has been used.
      ConfigStore.putBoolean("key_user_is_used_notification_clean", null, true)
      // Nothing left to clean: report an empty result and close the screen
      if (FileScanner.getInstance().getFiles().size <= 0) {
         // The list is empty on this path, so the saved result is always 0.
         this.saveResult(FileScanner.getInstance().getFiles().size.toLong())
         this.finish()
      }
   }

   override fun finish() {
      super.finish()
      // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity's
      // state has been saved.
      if (this.confirmDialog != null && this.confirmDialog!!.isVisible()) {
         this.confirmDialog!!.dismissAllowingStateLoss()
      }
   }

   override fun onBackPressed() {
      this.buildIntent()
      if (FileScanner.getInstance().getFiles().isEmpty()) {
         // With nothing pending, the main screen is started before the default back handling
         // closes this one.
         this.startActivity(
            MainActivity.createIntent(this, StringDecoder.decryptString("", ""))
         )
         super.onBackPressed()
      } else {
         // Items are still pending, so ask before leaving
         if (DoubleClickGuard.getInstance().isNotDoubleClick() && !this.isDestroyed()) {
            if (!this.isFinishing()) {
               val builder: CommonDialog.Builder = CommonDialog.Builder()
               val params = builder.params
               params.title = this.getString(R.string.pd)
               params.message = this.getString(R.string.lk)
               this.confirmDialog = builder.build()
               // Secondary button uses listener code 0 and primary uses code 1; the listener
               // receives this activity.
               builder.setSecondaryButton(this.getString(R.string.jz), DialogActionListener(this, 0))
               builder.setPrimaryButton(this.getString(R.string.jy), DialogActionListener(this, 1))
               // Reporting happens just before the dialog is shown.
               StatsReporter.reportInfoThird(this)
               this.confirmDialog!!
                  .show(this.getSupportFragmentManager(), StringDecoder.decryptString("", ""))
            }
         }
      }
   }

   public override fun onResume() {
      this.buildIntent()
      super.onResume()
      // An empty list saves 0; otherwise the clean button and list are shown and the empty view is
      // hidden.
      if (FileScanner.getInstance().getFiles().isEmpty()) {
         this.saveResult(0L)
      } else {
         this.binding!!.btnClean.setVisibility(View.VISIBLE)
         this.binding!!.emptyView.setVisibility(View.GONE)
         this.binding!!.recyclerView.setVisibility(View.VISIBLE)
      }
   }

   override fun setupContent(savedInstanceState: Bundle?) {
      this.buildIntent()
      if (TextUtils.equals(this.targetPackage, StringDecoder.decryptString("", ""))) {
         v0_2.B(
            "",
            "",
            StatisticsReporter.getInstance(),
            StringDecoder.decryptString("", "")
         )
      }

      super.setupContent(savedInstanceState)
   }

   /**
    * Builds a new Intent on each call with a fixed action and the extras "context" and "index"
    * (72000).
    */
   fun buildIntent(): Intent {
      val intent: Intent = Intent("com.torteren.batman.app.intent")
      intent.putExtra("context", "com.torteren.batman.app")
      intent.putExtra("index", 72000)
      return intent
   }

   /**
    * Returns false exactly once after pending is set, clearing the flag and logging; for example,
    * pending true gives false, and the next call gives true.
    */
   override fun isEnabled(): Boolean {
      val wasPending: Boolean = this.pending
      if (wasPending) {
         AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
         this.pending = false
      }

      return !wasPending
   }

   override fun getLayoutId(): Int {
      return R.layout.ai
   }

   override fun onPrepareOptionsMenu(menu: Menu): Boolean {
      // cleanMenuItem stays null when the menu has no b9 item, so the icon is set only if it
      // exists.
      this.cleanMenuItem = menu.findItem(R.id.b9)
      if (this.cleanMenuItem != null) {
         this.cleanMenuItem!!.setIcon(R.mipmap.bi)
      }

      return super.onPrepareOptionsMenu(menu)
   }

   override fun getMenuResId(): Int {
      return R.menu.e
   }

   override fun getTitleResId(): Int {
      return R.string.pd
   }

   override fun onMenuItemClicked(itemId: Int) {
      // Only b9 is handled; it reports an event and opens the settings screen with the same target
      // package and extra value.
      if (itemId == R.id.b9) {
         StatisticsReporter.getInstance()
            .trackEventWithValues(
               StringDecoder.decryptString("", ""),
               StringDecoder.decryptString("", ""),
               *arrayOf(this.targetPackage, this.extraValue)
            )
         NotificationCleanSettingsActivity.launch(this, this.targetPackage, this.extraValue)
      }
   }

   @JvmField
   var cleanMenuItem: MenuItem? = null

   /**
    * Created on a back press when items are pending; finish dismisses it if it is still visible.
    */
   var confirmDialog: CommonDialog? = null

   companion object {
      fun createIntent(context: Context?, targetPackage: String?): Intent {
         val intent = Intent(context, NotificationCleanActivity::class.java)
         // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
         // context such as an application or service.
         if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
         }
         intent.putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(targetPackage))
         return intent
      }

      /**
       * Adds extraValue to the intent from createIntent and starts the screen right away.
       */
      fun start(context: Context, targetPackage: String?, extraValue: String) {
         val intent = createIntent(context, StatsReporter.normalize(targetPackage))
         intent.putExtra(StringDecoder.decryptString("", ""), extraValue)
         context.startActivity(intent)
      }
   }
}
