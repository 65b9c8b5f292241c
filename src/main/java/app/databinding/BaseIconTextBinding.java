package app.databinding;

public abstract class BaseIconTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.ImageView q;
    public final android.widget.TextView r;

    protected BaseIconTextBinding(android.view.View root, android.widget.ImageView p, android.widget.ImageView q, android.widget.TextView r, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
