package com.ironsource.sdk.controller

import com.torteren.batman.app.fc.ui.result.ScanResultActivity

// Merged observer; [n] selects the case, [target] is the screen it serves.
class a0_2(private val target: Any, private val n: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (n) {
            // result page: its data changed, redraw the cards
            5 -> (target as ScanResultActivity).adapter?.notifyDataSetChanged()
            else -> {}
        }
    }
}
