/*
 * Serves every resource lookup through a ResourceWrapper created on first use around the platform
 * Resources. It also installs a ViewFactory as the layout inflater's factory2 before the
 * activity's normal creation runs.
 */
package app.activity

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torteren.batman.app.Gated
import com.torteren.batman.app.SplashActivity
import res.ResourceWrapper
import res.ViewFactory

abstract class BaseActivity : AppCompatActivity(), Gated {

    lateinit var resourceWrapper: ResourceWrapper

    /**
     * The method is final so subclasses cannot bypass the wrapper. The wrapper is built on first
     * call because getResources can run before onCreate.
     */
    final override fun getResources(): Resources {
        if (!::resourceWrapper.isInitialized) {
            resourceWrapper = ResourceWrapper(super.getResources())
        }
        return resourceWrapper
    }

    override fun isEnabled(): Boolean {
        // Gating is on for every activity except SplashActivity.
        return !(this is SplashActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val layoutInflater = layoutInflater
        val delegate = getDelegate()
        // factory2 must be set before super.onCreate, because AppCompat installs its own factory
        // there and an inflater accepts only one factory.
        layoutInflater.factory2 = ViewFactory(delegate)
        super.onCreate(savedInstanceState)
    }
}
