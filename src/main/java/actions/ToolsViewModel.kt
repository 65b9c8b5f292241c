/*
 * Holds the tool screen's display state as LiveData of resource ids, and acts on the chosen mode.
 * setMode switches the title, subtitle, panel image, background and icon between a mode-0 set and
 * a set shared by modes 1 and 3. For modes 1 and 3 it also resets the button text and tint.
 * handleAction reports an event and then, depending on the current mode, opens the junk clean
 * screen or the scan screen. Every holder is created lazily the first time it is accessed.
 */
package actions

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.v0_2
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.SettingsONESCANCLEAN
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

class ToolsViewModel : ViewModel() {
    /**
     * Each holder stays null until its getter first runs. The getter then stores the created
     * LiveData, so every later call returns the same instance.
     */
    private var modeLiveData: MutableLiveData<Int>? = null
    private var bgColorLiveData: MutableLiveData<Int>? = null
    private var panelLiveData: MutableLiveData<Int>? = null
    private var titleLiveData: MutableLiveData<Int>? = null
    private var subtitleLiveData: MutableLiveData<Int>? = null
    private var iconLiveData: MutableLiveData<Int>? = null
    private var buttonTextLiveData: MutableLiveData<Int>? = null
    private var tintLiveData: MutableLiveData<Int>? = null
    private var messageLiveData: MutableLiveData<String>? = null
    private var actionLabelLiveData: MutableLiveData<String>? = null
    private var hintLiveData: MutableLiveData<String>? = null

    /**
     * mode starts at -1, which matches no branch in setMode and opens no screen in handleAction.
     */
    val mode: MutableLiveData<Int>
        get() = modeLiveData ?: MutableLiveData<Int>().apply { value = -1 }.also { modeLiveData = it }

    val bgColor: MutableLiveData<Int>
        get() = bgColorLiveData ?: MutableLiveData<Int>().apply { value = bgColorMode0 }.also { bgColorLiveData = it }

    /**
     * panel is backed by titleLiveData and starts at titleMode0. The separate panelLiveData starts
     * at panelDefault and is reached only through getPanelLiveData and setMode.
     */
    val panel: MutableLiveData<Int>
        get() = titleLiveData ?: MutableLiveData<Int>().apply { value = titleMode0 }.also { titleLiveData = it }

    val subtitle: MutableLiveData<Int>
        get() = subtitleLiveData ?: MutableLiveData<Int>().apply { value = subtitleMode0 }.also { subtitleLiveData = it }

    val iconRes: MutableLiveData<Int>
        get() = iconLiveData ?: MutableLiveData<Int>().apply { value = iconMode0 }.also { iconLiveData = it }

    val buttonText: MutableLiveData<Int>
        get() = buttonTextLiveData ?: MutableLiveData<Int>().apply { value = buttonTextDefault }.also { buttonTextLiveData = it }

    fun mode(): LiveData<Int> = mode
    fun bgColor(): LiveData<Int> = bgColor
    fun panel(): LiveData<Int> = panel
    fun subtitle(): LiveData<Int> = subtitle
    fun iconRes(): LiveData<Int> = iconRes
    fun buttonText(): LiveData<Int> = buttonText
    /**
     * buttonBackground and statusText return the same objects as buttonText and iconRes, so an
     * observer of either name in a pair sees the same values.
     */
    fun buttonBackground(): LiveData<Int> = buttonText
    fun statusText(): LiveData<Int> = iconRes
    fun getPanelLiveData(): LiveData<Int> =
        panelLiveData ?: MutableLiveData<Int>().apply { value = panelDefault }.also { panelLiveData = it }
    fun getMessageLiveData(): LiveData<String> =
        messageLiveData ?: MutableLiveData<String>().also { messageLiveData = it }
    fun getActionLabelLiveData(): LiveData<String> =
        actionLabelLiveData ?: MutableLiveData<String>().also { actionLabelLiveData = it }
    fun getHintLiveData(): LiveData<String> =
        hintLiveData ?: MutableLiveData<String>().also { hintLiveData = it }

    /**
     * Values used for mode 0. titleMode0, subtitleMode0 and iconMode0 all hold the same string id.
     */
    private val titleMode0 = R.string.n3
    private val subtitleMode0 = R.string.n3
    private val panelDefault = R.mipmap.ai
    private val bgColorMode0 = R.mipmap.aj
    private val iconMode0 = R.string.n3

