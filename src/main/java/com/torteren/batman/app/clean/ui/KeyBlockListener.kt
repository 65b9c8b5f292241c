package com.torteren.batman.app.clean.ui

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of a dialog that must not close on back: the back key is consumed.
 */
class KeyBlockListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
