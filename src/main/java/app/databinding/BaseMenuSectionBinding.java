/*
 * Abstract binding that holds a Material ShapeableImageView and two text views; the constructor
 * passes the root and binding component to ViewDataBinding and then assigns the three views in
 * parameter order.
 */
package app.databinding;

public abstract class BaseMenuSectionBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;

    protected BaseMenuSectionBinding(Object bindingComponent, android.view.View root, com.google.android.material.imageview.ShapeableImageView p, android.widget.TextView q, android.widget.TextView r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
