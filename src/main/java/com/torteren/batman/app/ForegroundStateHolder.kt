package com.torteren.batman.app

/**
 * Whether the app went to the background (the process lifecycle stopped): set on stop, cleared on the
 * next resume (androidx.savedstate.b_2 case 1).
 */
interface ForegroundStateHolder {
    var initialized: Boolean
}
