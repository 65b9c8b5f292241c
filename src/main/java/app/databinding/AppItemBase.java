package app.databinding;

public abstract class AppItemBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.widget.ImageView q;
    public final android.widget.CheckBox r;
    public final android.widget.TextView s;
    public final android.widget.TextView t;

    protected AppItemBase(Object bindingComponent, android.view.View root, android.widget.TextView p, android.widget.ImageView q, android.widget.CheckBox r, android.widget.TextView s, android.widget.TextView t) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
