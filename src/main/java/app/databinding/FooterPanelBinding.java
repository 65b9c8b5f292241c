/*
 * Keeps one plain View of an inflated layout in a final field that a subclass sets through the
 * constructor.
 */
package app.databinding;

public abstract class FooterPanelBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;

    protected FooterPanelBinding(Object bindingComponent, android.view.View root, android.view.View p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
