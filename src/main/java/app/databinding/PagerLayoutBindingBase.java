package app.databinding;

public abstract class PagerLayoutBindingBase extends androidx.databinding.ViewDataBinding {
    public final IncludedCardBinding p;
    public final IncludedHeaderBinding q;
    public final android.view.View r;
    public final androidx.viewpager2.widget.ViewPager2 s;

    protected PagerLayoutBindingBase(Object bindingComponent, android.view.View root, IncludedCardBinding p, IncludedHeaderBinding q, android.view.View r, androidx.viewpager2.widget.ViewPager2 s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
