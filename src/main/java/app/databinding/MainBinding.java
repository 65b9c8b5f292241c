package app.databinding;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.CheckBox q;
    public final android.widget.TextView r;
    public final android.widget.Button s;
    public final android.widget.FrameLayout t;
    public final androidx.core.widget.NestedScrollView u;
    public final androidx.recyclerview.widget.RecyclerView v;
    public final android.view.View w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;
    public final androidx.databinding.ViewStubProxy z;
    public final androidx.databinding.ViewStubProxy A;
    public final BaseFrameBinding B;

    protected MainBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.CheckBox q, android.widget.TextView r, android.widget.Button s, android.widget.FrameLayout t, androidx.core.widget.NestedScrollView u, androidx.recyclerview.widget.RecyclerView v, android.view.View w, android.widget.TextView x, android.widget.TextView y, androidx.databinding.ViewStubProxy z, androidx.databinding.ViewStubProxy A, BaseFrameBinding B) {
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
        this.z = z;
        this.A = A;
        this.B = B;
    }
}
