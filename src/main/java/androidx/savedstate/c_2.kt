package androidx.savedstate

/** Whether its owner is started: b_2 case 0 sets [f] on start and clears it on stop. */
class c_2 {
    @JvmField
    var f: Boolean = false
}
