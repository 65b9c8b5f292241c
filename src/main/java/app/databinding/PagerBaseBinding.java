package app.databinding;

public abstract class PagerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final HeaderBinding p;
    public final EmptyBinding q;
    public final android.view.View r;
    public final androidx.viewpager2.widget.ViewPager2 s;

    protected PagerBaseBinding(Object bindingComponent, android.view.View root, HeaderBinding p, EmptyBinding q, android.view.View r, androidx.viewpager2.widget.ViewPager2 s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
