package app.databinding;

public abstract class BaseDetailPanelBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.ImageView s;
    public final android.widget.TextView t;
    public final android.widget.FrameLayout u;
    public final android.widget.TextView v;

    protected BaseDetailPanelBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.TextView q, android.widget.TextView r, android.widget.ImageView s, android.widget.TextView t, android.widget.FrameLayout u, android.widget.TextView v) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
