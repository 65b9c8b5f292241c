/*
 * Abstract binding that holds one image view and one text view, set once by a constructor that
 * takes the root first and the binding component last.
 */
package app.databinding;

public abstract class BaseConstraintCardBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.TextView q;

    protected BaseConstraintCardBinding(android.view.View root, android.widget.ImageView p, android.widget.TextView q, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
    }
}
