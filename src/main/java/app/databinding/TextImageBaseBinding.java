package app.databinding;

public abstract class TextImageBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.TextView s;

    protected TextImageBaseBinding(android.view.View root, android.widget.ImageView p, android.widget.TextView q, android.widget.TextView r, android.widget.TextView s, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
