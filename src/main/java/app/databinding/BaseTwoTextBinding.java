package app.databinding;

public abstract class BaseTwoTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.widget.TextView q;

    protected BaseTwoTextBinding(Object bindingComponent, android.view.View root, android.widget.TextView p, android.widget.TextView q) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
    }
}
