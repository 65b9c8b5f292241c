package com.torteren.batman.lib.utils

import android.os.Build

object DeviceUtils {
    /** Whether the device's maker or brand is [name]. */
    fun isRom(name: String): Boolean =
        name.isNotEmpty() && (Build.MANUFACTURER.equals(name, true) || Build.BRAND.equals(name, true))
}
