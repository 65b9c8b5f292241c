package model

import com.torteren.scan.clean.batman.R

/**
 * One category row of the junk clean screen: its name, icon, size and whether it is selected.
 */
class ClearSelectionItem(val id: Int, val nameRes: Int, val iconRes: Int) {
    var size: Long = 0L
    var scanned: Boolean = false
    var selected: Boolean = true

    companion object {
        /** The row of a junk category (36, 32, 323, 33, 34); null for any other. */
        @JvmStatic
        fun create(type: Int, size: Long): ClearSelectionItem? {
            val nameRes = when (type) {
                36 -> R.string.kq
                32 -> R.string.kp
                323 -> R.string.kn
                33 -> R.string.kr
                34 -> R.string.ko
                else -> return null
            }
            val item = ClearSelectionItem(type, nameRes, R.drawable.hx)
            item.size = size
            return item
        }
    }
}
