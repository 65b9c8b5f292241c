/*
 * An entry with a title but no icon (resource 0) whose apply does nothing, used for text-only
 * slots.
 */
package actions

import android.app.Activity
import com.torteren.scan.clean.batman.R

class EmptyCleanItem(activity: Activity):CleanItem(activity) {

    override fun apply(isActive: Boolean) {

    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.p5
    }

    override fun getActiveIconRes(): Int {
        return 0
    }

}
