package crypto

import android.content.res.Resources

/** The app's resources, handed on unchanged. */
@Suppress("DEPRECATION")
class ResourcesWrapper(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration) {
    init {
        // This constructor loads drawable classes (a progress bar's animation) through the system class loader;
        // load them through the app's, as the base resources do
        runCatching {
            Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }
                .set(this, ResourcesWrapper::class.java.classLoader)
        }
    }
}
