package app.deviceinfo.navigation

import android.content.Context
import android.content.Intent
import com.torteren.batman.app.fc.flavor.VirusConfirmHelper
import com.torteren.batman.app.fc.ui.OneScanCleanActivity

object ScanIntentFactory {
    @JvmStatic
    fun createIntent(context: Context, scanType: String): Intent {
        VirusConfirmHelper
        return OneScanCleanActivity.createIntent(context, scanType, "")
    }

    /** The feature keys that open through this factory; the scan types come from its callers, so none. */
    @JvmStatic
    fun getFeatureKeys(): List<String> = emptyList()
}
