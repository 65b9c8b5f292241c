/*
 * Holds one list row; key defaults to AppLockAppInfo.normalize(title) when not given.
 */
package app.model

import android.graphics.drawable.Drawable
import com.torteren.batman.lib.utils.AppLockAppInfo

data class ListItem(
    val title: String,
    val icon: Drawable,
    val subtitle: String,
    var enabled: Boolean = true,
    val key: String = AppLockAppInfo.normalize(title)
)
