/*
 * Abstract binding with two text views, primaryView and secondaryView, stored once by the
 * constructor after the root and binding component reach ViewDataBinding.
 */
package app.databinding;

public abstract class BaseTwoTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView primaryView;
    public final android.widget.TextView secondaryView;

    protected BaseTwoTextBinding(Object bindingComponent, android.view.View root, android.widget.TextView primaryView, android.widget.TextView secondaryView) {
        super(root, 0, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
