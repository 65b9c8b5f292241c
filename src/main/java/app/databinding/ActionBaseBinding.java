/*
 * A data binding base for a layout with a view p and primary and secondary buttons, all final and
 * set once through the protected constructor.
 */
package app.databinding;

public abstract class ActionBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;

    protected ActionBaseBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.Button primaryButton, android.widget.Button secondaryButton) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
