/*
 * An ActionItem of type 1, the native-ad slot by ActionItem's type rule: always visible, order 0,
 * zero for every resource, an empty action, and clicks ignored.
 */
package action

import android.view.View
import app.action.ActionItem

/** The result page's native-ad row. */
class AdPlaceholderItem : ActionItem {
    override val type: Int get() = 1
    override val isVisible: Boolean get() = true
    override val order: Int get() = 0
    override val titleRes: Int get() = 0
    override val iconRes: Int get() = 0
    override val action: String get() = ""
    override val subtitleRes: Int get() = 0
    override val buttonRes: Int get() = 0

    override fun onClick(v: View) {}
}
