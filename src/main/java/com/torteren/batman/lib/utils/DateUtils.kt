package com.torteren.batman.lib.utils

import java.util.Calendar

object DateUtils {
    /** Midnight (local time) of the day that holds [time]. */
    fun getDayStart(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
