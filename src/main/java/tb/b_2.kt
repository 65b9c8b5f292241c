package tb

import logger.LogTree

/** The app's log tree under its short names: u sets the tag, a logs at debug, h at info, o and c at warn. */
object b_2 {
    @JvmField
    val a = Tree()

    @JvmStatic
    fun u(tag: String?) {
        a.u(tag)
    }

    @JvmStatic
    fun a(msg: Any?) = a.a(msg)

    @JvmStatic
    fun o(msg: Any?) = a.o(msg)

    class Tree : LogTree() {
        fun u(tag: String?) = tag(tag)
        fun a(msg: Any?) = debug(msg)
        fun h(msg: Any?) = info(msg)
        fun c(msg: Any?) = warn(msg)
        fun o(msg: Any?) = warn(msg)
    }
}
