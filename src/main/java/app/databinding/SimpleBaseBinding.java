/*
 * A binding without view fields; its constructor takes root first and forwards both arguments.
 */
package app.databinding;

public abstract class SimpleBaseBinding extends androidx.databinding.ViewDataBinding {

    protected SimpleBaseBinding(android.view.View root, Object bindingComponent) {
        super(root, 0, bindingComponent);
    }
}
