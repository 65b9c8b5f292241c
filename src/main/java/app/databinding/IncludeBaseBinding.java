/*
 * Keeps the binding of an included layout as an IncludeItemBinding, so its views are reached
 * through that nested object.
 */
package app.databinding;

public abstract class IncludeBaseBinding extends androidx.databinding.ViewDataBinding {
    public final IncludeItemBinding includedItem;

    protected IncludeBaseBinding(Object bindingComponent, android.view.View root, IncludeItemBinding includedItem) {
        super(root, 0, bindingComponent);
        this.includedItem = includedItem;
    }
}
