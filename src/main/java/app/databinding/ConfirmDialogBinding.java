package app.databinding;

public abstract class ConfirmDialogBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.ImageView s;
    public final android.widget.TextView t;
    public final android.widget.TextView u;

    protected ConfirmDialogBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.TextView q, android.widget.TextView r, android.widget.ImageView s, android.widget.TextView t, android.widget.TextView u) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }
}