    /**
     * Values shared by modes 1 and 3, which differ only in their icon. bgColorAlt is the same
     * mipmap as bgColorMode0, so bgColor keeps its value when the mode changes.
     */
    private val titleAlt = R.string.m1
    private val subtitleAlt = R.string.md
    private val panelAlt = R.mipmap.f
    private val bgColorAlt = R.mipmap.aj
    private val iconMode1 = R.string.k0
    private val iconMode3 = R.string.km

    private val buttonTextDefault = R.drawable.km
    /**
     * Writes through the getter, creating the holder on first use. LiveData.setValue must run on
     * the main thread, and that applies to setMode as well.
     */
    fun setIcon(icon: Int) {
        iconRes.value = icon
    }
    fun setButtonText(text: Int) {
        buttonText.value = text
    }


    /**
     * On the first call, the holder is created holding color c4 and is immediately set to c0.
     * After any call it therefore holds c0, resolved against ContextHolder.context.
     */
    fun applyTint() {
        val tint =
            tintLiveData ?: MutableLiveData<Int>().apply { value = ContextCompat.getColor(ContextHolder.context, R.color.c4) }
                .also { tintLiveData = it }
        val context = ContextHolder.context
        tint.value = ContextCompat.getColor(context, R.color.c0)
    }

    fun handleAction() {
        val current: Int? = mode.value
        // This event is logged on every call, before the mode is checked.
        StatisticsReporter.getInstance()
            .trackEventWithValue(
                StringDecoder.decryptString("", ""),
                java.lang.String.format(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                ),
                StringDecoder.decryptString("", "")
            )
        // Trace: mode 1 takes the else branch and opens JunkCleanActivity. Mode 3 logs a second
        // event and opens ScanEntryActivity. Mode 0, -1 or null only log the first event.
        if (current == null || current != 1) {
            if (current != null && current == 3) {
                StatisticsReporter.getInstance()
                    .trackEventWithValue(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", "")
                    )
                val context = ContextHolder.context
                ScanEntryActivity.start(
                    context,
                    StringDecoder.decryptString("", ""),
                    ""
                )
            }
        } else {
            JunkCleanActivity.start(ContextHolder.context, StringDecoder.decryptString("", ""), "")
        }
    }

    fun setMode(mode: Int) {
        this.mode.value = mode
        // Reads back the value just written, which equals the argument.
        val mode = this.mode.value
        val panelDefault = this.panelDefault
        val bgColorAlt = this.bgColorAlt
        val panelAlt = this.panelAlt
        val subtitleAlt = this.subtitleAlt
        val titleAlt = this.titleAlt
        when (mode) {
            0 -> {
                // Here panel means the title holder (titleLiveData), not panelLiveData.
                this.panel.value = this.titleMode0
                this.subtitle.value = this.subtitleMode0

                // 仅在不存在时才初始化 panelLiveData

                val liveData = this.panelLiveData ?: MutableLiveData<Int>().apply { value = panelDefault }
                    .also { this.panelLiveData = it }
                // Writing panelDefault again matters when the holder already exists and still
                // holds panelAlt from an earlier mode 1 or 3.
                liveData.setValue(panelDefault)
                this.bgColor.setValue(this.bgColorMode0)
                setIcon(iconMode0)
                // This early return skips setButtonText and applyTint, so after switching from
                // mode 1 to mode 0 the button text and tint keep the values mode 1 set.
                return
            }
            1 -> {
                this.panel.value = titleAlt
                this.subtitle.value = subtitleAlt
                val liveData = this.panelLiveData ?: MutableLiveData<Int>().apply { value = panelDefault }
                    .also { this.panelLiveData = it }
                liveData.setValue(panelAlt)
                bgColor.setValue(bgColorAlt)
                setIcon(iconMode1)
            }
            3 -> {
                this.panel.value = titleAlt
                this.subtitle.value = subtitleAlt

                val liveData = this.panelLiveData ?: MutableLiveData<Int>().apply { value = panelDefault }
                    .also { this.panelLiveData = it }
                liveData.setValue(panelAlt)
                bgColor.setValue(bgColorAlt)
                setIcon(iconMode3)
            }
            // other modes leave button text and tint untouched
            else -> return
        }
        // Reached only from modes 1 and 3.
        setButtonText(buttonTextDefault)
        applyTint()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this without an instance. It reports through v0_2.B and
         * then opens SettingsONESCANCLEAN with the application context holder.
         */
        @JvmStatic
        fun trackAndOpen() {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
            SettingsONESCANCLEAN.start(
                ContextHolder.context,
                StringDecoder.decryptString("", "")
            )
        }
    }
}
