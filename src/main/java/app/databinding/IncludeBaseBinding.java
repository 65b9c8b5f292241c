package app.databinding;

public abstract class IncludeBaseBinding extends androidx.databinding.ViewDataBinding {
    public final IncludeItemBinding p;

    protected IncludeBaseBinding(Object bindingComponent, android.view.View root, IncludeItemBinding p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
