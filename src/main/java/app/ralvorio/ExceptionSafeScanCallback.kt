/*
 * Wraps a RalvoRioCallback as a k_2 and forwards every override to it unchanged, except that c
 * passes on a fresh copy of the results.
 */
package app.ralvorio

import com.trustlook.sdk.ralvorio.k_2
import com.trustlook.sdk.data.b_2

class ExceptionSafeScanCallback(
    delegate: RalvoRioCallback
) : k_2() {

    val delegate: k_2 = delegate

    override fun a() {
        delegate.a()
    }

    override fun b(resultCode: Int, message: String?) {
        delegate.b(resultCode, message)
    }

    override fun c(results: List<b_2>) {
        // Any failure while copying or delegating falls back to an empty result list
        try {
            val safeList = ArrayList<b_2>(results.size)
            for (item in results) {
                safeList.add(item)
            }
            // If delegate.c itself throws here, the catch calls it a second time, now with an
            // empty list.
            delegate.c(safeList)
        } catch (_: Throwable) {
            delegate.c(emptyList())
        }
    }

    override fun d(scanned: Int, total: Int, info: b_2) {
        delegate.d(scanned, total, info)
    }

    override fun e() {
        delegate.e()
    }
}
