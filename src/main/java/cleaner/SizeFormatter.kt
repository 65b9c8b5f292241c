package cleaner

import com.qihoo.cleandroid.sdk.utils.FormatUtils

/** Sizes as people read them: "12.3 MB", or its number and unit apart. */
object SizeFormatter {
    @JvmStatic
    fun format(size: Long): String = FormatUtils.formatTrashSize(size)

    /** {number, unit}, e.g. {"12.3", "MB"}. */
    @JvmStatic
    fun formatSize(size: Long): Array<String> = FormatUtils.getFormatSizeSource(size)
}
