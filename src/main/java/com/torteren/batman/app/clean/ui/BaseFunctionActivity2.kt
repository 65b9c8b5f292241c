/*
 * Gates a feature screen behind storage permission before handing control to the subclass's
 * proceed(). setupContent records the function type and launch source, then asks for permission
 * when needsPermission() is true, the type is listed in FeatureRegistry and PermissionUtils
 * reports no storage permission. On Android R and above it first shows an explaining dialog, and
 * below R it requests the permissions at once. The answers arrive in onActivityResult or
 * onRequestPermissionsResult, and on success both call reportPermissions(). The dialog field and
 * requestCode are shared with DialogClickListener, which calls back into requestPermissions,
 * finish and startActivityForResult.
 */
package com.torteren.batman.app.clean.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import app.activity.DataBindingActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.permission.PermissionRequestActivity
import com.torteren.batman.lib.FeatureRegistry
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.PermissionUtils
import com.torteren.scan.clean.batman.R
import app.analytics.StatisticsReporter

/**
 * Subclasses supply getFunctionType() and proceed(), and may override needsPermission() to skip
 * the permission check.
 */
abstract class BaseFunctionActivity2<BINDING : ViewDataBinding>  : DataBindingActivity<BINDING>() {

    /**
     * Holds the dialog currently shown. It is dismissed and cleared before a new one is built, and
     * DialogClickListener's cancel actions read it with !!, so it must be set while its buttons
     * can be pressed.
     */
    @JvmField
    var dialog: CommonDialog? = null
    val tag: String  = StringDecoder.decode("", "")
    /**
     * One request code for the runtime request, PermissionRequestActivity and the intent opened by
     * DialogClickListener, so both result callbacks match on it.
     */
    val requestCode: Int = 0x3f3

    /**
     * Assigned in setupContent from getFunctionType(), and used to pick the dialog texts in
     * getRestrictedDesc and getPermissionDesc.
     */
    @JvmField
    var type: String = ""

    /**
     * Launch extra read in setupContent, and an empty string when the extra is absent. It is sent
     * with each statistics event.
     */
    @JvmField
    var source: String = ""

    // Set while the user is sent to the system settings for a permission
    @JvmField
    var waitingForSettings: Boolean = false

    // Other names screens use for the members above
    val pageName: String get() = titleText
    val entry: String get() = titleText
    val channel: String get() = titleText
    val functionKey: String get() = titleText
    val entrySource: String get() = titleText
    val extraValue: String get() = source
    val privateChannel: String get() = source
    val entryTag: String get() = source
    val scene: String get() = source
    /**
     * Delegates to the waitingForSettings property, so reading or writing any of these three reads
     * or writes that same flag.
     */
    var resumeFlag: Boolean by this::waitingForSettings
    var restarting: Boolean by this::waitingForSettings
    var shouldStayInApp: Boolean by this::waitingForSettings

    /**
     * Called from both result callbacks once access is granted. It logs an event with the function
     * type, titleText and source, then runs proceed().
     */
    fun reportPermissions() {
        StatisticsReporter.getInstance().onEvent(getFunctionType(), StringDecoder.decode("", ""), titleText, source)
        proceed()
    }

    /**
     * Maps type to the message of the dialog shown after a denial with no rationale. Types that
     * are not listed fall back to R.string.m7.
     */
    fun getRestrictedDesc() : Int{
        return when (this.type) {
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {
                R.string.l7
            }
            StringDecoder.decode("", "") -> {
                R.string.l6
            }
            else -> {
                R.string.m7
            }
        }
    }

    /**
     * Matches getRestrictedDesc for the listed types and differs only in its fallback,
     * R.string.li, which the first dialog in setupContent uses.
     */
    fun getPermissionDesc() : Int{
        return when (this.type) {
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {
                R.string.l7
            }
            StringDecoder.decode("", "") -> {
                R.string.l6
            }
            else -> {
                R.string.li
            }
        }
    }

