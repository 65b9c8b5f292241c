/*
 * A data binding base for a card row layout that keeps one view, p, besides its root.
 */
package app.databinding;

public abstract class BaseCardRowBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;

    protected BaseCardRowBinding(android.view.View root, android.view.View p, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
