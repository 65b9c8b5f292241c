package app.databinding;

public abstract class FrameBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout p;

    protected FrameBase(Object bindingComponent, android.view.View root, android.widget.FrameLayout p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