    /**
     * On R and above it sets waitingForSettings and starts PermissionRequestActivity in mode 1, so
     * the answer comes back through onActivityResult. Below R it requests the permissions array at
     * runtime, and the answer comes back through onRequestPermissionsResult. In both cases an
     * event is logged after the request starts.
     */
    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            waitingForSettings = true
            val intent = Intent(this@BaseFunctionActivity2, PermissionRequestActivity::class.java).apply {
                putExtra(PermissionRequestActivity.modeExtra, 1)
            }
            startActivityForResult(intent, requestCode)
        } else {
            ActivityCompat.requestPermissions(this@BaseFunctionActivity2, permissions, requestCode)
        }

        StatisticsReporter.getInstance().onEvent(getFunctionType(), StringDecoder.decode("", ""), titleText, source)
    }

    abstract fun getFunctionType(): String

    val functionType: String
        /**
         * JvmName renames this getter so that on the JVM it does not clash with the abstract
         * getFunctionType() method.
         */
        @JvmName("functionTypeValue") get() = getFunctionType()

    final override fun onRequestPermissionsResult(
        resultRequestCode: Int, perms: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(resultRequestCode, perms, grantResults)
        if (resultRequestCode == requestCode) {
            // Collects the permissions that were not granted. For example, perms [A, B] with
            // results [GRANTED, DENIED] leaves [B].
            val permissions = mutableListOf<String>()
            for (i in perms.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(perms[i])
                }
            }
            val permissionArray = Array(permissions.size) {""}
            for (p in permissions.indices) {
                permissionArray[p] = permissions[p]
            }
            // An empty array means every returned permission was granted, or none were returned,
            // so the feature proceeds.
            if (permissionArray.isEmpty()) {
                reportPermissions()
            } else {
                // If any denied permission gets false from shouldShowRequestPermissionRationale,
                // the restricted dialog is shown. One such permission is enough to take that path.
                var restricted = false
                for (permission in permissionArray) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this@BaseFunctionActivity2, permission)) {
                        restricted = true
                        break
                    }
                }
                if (restricted) {
                    // Dismisses any visible dialog first so that two are never stacked.
                    if (dialog != null && dialog!!.isVisible) {
                        dialog!!.dismissAllowingStateLoss()
                        dialog = null
                    }

                    val desc = getString(getRestrictedDesc())
                    val builder = CommonDialog.Builder()
                    val params = builder.params
                    params.title = getString(R.string.lh)
                    params.message = desc.toString()
                    params.neutralListener = DialogClickListener(this, DialogClickListener.ACTION_CANCEL_RESTRICTED_DIALOG)
                    builder.setConfirmButton(
                        getString(R.string.le),
                        DialogClickListener(this, DialogClickListener.ACTION_GO_TO_SETTINGS_DIALOG)
                    )
                    dialog = builder.build()
                    // Neither back nor an outside touch closes it, so the user must either cancel,
                    // which finishes the screen, or confirm, which opens the intent for the
                    // package.
                    dialog!!.isCancelable = false
                    dialog?.show(supportFragmentManager, tag)
                } else {
                    // Every denied permission can still be asked about again, yet this path only
                    // logs and closes the screen.
                    AppLog.d(tag, StringDecoder.decode("", ""))
                    finish()
                }
            }
        }
    }

    /**
     * Logs only for one function type. The confirm button passes true and the cancel button passes
     * false, which selects one of two event values.
     */
    fun reportFunctionState(isPrivacy: Boolean){
        if (getFunctionType() == StringDecoder.decode("", "")) {
            StatisticsReporter.getInstance()
                .onEventValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), when (isPrivacy) {
                    true -> StringDecoder.decode("", "")
                    false -> StringDecoder.decode("yYRretDP\n", "")
                })
        }
    }

    companion object {
        /**
         * Runtime permissions that are requested below Android R. JvmField exposes them as a
         * static field.
         */
        @JvmField
        val permissions = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun setupContent(bundle: Bundle?) {
        // type and source are assigned before any dialog or event reads them.
        type = getFunctionType()
        source = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        // The request is made only when all three conditions hold. Otherwise proceed() runs at
        // once, for example when permission is already held.
        if (needsPermission() && FeatureRegistry.featureNames.contains(type) && !PermissionUtils.hasStoragePermission()) {
            if (getFunctionType() == StringDecoder.decode("", "")) {
                StatisticsReporter.getInstance().onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            // On R and above the confirm button calls requestPermissions through
            // DialogClickListener. Below R the runtime request starts immediately.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (dialog != null && dialog!!.isVisible) {
                    dialog!!.dismissAllowingStateLoss()
                    dialog = null
                }
                val desc = getString(getPermissionDesc())

                val builder = CommonDialog.Builder()
                val params = builder.params
                params.title = getString(R.string.lh)
                params.message = desc
                builder.setConfirmButton(
                    getString(R.string.lb),
                    DialogClickListener(this, DialogClickListener.ACTION_REQUEST_PERMISSIONS)
                )
                params.neutralListener = DialogClickListener(this, DialogClickListener.ACTION_CANCEL_DIALOG)

                val keyListener = KeyBlockListener()

                dialog = builder.build()
                params.keyListener = keyListener
                dialog!!.isCancelable = false
                dialog?.show(supportFragmentManager, tag)
            } else {
                requestPermissions()
            }
        } else {
            proceed()
        }
    }

    /**
     * Overriding this to return false makes setupContent call proceed() directly.
     */
    open fun needsPermission() = true

    abstract fun proceed()

    /**
     * Handles returns from PermissionRequestActivity and from the intent opened by
     * DialogClickListener, since both use requestCode. On R and above only RESULT_OK counts. Below
     * R the permission is checked again instead. On failure it only logs, and the screen stays
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (resultCode != Activity.RESULT_OK) {
                    AppLog.d(tag, StringDecoder.decode("", ""))
                    return
                }
            } else {
                if (!PermissionUtils.hasStoragePermission()) {
                    AppLog.d(tag, StringDecoder.decode("", ""))
                    return
                }
            }
            reportPermissions()
        }
    }
}
