/*
 * Relays junk-scan events to a TrashClearPresenter: the start is only logged, and a finish
 * arriving while the presenter is not clearing shows the first category's size.
 */
package app.clean.flow

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.helper.JunkScanHelper
import com.torteren.batman.lib.log.AppLog
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory

class TrashScanListener(
    val owner: TrashClearPresenter
) : JunkScanHelper.ScanListener {

    override fun onScanStart() {
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )
    }

    override fun onScanFinish(animate: Boolean) {
        val presenter = owner
        if (!presenter.isClearing) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
            val helper = presenter.clearHelper
            // Index 0 throws on an empty categoryList, and the cast throws if the first element is
            // not a TrashCategory.
            presenter.category = helper.categoryList[0] as TrashCategory
            // Setting isClearing first makes any later finish call skip this block.
            presenter.isClearing = true
            presenter.showScanResult("" + presenter.category?.size, animate)
        }
    }
}
