package app.databinding;

public abstract class CommonDialogBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.ImageView s;
    public final android.widget.LinearLayout t;
    public final android.widget.LinearLayout u;
    public final android.widget.TextView v;
    public final android.widget.TextView w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;

    protected CommonDialogBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.TextView q, android.widget.TextView r, android.widget.ImageView s, android.widget.LinearLayout t, android.widget.LinearLayout u, android.widget.TextView v, android.widget.TextView w, android.widget.TextView x, android.widget.TextView y) {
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
