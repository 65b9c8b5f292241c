/*
 * Presenter for ScanActivity that starts a new scan each time it resumes. It empties the item
 * list, wraps the stored listener in a RalvoRioCallback and passes it to the engine's scanner
 * through one of two entry points, chosen by the config's enabled flag. It then starts the
 * progress view. The init block fills both lateinit fields from the constructor arguments, so they
 * are set before any lifecycle call.
 */
package app.clean.flow

import app.ralvorio.RalvoRioCallback
import app.ralvorio.RalvoRioConfig
import app.ralvorio.ExceptionSafeScanCallback
import app.ralvorio.ExceptionSafeScanCallbackAlt
import app.databinding.BaseProgressBinding
import app.scan.ScanListener
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.ScanActivity
import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem
import com.torteren.batman.lib.log.AppLog

class RalvoRioPresenter(
    activity: ScanActivity?,
    scanListener: ScanListener,
    enabled: Boolean
) : BasePresenter<ScanActivity>(activity) {
    val items = ArrayList<BaseAppItem>()
    lateinit var scanner: RalvoRioConfig
    lateinit var callback: ScanListener

    override fun onResume() {
        super.onResume()
        // Cleared first so that items from an earlier resume do not carry into this scan.
        items.clear()
        val listener = callback
        AppLog.debug(scanner.region, StringDecoder.decryptString("", ""))
        val engine = scanner.holder
        // The same callback is built on both branches; only the wrapper type and the scanner entry
        // point differ.
        if (scanner.enabled) {
            val scanCallback = RalvoRioCallback(scanner, listener)
            engine.scanner.s(ExceptionSafeScanCallback(scanCallback))
        } else {
            val scanCallback = RalvoRioCallback(scanner, listener)
            engine.scanner.r(ExceptionSafeScanCallbackAlt(scanCallback))
        }
        (activity!!.binding as BaseProgressBinding).progressView.start()
    }

    override fun onDetach() {
        // Reading the lateinit property fails fast if it was never set
        scanner
    }

    /**
     * Runs during construction, after the property initializers, so scanner and callback are ready
     * before onResume or onDetach can read them.
     */
    init {
        scanner = RalvoRioConfig(enabled)
        callback = scanListener
    }
}
