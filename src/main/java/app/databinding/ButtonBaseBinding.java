package app.databinding;

public abstract class ButtonBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button p;
    public final android.widget.TextView q;
    public final android.widget.ImageView r;
    public final android.widget.TextView s;
    public final android.widget.TextView t;

    protected ButtonBaseBinding(Object bindingComponent, android.view.View root, android.widget.Button p, android.widget.TextView q, android.widget.ImageView r, android.widget.TextView s, android.widget.TextView t) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
