/*
 * A tool card titled R.string.nr with drawable i2 as both icons, the same art as the notification
 * card; applying it starts PermissionGuideActivity, whatever isActive is.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.PermissionGuideActivity
import com.torteren.scan.clean.batman.R

class PermissionGuardCard(activity: Activity) : CleanItem(activity) {
    override fun getIconRes(): Int {
        return R.drawable.i2
    }

    override fun getTitleRes(): Int {
        return R.string.nr
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.i2
    }

    override fun apply(isActive: Boolean) {
        PermissionGuideActivity.start(activity, StringDecoder.decryptString("", ""), "")
    }
}
