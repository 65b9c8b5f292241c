/*
 * A data binding base for a layout that keeps no views beyond its root.
 */
package app.databinding;

public abstract class AdLoadingBinding extends androidx.databinding.ViewDataBinding {

    protected AdLoadingBinding(Object bindingComponent, android.view.View root) {
        super(root, 0, bindingComponent);
    }
}
