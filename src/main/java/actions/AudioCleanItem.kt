/*
 * Supplies the icon, title and tap action for one entry in the clean list. When applied, it first
 * sends an analytics event whose value depends on the active flag, then opens
 * DorlaTixPrimaryActivity.
 */
package actions

import app.analytics.StatisticsReporter
import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.photo.DorlaTixPrimaryActivity
import com.torteren.scan.clean.batman.R
import java.util.Locale

class AudioCleanItem(activity: Activity) : CleanItem(activity) {
    /**
     * The icon and the active icon are the same drawable, so this entry looks the same in both
     * states.
     */
    override fun getIconRes(): Int {
        return R.drawable.i0
    }

    override fun getTitleRes(): Int {
        return R.string.iw
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.i0
    }

    override fun apply(isActive: Boolean) {
        // The active flag picks which input goes to StringDecoder, so active and inactive taps
        // report different values.
        val value = StringDecoder.decryptString(if(isActive) "b3GsKilrurs=\n" else "", if(isActive) "" else "")
        // The label is formatted with a fixed locale, so the event name does not vary with the
        // device language.
        StatisticsReporter.getInstance().trackEventWithValue(StringDecoder.decryptString("",""), String.format(Locale.CHINA, StringDecoder.decryptString("",""),  StringDecoder.decryptString("","")), value)
        DorlaTixPrimaryActivity.start(activity, StringDecoder.decryptString("","") ,"")
    }
}
