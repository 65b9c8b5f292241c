package app.databinding;

public abstract class MainScanBaseBinding extends androidx.databinding.ViewDataBinding {
    public final BaseImageTextRowBinding p;
    public final BaseConstraintCardBinding q;
    public final android.widget.TextView r;
    public final android.widget.ProgressBar s;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final BaseImageTextRowBinding v;
    public final android.view.View w;
    public final BaseImageTextRowBinding x;
    public final BaseImageTextRowBinding y;

    protected MainScanBaseBinding(Object bindingComponent, android.view.View root, BaseImageTextRowBinding p, BaseConstraintCardBinding q, android.widget.TextView r, android.widget.ProgressBar s, android.widget.TextView t, android.widget.TextView u, BaseImageTextRowBinding v, android.view.View w, BaseImageTextRowBinding x, BaseImageTextRowBinding y) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }
}
