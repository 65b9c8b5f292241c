package module

import android.content.Context
import com.qihoo.cleandroid.sdk.i.IClearModule
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils

/** Makes the cleaning engine's module the application installs at start. */
object ClearModuleFactory {
    @JvmStatic
    fun create(context: Context, functionManager: Any?, authCode: String?): IClearModule =
        ClearSDKUtils.getClearModulel(context)
}
