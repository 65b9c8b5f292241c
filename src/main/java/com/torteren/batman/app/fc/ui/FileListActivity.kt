/*
 * Lists items in a RecyclerView through an ImageTextBinder and switches between a list layout and
 * an empty layout as items are checked. setupContent reads the path extra, sends a tracking event,
 * builds the adapter with its check callback and then calls refresh. refresh empties the shared
 * results list and the adapter before handing a new list and this activity to a task run by
 * ThreadUtils. The companion start method launches this screen with request code 1002, and
 * onActivityResult reloads the list when an OK result comes back for that code.
 */
package com.torteren.batman.app.fc.ui

import app.clean.ui.ImageTextBinder
import app.analytics.StatisticsReporter
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.DataBindingActivity
import app.scan.ClickListener
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import app.databinding.FrameListBinding

class FileListActivity : DataBindingActivity<FrameListBinding>() {

    /**
     * Null until setupContent runs; refresh dereferences it with !!, so refresh must not be called
     * before setupContent.
     */
    var adapter: ImageTextBinder? = null
    val results: MutableList<Any?> = mutableListOf()
    var targetPath = ""

    override fun getLayoutId(): Int = R.layout.b4

    override fun getTitleResId(): Int = R.string.qg

    fun refresh() {
        results.clear()
        // The adapter items are cleared and redrawn first, so the list appears empty while the
        // reload runs.
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        val temp = ArrayList<Any?>()
        ThreadUtils.execute(com.facebook.appevents.codeless.e_2(11, temp, this))
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        logClockOffset()
        // If the extra is missing, targetPath becomes empty instead of null.
        targetPath = intent.getStringExtra(StringDecoder.decryptString("", "")) ?: ""
        val reporter = StatisticsReporter.getInstance()
        val str = StringDecoder.decryptString("", "")
        val values: Array<String?> = arrayOf(titleText, targetPath)
        reporter.trackEventWithValues(str, StringDecoder.decryptString("", ""), *values)
        adapter = ImageTextBinder(ArrayList(), applicationContext, object : ClickListener {
            override fun onItemChecked(path: String, isDelete: Boolean) {
                // Visibility follows the adapter's item count at callback time: zero items shows
                // the empty layout, and any other count shows the list.
                if (adapter!!.itemCount > 0) {
                    binding!!.listLayout.visibility = View.VISIBLE
                    binding!!.emptyLayout.visibility = View.GONE
                } else {
                    binding!!.listLayout.visibility = View.GONE
                    binding!!.emptyLayout.visibility = View.VISIBLE
                }
                StatisticsReporter.getInstance().trackEventWithValue(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), path)
                // -1 is Activity.RESULT_OK, so a caller that used startActivityForResult receives
                // OK once any item has been checked.
                setResult(-1)
            }
        })
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = adapter
        binding!!.actionButton.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 8))
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logClockOffset()
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code that start uses; any other code, or a result that is not OK,
        // leaves the list unchanged.
        if (resultCode == -1 && requestCode == 1002) {
            refresh()
        }
    }

    companion object Companion {
        fun start(activity: AppCompatActivity, title: String?, number: String) {
            val intent = Intent(activity, FileListActivity::class.java)
            intent.putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(title))
            // Launching for a result lets the caller match this screen by code 1002 in its own
            // onActivityResult.
            activity.startActivityForResult(intent, 1002)
        }
    }

    // Logs the difference between wall-clock time and time since boot.
    fun logClockOffset(): Long {
        val wallTime = System.currentTimeMillis()
        val uptimeMillis = SystemClock.elapsedRealtime()
        // With wall time 10,000,000 ms and elapsed time 4,000,000 ms, the offset is 6,000,000 ms,
        // which is the wall-clock time at boot.
        val offset = wallTime - uptimeMillis
        // The offset is used as the log tag as well as in the message.
        Log.d(offset.toString(), "$wallTime $uptimeMillis $offset")
        return offset
    }
}
