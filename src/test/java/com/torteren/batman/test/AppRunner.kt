package com.torteren.batman.test

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.databinding.ScrollBinding
import com.torteren.batman.app.SplashActivity
import com.torteren.batman.lib.utils.ProcessUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device does: boots the Application that the manifest names, opens the launcher
 * activity, agrees to the terms when the card shows, then follows each screen that the app opens, printing
 * its name and saving a PNG of it under target/screens. Run: mvn test -Dtest=AppRunner
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {

    @Test
    fun startTheApp() {
        // on a JVM /proc/self/cmdline names java, not the app's process
        ProcessUtils.initialized = true
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val reached = ArrayList<String>()
        while (reached.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            reached.add(type.name)
            println("screen ${reached.size}: ${type.name}")
            save(activity, "${reached.size}-${type.simpleName}")
            if (activity is SplashActivity) {
                val binding = activity.binding as ScrollBinding
                if (binding.t.visibility == View.VISIBLE) binding.p.performClick()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        ProcessUtils.initialized = false
        assertTrue(reached.size > 1)
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }
}
