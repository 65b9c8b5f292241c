/*
 * Abstract binding that keeps a single final view p, set once by the constructor alongside the
 * root.
 */
package app.databinding;

public abstract class BaseLottieItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;

    protected BaseLottieItemBinding(Object bindingComponent, android.view.View root, android.view.View p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
