/*
 * A binding with no view fields, built only through a subclass that passes component and root.
 */
package app.databinding;

public abstract class ProgressBaseBinding extends androidx.databinding.ViewDataBinding {

    protected ProgressBaseBinding(Object bindingComponent, android.view.View root) {
        super(root, 0, bindingComponent);
    }
}
