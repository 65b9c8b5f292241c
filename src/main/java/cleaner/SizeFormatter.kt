package cleaner

import java.util.Locale

/** Byte counts as text: "512 B", "12.3 MB" (1 KB = 1024 B), or as the number and the unit apart. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun formatSize(bytes: Long): Array<String> {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)
        return arrayOf(number, units[unit])
    }

    fun format(bytes: Long): String = formatSize(bytes).joinToString(" ")

    /* Other names callers use. */
    fun formatParts(bytes: Long) = formatSize(bytes)
    fun formatSizeParts(bytes: Long) = formatSize(bytes)
    fun getFormatSize(bytes: Long) = format(bytes)
}
