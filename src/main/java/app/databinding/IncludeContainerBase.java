/*
 * Keeps the binding of an included layout, typed LottieOnlyBase, in a final field that a subclass
 * sets.
 */
package app.databinding;

public abstract class IncludeContainerBase extends androidx.databinding.ViewDataBinding {
    public final LottieOnlyBase lottieOnly;

    protected IncludeContainerBase(Object bindingComponent, android.view.View root, LottieOnlyBase lottieOnly) {
        super(root, 0, bindingComponent);
        this.lottieOnly = lottieOnly;
    }
}
