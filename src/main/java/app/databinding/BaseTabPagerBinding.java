/*
 * Binds a layout holding a Material TabLayout, a plain view and a ViewPager2, and inflates layout
 * h_ through two static overloads. The one-argument inflate delegates to the three-argument one,
 * which calls ViewDataBinding.inflateInternal with a null binding component.
 */
package app.databinding;

public abstract class BaseTabPagerBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout p;
    public final android.view.View q;
    public final androidx.viewpager2.widget.ViewPager2 r;

    protected BaseTabPagerBinding(Object bindingComponent, android.view.View root, com.google.android.material.tabs.TabLayout p, android.view.View q, androidx.viewpager2.widget.ViewPager2 r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }

    public static BaseTabPagerBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // attach.
        return inflate(inflater, null, false);
    }

    public static BaseTabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.h_, parent, attachToParent, null);
    }
}
