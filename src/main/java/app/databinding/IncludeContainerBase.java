package app.databinding;

public abstract class IncludeContainerBase extends androidx.databinding.ViewDataBinding {
    public final LottieOnlyBase p;

    protected IncludeContainerBase(Object bindingComponent, android.view.View root, LottieOnlyBase p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
