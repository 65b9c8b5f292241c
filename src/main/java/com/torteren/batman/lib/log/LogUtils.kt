/*
 * Passes a tag and a message straight to AppLog.debug.
 */
package com.torteren.batman.lib.log

object LogUtils {
    @JvmStatic
    fun log(tag: String?, msg: String?) = AppLog.debug(tag, msg)
}
