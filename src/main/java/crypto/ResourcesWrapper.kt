package crypto

import android.content.res.Resources

/** The app's resources, handed on unchanged. */
@Suppress("DEPRECATION")
class ResourcesWrapper(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)
