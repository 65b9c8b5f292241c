/*
 * Supplies the icon, title and tap action for the video entry in the clean list. When applied, it
 * first sends an analytics event whose value depends on the active flag, then opens
 * DorlaTixSecondaryActivity.
 */
package actions

import app.analytics.StatisticsReporter
import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.photo.DorlaTixSecondaryActivity
import com.torteren.scan.clean.batman.R
import java.util.Locale

class VideoCleanItem(activity: Activity) : CleanItem(activity) {
    /**
     * The normal and active icons are the same drawable, so the entry does not change look when
     * active.
     */
    override fun getIconRes(): Int {
        return R.drawable.i_
    }

    override fun getTitleRes(): Int {
        return R.string.iv
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.i_
    }

    override fun apply(isActive: Boolean) {
        // The active flag picks the decoder inputs, so active and inactive taps report different
        // values.
        val value = StringDecoder.decryptString(if(isActive) "" else "", if(isActive) "" else "")
        // Formatting with a fixed locale keeps the event label the same whatever the device
        // language.
        StatisticsReporter.getInstance().trackEventWithValue(StringDecoder.decryptString("",""), String.format(Locale.CHINA, StringDecoder.decryptString("",""),  StringDecoder.decryptString("","")), value)
        DorlaTixSecondaryActivity.start(activity, StringDecoder.decryptString("",""),"")
    }
}
