package com.torteren.batman.test

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric loads kotlin.* from the system class loader, outside the sandbox; the app's own
 * classes in kotlin.* packages that use Android types must be loaded inside it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        val builder = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        builder.packagesToNotAcquire.remove("kotlin.")
        // equals() ignores packagesToNotAcquire: change a compared field so no default sandbox is reused
        builder.doNotAcquireClass("app.marker.KotlinPackagesAcquired")
        return builder.build()
    }
}
