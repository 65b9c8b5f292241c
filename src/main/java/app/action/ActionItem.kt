package app.action

import android.view.View

/**
 * One recommendation card of the result page: a tool to try next, or a native-ad slot (type 1, 2).
 */
interface ActionItem {
    /** 0 a tool card; 1 the native ad; 2 the ad row without a request. */
    val type: Int
        get() = 0
    val isVisible: Boolean
    val order: Int
    val titleRes: Int
    val iconRes: Int
    val action: String
    val subtitleRes: Int
    val buttonRes: Int

    fun onClick(v: View)
}
