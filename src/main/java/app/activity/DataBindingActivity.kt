/*
 * Base screen that inflates a data-binding layout, sets up a toolbar and status bar, and runs a
 * timed loading dialog. onCreate runs in a fixed order: the preInit hook, the title extra, layout
 * inflation into binding, toolbar setup, status bar, then setupContent. showLoadingDialog pairs a
 * reused dialog with a ValueAnimator whose end closes the dialog and calls the caller's listener,
 * while onPause and onResume pause and resume that animator. The restored flag survives recreation
 * through the saved-state bundle and is shared by many alias properties.
 */
package app.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import listener.DismissListener
import com.advertising.AdSlot
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.dialog.AdLoadingDialog
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import androidx.annotation.ColorInt as ColorValue
import kotlin.jvm.JvmField
import kotlin.jvm.JvmField as BindingMarker

/**
 * BINDING is the generated binding type for the layout from getLayoutId; binding stays null until
 * onCreate inflates it.
 */
abstract class DataBindingActivity<BINDING : ViewDataBinding> : BaseActivity() {
    /**
     * Marked as a JVM field, so Java callers read binding and toolbar directly instead of through
     * getters.
     */
    @BindingMarker
    var binding: BINDING? = null
    @BindingMarker
    var toolbar: Toolbar? = null
    protected var loadingDialog: AdLoadingDialog? = null
    /**
     * Created on the first showLoadingDialog call and then reused, so its duration is fixed at
     * creation and later config changes don't reach it.
     */
    private var progressAnimator: ValueAnimator? = null

    abstract fun getLayoutId(): Int
    open fun preInit() {}

    abstract fun setupContent(savedInstanceState: Bundle?)
    open fun onMenuItemClicked(itemId: Int) {}

    /**
     * -1 means no options menu, and onCreateOptionsMenu checks for exactly this value.
     */
    open fun getMenuResId(): Int = -1

    /**
     * Returning 0 makes initToolbar skip the title and action-bar setup.
     */
    abstract fun getTitleResId(): Int

    @BindingMarker
    var restored: Boolean = false

    @BindingMarker
    var resumed: Boolean = false

    /**
     * initialized and enabled both start false and are never set in this class, and canInteract
     * needs both to be true.
     */
    @BindingMarker
    var initialized: Boolean = false

    @BindingMarker
    var enabled: Boolean = false

    /**
     * Filled from the EXTRA_TITLE intent extra in onCreate, and left empty when that extra is
     * absent.
     */
    @BindingMarker
    var titleText: String = ""

    // Other names screens use for titleText
    val targetPackage: String get() = titleText
    fun getTitleText(): String = titleText

