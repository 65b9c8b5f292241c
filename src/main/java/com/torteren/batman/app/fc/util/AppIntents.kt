/*
 * Builds intents for navigation. One intent opens a given activity class and carries two string
 * extras under fixed keys. The other is an action intent whose data URI ends with this app's
 * package name. The extra keys are @JvmField constants, so Java callers read them as plain static
 * fields.
 */
package com.torteren.batman.app.fc.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder

/**
 * 应用内部意图工具类。
 */
object AppIntents {
    /**
     * 创建一个包含两个额外块的基础意图。
     *
     * @param context 起始上下文。
     * @param first 第一个额外块的值。
     * @param second 第二个额外块的值。
     * @param target 目标 Activity 的 Class。
     * @return 配置好的 Intent。
     */
    @JvmStatic
    fun createIntentWithExtras(
        context: Context,
        first: String,
        second: String,
        target: Class<*>,
    ): Intent =
        Intent(context, target).apply {
            putExtra(EXTRA_FIRST, first)
            putExtra(EXTRA_SECOND, second)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

    /**
     * 创建一个以本应用包名为数据的意图。
     *
     * @return 配置好的 Intent。
     */
    @JvmStatic
    fun createAppSettingsIntent(): Intent {
        val intent = Intent(StringDecoder.decode("", ""))
        // The URI is the decoded prefix followed directly by the package name, with no separator
        // added between them.
        intent.data = Uri.parse("${StringDecoder.decode("", "")}${ContextHolder.getContext().packageName}")
        return intent
    }

    @JvmField
    val EXTRA_FIRST: String = StringDecoder.decode("", "")

    @JvmField
    val EXTRA_SECOND: String = StringDecoder.decode("", "")
}
