/*
 * Shows the apps passed in through the launching intent as a grouped list and lets the user
 * uninstall them one at a time. setupContent reads the item list from the intent extra, drops apps
 * the app manager reports as locked, and builds the adapter through refreshList. Tapping a row
 * opens a confirm dialog whose confirm button calls selectItem to start the uninstall. The outcome
 * arrives through onActivityResult or the package listener; both remove the row and call
 * finishIfNoItems, which opens the result screen once the adapter is empty.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import app.clean.ui.ClearListAdapter
import app.analytics.StatisticsReporter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.scan.ItemCallback
import com.torteren.batman.app.ExemptActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.dialog.ConfirmDialog
import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem
import com.torteren.batman.app.fc.model.data.fc11.VirusAppItem
import com.torteren.batman.app.fc.ui.result.FunctionResultActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.batman.lib.utils.PackageChangeListener
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import app.databinding.ActivityBinding
import app.excuse.recordExcuseTime
import model.CompressInfo
import app.ralvorio.JsonListLoader
import app.clean.flow.BasePresenter
import viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class VirusListActivity : BaseFunctionActivity<ActivityBinding, BaseViewModel>(), ItemCallback {

    /**
     * The condition is signalled while holding this lock at the end of onItemRemoved and after
     * every request code 924 result in onActivityResult.
     */
    val lock = ReentrantLock()
    val condition: Condition = lock.newCondition()
    val waiting = AtomicBoolean(false)

    /**
     * Set in setupContent; refreshList and the package listener both read it, so it must be
     * assigned before either runs. The package listener removes entries from it, and refreshList
     * hides entries without removing them.
     */
    lateinit var items: ArrayList<BaseAppItem>

    var adapter: ClearListAdapter? = null

    /**
     * Holds the item whose uninstall is in progress, so onActivityResult knows which row to
     * remove; it is cleared after each request code 924 result.
     */
    var selectedItem: BaseAppItem? = null

    var confirmDialog: ConfirmDialog? = null

    override fun getLayoutId(): Int = R.layout.b3

    override fun getTitleResId(): Int = R.string.a7

    override fun createController(): BasePresenter<*>? = null

    override fun createModel(): BaseViewModel? = null

    override fun isEnabled2(): Boolean = false

    override fun proceed() {
        super.proceed()
    }

    // Returns false once after an uninstall was started from this screen.
    override fun isEnabled(): Boolean {
        if (ignoreNextCheck) {
            ignoreNextCheck = false
            return false
        }

        return (this as Any) !is ExemptActivity
    }

    override fun getFunctionType(): String = StringDecoder.decryptString("", "")

    override fun onResume() {
        logClockSkew()
        super.onResume()

        if (resumeFlag) {
            resumeFlag = false
        }

        // Rebuilding on every resume drops rows whose items became checked or cached while another
        // screen was in front, and the emptiness check can then close this screen.
        refreshList()
        finishIfNoItems()
    }

    /**
     * Ends the flow only when the adapter has no rows: it stores the current time under a
     * per-function key in the global config, starts the result screen with a CompressInfo built
     * from 1, records the time and finishes. The isFinishing check stops a repeated call from
     * launching the result screen twice.
     */
    fun finishIfNoItems() {

        if (isFinishing) {
            return
        }

        if (adapter!!.itemCount == 0) {
            ConfigStore.putLong("key_function_excuse_time_" + StringDecoder.decryptString("", ""), "__global_config__", System.currentTimeMillis())
            val result = CompressInfo.create(1L, StringDecoder.decryptString("", ""))
            FunctionResultActivity.start(this, result, entry, source)
            recordExcuseTime(StringDecoder.decryptString("", ""))
            finish()
        }
    }

    // Rebuilds the adapter list, grouping the items under their summary headers.
    fun refreshList() {
        adapter!!.items.clear()

        // Packages in this cached list are hidden from the adapter but stay in items.
        val locked = JsonListLoader.loadCachedList()

        val loked = ArrayList<BaseAppItem>()
        for (item in items) {
            if (item !is VirusAppItem) {
                continue
            }
            // Only unchecked VirusAppItem entries whose package is not cached are shown; every
            // other item type is skipped.
            if (!item.checked && !locked.contains(item.getPackageName())) {
                loked.add(item)
            }
        }

        for (item in loked) {
            val listAdapter = adapter!!
            val summary = item.getSummary()
            val list = listAdapter.items
            // For items A and B with summaries S and T, the list becomes [S, A, T, B]; a later
            // item with summary S goes at the index the adapter reports for header S.
            if (list.contains(summary)) {
                list.add(listAdapter.indexAfterHeader(summary), item)
            } else {
                list.add(summary)
                list.add(item)
            }
        }

        adapter!!.notifyDataSetChanged()
    }


    override fun setupContent(savedInstanceState: Bundle?) {
        postAppMessage()
        super.setupContent(savedInstanceState)

        StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), entry, source)

        // Registered here and removed in onDestroy, so package removals reach this screen for its
        // whole lifetime.
        AppListManager.getInstance().listeners.add(packageListener)

        val ddd = binding!!
        ddd.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // A missing extra gives an empty list, so the adapter stays empty and the first onResume
        // closes the screen.
        items = intent.getParcelableArrayListExtra(EXTRA_ITEMS) ?: ArrayList()
        if (items.isNotEmpty()) {
            // Locked apps are removed from items for good before the adapter is built; using the
            // iterator's remove avoids ConcurrentModificationException during the loop.
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is VirusAppItem) {
                    val info = AppListManager.getInstance().findApp(item.getPackageName())
                    if (info != null && info.isLocked) {
                        iterator.remove()
                    }
                }
            }
        }

        // The adapter must exist before refreshList, which dereferences it with !!.
        adapter = ClearListAdapter(this)
        refreshList()

        adapter!!.callback = this
        val ddd1 = binding!!
        ddd1.recyclerView.adapter = adapter

        val ddd2 = binding!!
        ddd2.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    var exitDialog: CommonDialog? = null

    override fun onDestroy() {
        logClockSkew()
        AppListManager.getInstance().listeners.remove(packageListener)
        super.onDestroy()
    }

    /**
     * dismissAllowingStateLoss is used because finish can run after state is saved, when a plain
     * dismiss would throw; the reference is cleared only if the dialog was visible.
     */
    override fun finish() {
        super.finish()
        exitDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
                exitDialog = null
            }
        }
    }

    /**
     * Back never leaves directly: a new exit dialog replaces exitDialog on each press, its
     * secondary button only dismisses it, and its primary button calls finish.
     */
    override fun onBackPressed() {
        postAppMessage()
        if (isFinishing) {
            return
        }

        CommonDialog.Builder().also {
            it.params.title = getString(R.string.a7)
            it.params.message = getString(R.string.lk)
            exitDialog = it.build()

            it.setSecondaryButton(getString(R.string.jz), View.OnClickListener {
                exitDialog?.dismissAllowingStateLoss()
            })
            it.setPrimaryButton(getString(R.string.jy), View.OnClickListener {
                finish()
            })

            StatsReporter.reportInfoQuit(this)
            exitDialog!!.show(supportFragmentManager, StringDecoder.decryptString("", ""))
        }
    }

    /**
     * Adding an item starts its uninstall at once, without the confirm dialog.
     */
    override fun onItemAdded(summaryItem: BaseAppItem) {
        selectItem(summaryItem)
    }


    override fun onItemRemoved(summaryItem: BaseAppItem) {
        if (summaryItem is VirusAppItem) {
            StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), entry, source)

            val appItem: VirusAppItem = summaryItem
            // Rapid repeat taps are filtered out, and the isVisible check keeps the single reused
            // ConfirmDialog from being shown twice.
            if (DoubleClickGuard.getInstance().isNotDoubleClick) {
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialog()
                }
                if (!confirmDialog!!.isVisible) {
                    // Empty names or names longer than 10 characters are replaced by a generic
                    // string in the title only. A 12-character name gives R.string.qd in the
                    // title, while the body still shows the full name. A null name throws here.
                    val name = appItem.getAppName()!!.let {
                        if (it.isEmpty() || it.length > 10) {
                            getString(R.string.qd)
                        } else {
                            it
                        }
                    }
                    confirmDialog!!.also {
                        it.title = getString(R.string.qc, name)
                        it.content = getString(R.string.qf, appItem.getAppName())

                        it.confirmText = getString(R.string.px)
                        it.buttonMode = 8
                        it.confirmListener = View.OnClickListener {
                            selectItem(appItem)
                            confirmDialog?.dismissAllowingStateLoss()
                        }
                        it.cancelText = getString(R.string.q1)
                        it.cancelListener = View.OnClickListener {
                            confirmDialog?.dismissAllowingStateLoss()
                        }
                    }
                    confirmDialog!!.show(supportFragmentManager, CONFIRM_TAG)

                    StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), entry, source)
                }
            }
        }

        // Signalled on every call, including non-virus items and taps the guard suppressed.
        lock.lock()
        condition.signal()
        lock.unlock()
    }

    /**
     * Non-virus items are only stored. For a VirusAppItem, ignoreNextCheck makes the next
     * isEnabled call return false before the uninstall is started.
     */
    fun selectItem(selected: BaseAppItem) {
        selectedItem = selected
        if (selected is VirusAppItem) {
            ignoreNextCheck = true
            StatisticsReporter.getInstance().trackEventWithValue(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), selected.getPackageName())
            selected.uninstall(this)
        }
    }

    /**
     * Posts a message carrying this app's package string to a new Handler on the main looper.
     */
    fun postAppMessage() {
        val message = Message.obtain()
        message.obj = "com.torteren.batman.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.sendMessage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logClockSkew()
        super.onActivityResult(requestCode, resultCode, data)

        AppLog.log(AppLog.Level.DEBUG, null, StringDecoder.decryptString("", "") + requestCode + StringDecoder.decryptString("", "") + resultCode, null)

        // For request code 924, only RESULT_OK with a VirusAppItem selected removes its row; any
        // other result leaves the row. In every case selectedItem is cleared and the condition is
        // signalled.
        if (requestCode == 924) {
            if (resultCode == Activity.RESULT_OK) {
                val selected = selectedItem
                if (selected is VirusAppItem) {
                    selected.let {
                        val s = it.getSummary()
                        adapter!!.removeItem(s, it)
                    }

                    // selectedItem still holds the same item here because it is cleared only
                    // afterwards.
                    StatisticsReporter.getInstance().trackEventWithValue(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), (selectedItem as VirusAppItem).getPackageName())

                    finishIfNoItems()

                    selectedItem = null
                }
            }

            selectedItem = null
            lock.lock()
            condition.signal()
            lock.unlock()
        } else {
            // Request code 1002 only rebuilds the list, picking up changes to checked flags or the
            // cached list.
            if (requestCode == 1002) {
                refreshList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logClockSkew()
        // Giving the saved bundle this class's loader lets it unparcel this app's Parcelable
        // classes when the base class reads it.
        savedInstanceState?.classLoader = VirusListActivity::class.java.classLoader
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        logClockSkew()
        menuInflater.inflate(R.menu.h, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The R.id.bc entry opens FileListActivity; the event still goes on to super for default
        // handling.
        if (item.itemId == R.id.bc) {
            FileListActivity.start(this, entry, source)
            StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), entry, source)
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmField
        val CONFIRM_TAG: String = StringDecoder.decryptString("", "")

        @JvmField
        val EXTRA_ITEMS: String = StringDecoder.decryptString("", "")
    }

    /**
     * Matches are collected first and removed afterwards, so items is never changed while it is
     * iterated. Each match leaves both items and the adapter, and finishIfNoItems runs only if
     * something matched.
     */
    val packageListener: PackageChangeListener = object : PackageChangeListener {
        override fun onPackageRemoved(packageName: String) {
            val removeItems = ArrayList<BaseAppItem>()
            for (item in items) {
                if (item !is VirusAppItem) {
                    continue
                }

                if (TextUtils.equals(item.getPackageName(), packageName)) {
                    removeItems.add(item)
                }
            }

            for (item in removeItems) {
                items.remove(item)
                adapter!!.removeItem(item.getSummary(), item)
            }

            if (removeItems.isNotEmpty()) {
                finishIfNoItems()
            }
        }
    }

    /**
     * Estimates boot time as wall-clock time minus elapsed realtime: now 1,000,000 ms and 200,000
     * ms since boot give 800,000. The value is logged with the boot time as the tag and then
     * returned.
     */
    fun logClockSkew(): Long {
        val now = System.currentTimeMillis()
        val sinceBoot = SystemClock.elapsedRealtime()
        val bootTime = now - sinceBoot
        Log.d(bootTime.toString(), com.mbridge.msdk.video.bt.component.e_2.g(now, ' ', sinceBoot).append(' ').append(bootTime).toString())
        return bootTime
    }
}