    // Other names screens use for `restored`: set before the screen opens something outside itself,
    // so the next isEnabled() check answers false once and clears it.
    var skipNextCheck: Boolean by this::restored
    /**
     * Each alias reads and writes restored through a property reference, so setting any one of
     * them changes all of them.
     */
    var skipCheck: Boolean by this::restored
    var awaitingResult: Boolean by this::restored
    var ignoreNextCheck: Boolean by this::restored
    var pending: Boolean by this::restored
    var hasLaunchedApp: Boolean by this::restored
    var openedExternally: Boolean by this::restored
    var insertShown: Boolean by this::restored
    var skipEnabledCheck: Boolean by this::restored
    var isSkipEnable: Boolean by this::restored
    var isAddBridgeLayoutOpen: Boolean by this::restored

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preInit()
        intent?.let {
            titleText = it.getStringExtra(EXTRA_TITLE) ?: ""
        }
        val layoutId = getLayoutId()
        binding = DataBindingUtil.setContentView(
            this,
            layoutId
        )
        // This must come after setContentView, because initToolbar looks the toolbar up by id in
        // the inflated layout.
        initToolbar()
        // Starts with a transparent status bar and dark icons, and setToolbarDefaultStyle can
        // switch to the other style.
        setStatusBar(
            ContextCompat.getColor(
                this,
                android.R.color.transparent
            ), true
        )
        // Called last, so subclasses find binding, toolbar and titleText already set.
        setupContent(savedInstanceState)
    }

    fun canInteract(): Boolean {
        return enabled && initialized
    }

    fun isLoadingDialogShowing(): Boolean {
        return loadingDialog?.isDialogShowing() == true
    }

    /**
     * Passes only when three checks hold in order: the slot has an ad per AdConfigManager, the int
     * stored under key 2 is positive, and AppUtils allows the int under key 63. The first two
     * failures are logged with the slot name.
     */
    fun canShowAd(slot: AdSlot): Boolean {
        val state = AdConfigManager.hasAdAvailable(slot)
        val name = slot.name
        if (!state) {
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + name)
            return false
        }
        if (ConfigStore.getInt(2, "", null) <= 0) {
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + name)
            return false
        }
        return AppUtils.checkAllowedWithTag(ConfigStore.getInt(63, "", null), "", "")
    }

    /**
     * Flags are only ORed in and never cleared, so once a light call sets
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, a later call with isLight false keeps it. Both branches lay
     * content out behind the status bar.
     */
    fun setStatusBar(@ColorValue color: Int, isLight: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (isLight) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // statusBarColor takes effect only while the window draws system bar backgrounds and is
        // not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    /**
     * Shows the dialog and starts a 0-to-100 animator. When the animator ends, LoadingEndListener
     * closes the dialog and calls listener, so the dialog stays up for the configured seconds, not
     * counting time spent paused.
     */
    fun showLoadingDialog(listener: DismissListener?) {
        // Create the dialog if it's not already initialized
        if (loadingDialog == null) {
            loadingDialog = AdLoadingDialog()
        }
        // Dismiss the dialog if it's already visible
        if (loadingDialog?.isVisible == true || loadingDialog?.isDialogShowing() == true) {
            // dismissAllowingStateLoss does not throw if the activity state has already been
            // saved.
            loadingDialog?.dismissAllowingStateLoss()
        }
        // Show the dialog
        loadingDialog!!.show(supportFragmentManager, StringDecoder.decryptString("", ""))
        // Reuse the animator if it exists, else create a new one
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                // Reads the same key-2 int as seconds: a value of 5 gives 5000 ms, and a value of
                // 0 gives an animator that ends almost at once.
                duration = ConfigStore.getInt(2, "", null) * 1000L
            }
        }
        // Clear existing listeners before adding a new one
        progressAnimator?.removeAllListeners()
        // Only the newest caller's listener is kept, so an earlier caller whose animation had not
        // yet ended is never notified.
        progressAnimator?.addListener(LoadingEndListener(listener))
        progressAnimator!!.start()
    }

    override fun onDestroy() {
        // Clean up progress animator listeners
        progressAnimator?.removeAllListeners()
        // The animator is not cancelled here, but with no listeners its end no longer touches the
        // dialog.
        super.onDestroy()
    }

    /**
     * Marked final so subclasses can't drop the restored flag, which is the only value this class
     * saves.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decryptString("", ""), restored)
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to false when the key is missing from the bundle.
        restored = savedInstanceState.getBoolean(StringDecoder.decryptString("", ""), false)
    }

    override fun onResume() {
        super.onResume()
        // resumed tracks whether the screen is in the foreground, and onPause clears it.
        resumed = true
        progressAnimator?.let {
            // Only a paused animator is resumed, so one that has already ended is not restarted.
            if (it.isPaused) {
                it.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        progressAnimator?.let {
            // Pausing holds the loading timer, so the dialog's remaining time does not run out
            // while the screen is in the background.
            if (it.isRunning) {
                it.pause()
            }
        }
    }

    /**
     * If initToolbar returned early on a zero title id, supportActionBar is null and the indicator
     * call does nothing, but the toolbar is still restyled.
     */
    fun setToolbarDefaultStyle() {
        setStatusBar(
            ContextCompat.getColor(this, android.R.color.transparent),
            false
        )
        toolbar?.let {
            supportActionBar?.setHomeAsUpIndicator(R.mipmap.p)
            it.setTitleTextColor(ContextCompat.getColor(this, R.color.un))
            it.setBackgroundResource(R.color.bx)
        }
    }

    /**
     * Leaves toolbar null when the layout has no view with id wm, and leaves the action bar unset
     * when getTitleResId returns 0. In both cases no up arrow is shown.
     */
    fun initToolbar() {
        toolbar = findViewById(R.id.wm)
        val bar = toolbar ?: return
        if (getTitleResId() == 0) return
        bar.setTitle(getTitleResId())
        setSupportActionBar(bar)
        // Not null here, because setSupportActionBar was just called with a toolbar.
        supportActionBar!!.apply {
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.mipmap.o)
            setDisplayHomeAsUpEnabled(true)
        }
        bar.setTitleTextColor(ContextCompat.getColor(this, R.color.ce))
        bar.setBackgroundResource(R.color.d_)
    }

    fun setToolbarTitle(title: String?) {
        toolbar?.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuId = getMenuResId()
        if (menuId != -1) {
            menuInflater.inflate(menuId, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) arrow acts as back, and every other id goes to the subclass hook. The
        // super result is returned either way.
        if (item.itemId == android.R.id.home) onBackPressed()
        else onMenuItemClicked(item.itemId)
        return super.onOptionsItemSelected(item)
    }

    /**
     * An inner class, so it reads the activity's current loadingDialog at the moment the animation
     * ends.
     */
    inner class LoadingEndListener(private val listener: DismissListener?) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            loadingDialog?.run {
                // The listener fires only if the dialog was still up, so a caller whose dialog was
                // closed earlier gets no callback.
                if (isDialogShowing() || isVisible) {
                    dismissAllowingStateLoss()
                    listener?.onDismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the screen title, read in onCreate.
         */
        @JvmField
        val EXTRA_TITLE = StringDecoder.decryptString("", "")
    }
}
