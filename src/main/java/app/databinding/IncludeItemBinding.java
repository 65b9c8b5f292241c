/*
 * Binds a layout with no named views; the constructor only forwards root and component.
 */
package app.databinding;

public abstract class IncludeItemBinding extends androidx.databinding.ViewDataBinding {

    protected IncludeItemBinding(android.view.View root, Object bindingComponent) {
        super(root, 0, bindingComponent);
    }
}
