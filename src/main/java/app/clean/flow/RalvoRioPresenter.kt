package app.clean.flow

import app.ralvorio.RalvoRioCallback
import app.ralvorio.RalvoRioConfig
import app.ralvorio.ExceptionSafeScanCallback
import app.ralvorio.ExceptionSafeScanCallbackAlt
import app.databinding.BaseProgressBinding
import app.scan.ScanListener
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.RalvoRioActivity
import com.torteren.batman.lib.log.AppLog

class RalvoRioPresenter(
    activity: RalvoRioActivity?,
    scanListener: ScanListener,
    enabled: Boolean
) : BasePresenter<RalvoRioActivity>(activity) {
    val items = ArrayList<Any>()
    lateinit var scanner: RalvoRioConfig
    lateinit var callback: ScanListener

    override fun onResume() {
        super.onResume()
        items.clear()
        val listener = callback
        AppLog.debug(scanner.tag, StringDecoder.decryptString("", ""))
        val engine = scanner.engine
        if (scanner.enabled) {
            val scanCallback = RalvoRioCallback(scanner, listener)
            engine.client.s(ExceptionSafeScanCallback(scanCallback))
        } else {
            val scanCallback = RalvoRioCallback(scanner, listener)
            engine.client.r(ExceptionSafeScanCallbackAlt(scanCallback))
        }
        (activity!!.binding as BaseProgressBinding).progressView.q()
    }

    override fun onDetach() {
        // Reading the lateinit property fails fast if it was never set
        scanner
    }

    init {
        scanner = RalvoRioConfig(enabled)
        callback = scanListener
    }
}
