/*
 * Sets up process-wide state when the app starts. attachBaseContext runs first: it stores the
 * context, flags whether this is the main process and rebuilds the log sinks. onCreate reads that
 * flag and, only in the main process, starts in order the ad SDK, remote config, statistics with
 * first-install and upgrade reporting, the cleaning SDKs, an exported broadcast receiver,
 * trackers, a process lifecycle observer and the open-slot ad request. getResources hands out a
 * lazily built ResourcesWrapper, which onConfigurationChanged drops so it is rebuilt.
 */
package com.torteren.batman.app

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import analytics.AdjustTracker
import analytics.FirebaseTracker
import cleaner.ClearConfig
import cleaner.ClearHelper
import com.advertising.provider.AdRequest
import com.applovin.impl.sdk.y_2
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdLogListener
import com.torteren.batman.app.ads.AdRegistry
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.push.PushAction
import com.torteren.batman.app.tool.StatsScheduler
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.log.LogEvent
import com.torteren.batman.lib.log.LogFormatter
import com.torteren.batman.lib.utils.ActivityMonitor
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.ProcessUtils
import com.torteren.batman.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.ClearSDKException
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import config.remote.RemoteConfigParser
import crypto.ResourcesWrapper
import crypto.StringDecryptor
import extra.ExtraConfig
import app.cleaner.FileDeleter
import module.ClearModuleFactory
import app.permission.ForegroundNotifier
import app.receiver.LaunchRouteReceiver
import receiver.ReceiverHolder
import app.config2.RemoteConfigFetcher
import startup.AppStartup
import app.analytics.StatisticsReporter
import stats.TrackerHolder
import config.ConfigStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class CleanApplication : MultiDexApplication(), ForegroundStateHolder {
    
    /**
     * Cached wrapper around the framework resources; null until the first getResources call and
     * reset to null on every configuration change.
     */
    var wrappedResources: ResourcesWrapper? = null
    var started: Boolean = false

    /**
     * Has no storage of its own: reads and writes go straight to started.
     */
    override var initialized: Boolean
        get() = started
        set(value) {
            started = value
        }
    
    companion object {
        const val NO_FLAGS: Int = 0
    }
    
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        
        // Set before anything else, because the package-name lookup just below and most later
        // setup read the context through ContextHolder.
        ContextHolder.context = this
        
        try {
            val currentProcessName = ProcessUtils.getCurrentProcessName(this)
            val packageName = ContextHolder.context.getPackageName()
            // The flag is set to true only when the process name equals the package name, i.e. in
            // the main process; in other processes it is left untouched. If the lookup throws, the
            // flag is also left as it was and onCreate skips the main-process setup on that basis.
            if (currentProcessName == packageName) {
                ProcessUtils.initialized = true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        
        val defaultTag = StringDecoder.decryptString("", "")
        
        AppLog.enabled = false
        AppLog.defaultTag = defaultTag
        
        // Existing sinks are dropped first, so the registration below starts from an empty list.
        val sinks = AppLog.sinks
        if (sinks != null && !sinks.isEmpty()) {
            sinks.clear()
        }
        
        LogFormatter.DetailFormatter()
        val debugFlags = applicationInfo.flags
        // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE, so debuggable builds log from DEBUG
        // upward and all other builds only ERROR.
        val currentLevel = if ((debugFlags and 2) != 0) {
            AppLog.Level.DEBUG
        } else {
            AppLog.Level.ERROR
        }
        
        val eventFilter = LogEvent.LogEventWithError(currentLevel)
        
        // The list is created only if it is still null, so the loop below can dereference it with
        // !!.
        if (AppLog.sinks == null) {
            AppLog.sinks = java.util.ArrayList<Any>()
        }
        
        // Only one sink of this type is registered
        var shouldAddFilter = true
        // Matching is by class name, so any existing sink of that class blocks the add, even one
        // built with a different level.
        for (filter in AppLog.sinks!!) {
            if (LogEvent.LogEventWithError::class.java.name == filter?.javaClass?.name) {
                shouldAddFilter = false
                break
            }
        }
        
        if (shouldAddFilter) {
            AppLog.sinks!!.add(eventFilter)
        }
        
        // With enabled set false earlier as well, nothing goes to the console even in debuggable
        // builds.
        AppLog.consoleEnabled = false
        
        ExtraConfig.instance.state
    }
    
    override fun onCreate() {
        com.mbridge.msdk.video.bt.component.e_2.h("", "", "", "", 72000)
        
        super.onCreate()
        // Installed in every process, before the main-process check, so crashes in secondary
        // processes reach the same handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
        
        // Everything from here to the end of this block runs only where attachBaseContext saw the
        // main process name.
        if (ProcessUtils.initialized) {
            ForegroundNotifier.createChannel()
            
            if (BoolConstants.TRUE_FLAG) {
                PushAction.initialize(this)
            }
            
            AdRegistry.instance
            
            // Create ad request config
            val adRequestConfig = com.dashi.sirius.android.api.c_2.b_2()
            val appId1 = StringDecoder.decryptString("", "")
            val userId1 = StringDecoder.decryptString("", "")
            val channel = StringDecoder.decryptString("", "")
            val segment = StringDecoder.decryptString("", "")
            
            adRequestConfig.a = this
            adRequestConfig.b = appId1
            adRequestConfig.c = userId1
            adRequestConfig.e = channel
            adRequestConfig.d = segment
            adRequestConfig.f = 0
            adRequestConfig.g = false
            adRequestConfig.h = androidx.core.content.h_2(13)
            
            val initListener = AdLogListener()
            // A blank required value fails the check: the SDK is not started, as for an invalid config
            try {
            // The checks run in order, and the first failure throws; the catch at the end of this
            // try turns it into a single onFailure(-1, ...) call. The f check cannot fail, because
            // f is set to 0 just above.
            if (adRequestConfig.a == null) {
                throw IllegalArgumentException("")
            }
            if (adRequestConfig.b == null) {
                throw IllegalArgumentException("")
            }
            if (adRequestConfig.c == null) {
                throw IllegalArgumentException("")
            }
            if (TextUtils.isEmpty(adRequestConfig.e)) {
                throw IllegalArgumentException("")
            }
            if (adRequestConfig.f != 0) {
                throw IllegalArgumentException("")
            }
            
            val siriusConfig = com.dashi.sirius.android.api.c_2(adRequestConfig)
            val siriusCore = com.dashi.sirius.android.core.k_2.b()
            
            // The SDK is only started when the config carries all required values
            val invalid: Boolean
            // invalid is false only when a is non-null and both b and c are non-empty; each
            // failing branch calls onFailure(-1, ...) exactly once.
            if (siriusConfig.a == null) {
                initListener.onFailure(-1, "")
                invalid = true
            } else if (TextUtils.isEmpty(siriusConfig.b)) {
                initListener.onFailure(-1, "")
                invalid = true
            } else if (!TextUtils.isEmpty(siriusConfig.c)) {
                invalid = false
            } else {
                initListener.onFailure(-1, "")
                invalid = true
            }
            // Only a config that passed both rounds of checks is dispatched; an invalid one has
            // already been reported and goes no further.
            if (!invalid) {
                com.dashi.sirius.android.utils.thread.c_2.b(
                    androidx.media3.exoplayer.audio.g_2(18, siriusCore, initListener, siriusConfig)
                )
            }
            } catch (e: IllegalArgumentException) {
                initListener.onFailure(-1, "")
            }
            
            ActivityMonitor.register(this)
            // Called on the main thread, so the idle handler lands on the main looper's queue.
            CleanService.scheduleIdleWork()
            
            val configEndpoint = StringDecoder.decryptString("", "")
            // The key is set before the fetcher is created and fetchRemoteConfig is called, so the
            // parser has it for the first response. RemoteConfigHandler receives the result.
            RemoteConfigParser.decryptionKey = configEndpoint
            
            RemoteConfigParser.remoteConfig = RemoteConfigFetcher(this)
            
            val configListener = RemoteConfigHandler()
            RemoteConfigParser.remoteConfig.fetchRemoteConfig(configListener)
            
            val analyticsUrl = StringDecoder.decryptString("", "")
            // All reporter fields are set before the first getInstance().trackEvent call below.
            // appVersion matches currentVersion, 4.
            StatisticsReporter.reportUrl = analyticsUrl
            StatisticsReporter.appVersion = 4
            val channelName = StringDecoder.decryptString("", "")
            StatisticsReporter.channel = channelName
            val eventClient = FirebaseTracker(this)
            StatisticsReporter.client = eventClient
            
            StringDecryptor.enabled = true
            
            // A stored 0 means no version was ever written, which is treated as a first install.
            // Example: a fresh install reads 0, stores a timestamp and 4, and reports the install
            // events; a stored 3 takes the upgrade branch and is rewritten to 4; a stored 4
            // reports nothing.
            val storedVersion = ConfigStore.getInt(0, "", null)
            val currentVersion = 4
            
            if (storedVersion == 0) {
                val timestamp = System.currentTimeMillis()
                ConfigStore.putLong("", "", timestamp)
                ConfigStore.putInt(currentVersion, "", null)
                
                StatisticsReporter.getInstance().trackEvent(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
                
                var referrer = ""
                try {
                    // An empty or null installer name, or any exception, leaves referrer as an
                    // empty string.
                    val installer = ContextHolder.context.getPackageManager().getInstallerPackageName(ContextHolder.context.getPackageName())
                    referrer = if (android.text.TextUtils.isEmpty(installer)) "" else installer!!
                } catch (e: Exception) {
                    referrer = ""
                }
                
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    referrer
                )
                
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    ContextHolder.context.getPackageName()
                )
                
                var certHash = ""
                try {
                    // Only the first signature is hashed. Each digest byte becomes uppercase hex,
                    // a one-character value gets the padding string in front of it, and the
                    // separator string goes between bytes but not after the last.
                    val packageInfo = ContextHolder.context.getPackageManager()
                        .getPackageInfo(ContextHolder.context.getPackageName(), PackageManager.GET_SIGNATURES)
                    val signatures = packageInfo.signatures
                    val cert = signatures!![0].toByteArray()
                    val md = MessageDigest.getInstance("")
                    val digest = md.digest(cert)
                    val sb = StringBuilder()
                    var i = 0
                    while (i < digest.size) {
                        // The mask turns a signed byte into 0..255, e.g. -1 becomes 255 and prints
                        // as "FF", while 10 prints as "A" and is padded.
                        val b = Integer.toHexString(digest[i].toInt() and 255).uppercase(Locale.US)
                        if (b.length == 1) {
                            sb.append("")
                        }
                        sb.append(b)
                        if (i != digest.size - 1) {
                            sb.append("")
                        }
                        i++
                    }
                    certHash = sb.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    // Each of the three caught failures leaves certHash empty, and the event below
                    // is still sent; other exceptions are not caught here.
                    e.printStackTrace()
                    certHash = ""
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    certHash = ""
                } catch (e: NullPointerException) {
                    // a package read without signatures (as on a JVM test host) gives the same empty hash
                    e.printStackTrace()
                    certHash = ""
                }
                
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    certHash
                )
                
            } else if (ConfigStore.getInt(0, "", null) < currentVersion) {
                StatisticsReporter.getInstance().trackEvent(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
                val currentTime = System.currentTimeMillis()
                ConfigStore.putLong("", null, currentTime)
                ConfigStore.putInt(currentVersion, "", null)
            }
            
            // The environment is set before the module is created and installed. Every later
            // getClearModulel call depends on that module.
            ClearSDKUtils.setClearSDKEnv(ClearConfig.env, null)
            ClearSDKUtils.setClearModule(
                this,
                ClearModuleFactory.create(this, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode)
            )
            
            try {
                // A ClearSDKException from any setOption call skips the remaining options and the
                // version log line. It does not stop the rest of onCreate.
                ClearSDKUtils.getClearModulel(this).setOption(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
                ClearSDKUtils.getClearModulel(this).setOption(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
                ClearSDKUtils.getClearModulel(this).setOption(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
                ClearSDKUtils.getClearModulel(this).setOption(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
                
                val version = StringDecoder.decryptString("", "") + 
                    ClearSDKUtils.getClearModulel(ContextHolder.context).sdkVersionName
                
                AppLog.log(AppLog.Level.INFO, null, version, null)
                
            } catch (e3: ClearSDKException) {
                // SDK exception handled silently
            }
            
            // Enabled before configureClear is called with the locale key.
            ClearHelper.enabled = true
            ClearHelper.configureClear(this, ClearHelper.getLocaleKey(), StringDecoder.decryptString("", ""))
            
            MobileSmart.setAuthorCode(StringDecoder.decryptString("", ""))
            MobileSmart.setTagName(StringDecoder.decryptString("", ""))
            MobileSmart.setDebugLevel(2)
            MobileSmart.setDeleteFunc(FileDeleter())
            MobileSmart.setDorlaTixUseCache(true)
            
            var androidId = ""
            try {
                // Any failure while reading the setting leaves androidId as an empty string, which
                // setUniqueId then receives.
                androidId = Settings.Secure.getString(ContextHolder.context.getContentResolver(), "")
            } catch (e: Throwable) {
                // Ignore
            }
            
            MobileSmart.setUniqueId(androidId)
            
            // The receiver is kept in ReceiverHolder so later code can reach the same instance.
            // RECEIVER_EXPORTED lets broadcasts from other apps with this action reach it.
            ReceiverHolder.receiver = LaunchRouteReceiver()
            val action = StringDecoder.decryptString("", "")
            val filter = IntentFilter(action)

            ContextHolder.getContext().registerReceiver(
                ReceiverHolder.receiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
            
            StatsScheduler.start()
            
            ThreadUtils.execute(y_2(17))
            
            // Must be assigned before requireTracker() on the next line, which reads it back.
            TrackerHolder.tracker = AdjustTracker
            
            TrackerHolder.requireTracker().initialize(this, StringDecoder.decryptString("", ""), CaseDispatchFunction(0))
            
            // Registered on the process-wide lifecycle, so the observer sees the whole app moving
            // to foreground and background rather than single activities.
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            val observer = androidx.savedstate.b_2(this, 1)
            lifecycle.addObserver(observer)

            AppStartup
            
            val adManager = AdConfigManager.adManager
            val adSlot = AdSlots.openSlot
            val adRequest = AdRequest(this, adSlot)

            // The open-slot ad request is configured last, after every SDK and tracker above has
            // been set up.
            adManager.configure(adRequest)
        }
        
        // Runs in every process, after the main-process block.
        ExtraConfig.instance.state
    }
    
    override fun getResources(): Resources {
        // The wrapper is built from the framework resources at the time of the first call after
        // creation or after a configuration change.
        if (wrappedResources == null) {
            val originalResources = super.getResources()
            wrappedResources = ResourcesWrapper(originalResources)
        }
        return wrappedResources!!
    }
    
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        // Cleared before super so that the next getResources call wraps the updated resources.
        wrappedResources = null
        super.onConfigurationChanged(newConfig)
    }
}
