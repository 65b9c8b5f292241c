package app.databinding;

public abstract class ActionBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.Button q;
    public final android.widget.Button r;

    protected ActionBaseBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.Button q, android.widget.Button r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
