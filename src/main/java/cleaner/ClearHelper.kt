/*
 * Wraps a clean-up SDK module. configureClear gets the module for a context and sets three options
 * on it: the first is chosen by the shared enabled flag, and the other two are taken from the
 * caller's keys. getLocaleKey maps the default locale's language, and for some languages also its
 * country, to a key string, and every string it compares or returns comes from StringDecoder.
 * Because enabled is read only when configureClear runs, it must be set before that call to take
 * effect.
 */
package cleaner

import android.content.Context
import androidx.annotation.Keep
import com.torteren.batman.app.StringDecoder
import com.qihoo.cleandroid.sdk.ClearSDKException
import com.qihoo.cleandroid.sdk.i.IClearModule
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import java.util.Locale

/**
 * 安卓清理sdk封装调用类
 */
object ClearHelper {

    /**
     * 决定初始化选项取值的开关
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * 获取设备的语言类型
     */
    @JvmStatic
    fun getLocaleKey(): String {
        // The JVM default locale is read on every call and not cached, so the result follows any
        // later locale change.
        val locale: Locale = Locale.getDefault()
        val languageCode: String = locale.language
        val countryCode: String = locale.country
        // Branches are tried from top to bottom and the first language match wins; if two
        // conditions decode to the same string, only the earlier one can be reached.
        return when {
            // For this language the country also decides the result, with two exact country
            // matches and a fallback key.
            StringDecoder.decode("", "") == languageCode -> {
                when {
                    StringDecoder.decode("", "") == countryCode -> StringDecoder.decode("", "")
                    StringDecoder.decode("", "") == countryCode -> StringDecoder.decode("", "")
                    else -> StringDecoder.decode("", "")
                }
            }
            // These languages map to a key from the language alone, and the country is ignored.
            StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
            // Here the country chooses between two keys: one exact country match, and any other
            // country gets the second key.
            StringDecoder.decode("", "") == languageCode -> {
                if (countryCode == StringDecoder.decode("", "")) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }
            }
            else -> when {
                // The fallback when continues the same language-only lookup, and its final else
                // means every locale gets some key.
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") == languageCode -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
        }
    }

    /**
     * 清理初始化配置参数
     * @param context
     * @param v2Key
     * @param appId
     */
    @Keep
    @JvmStatic
    fun configureClear(context: Context?, v2Key: String?, appId: String?) {
        // A ClearSDKException during lookup is printed and ends the method before any option is
        // set; any other exception propagates to the caller.
        val clearModule: IClearModule? = try {
            ClearSDKUtils.getClearModulel(context)
        } catch (e: ClearSDKException) {
            e.printStackTrace()
            return
        }
        // A null module also returns quietly, in the same way as the exception path.
        if (clearModule == null) {
            return
        }

        // 根据enabled选择初始化参数的取值
        clearModule.setOption(
            StringDecoder.decode("", ""),
            if (enabled) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        )
        // The three setOption calls run in a fixed order: first the option chosen by enabled, then
        // v2Key, then appId, each under its own decoded option name. A null v2Key or appId is
        // passed to setOption as it is.
        clearModule.setOption(StringDecoder.decode("", ""), v2Key)
        clearModule.setOption(StringDecoder.decode("", ""), appId)
    }
}
