package com.torteren.batman.test

import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.SandboxTestRunner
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

    /** The tap guard drops a tap within 800 ms of the last, and the clock restarts with each test: start each with no tap. */
    override fun getHelperTestRunner(bootstrappedTestClass: Class<*>): SandboxTestRunner.HelperTestRunner =
        object : HelperTestRunner(bootstrappedTestClass) {
            override fun methodInvoker(method: FrameworkMethod, test: Any): Statement {
                val invoke = super.methodInvoker(method, test)
                return object : Statement() {
                    override fun evaluate() {
                        bootstrappedTestClass.classLoader.loadClass("com.torteren.batman.lib.utils.DoubleClickGuard")
                            .getField("instance").set(null, null)
                        invoke.evaluate()
                    }
                }
            }
        }
}
