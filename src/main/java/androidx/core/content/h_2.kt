package androidx.core.content

/** The value the application gives the Sirius configuration's setting h (case 13). */
class h_2(@JvmField val a: Int)
