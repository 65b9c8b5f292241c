/*
 * Abstract binding that exposes a ConstraintLayout named rootLayout and an image view q;
 * BaseNestedScrollRecyclerBinding holds one of these as its topPanelBinding.
 */
package app.databinding;

public abstract class BaseTopPanelBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView q;

    protected BaseTopPanelBinding(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView q) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.q = q;
    }
}
