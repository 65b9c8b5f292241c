/*
 * Abstract binding that holds two image views around one text view, each stored once by a
 * constructor that takes the root first and the binding component last.
 */
package app.databinding;

public abstract class BaseIconTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.TextView q;
    public final android.widget.ImageView r;

    protected BaseIconTextBinding(android.view.View root, android.widget.ImageView p, android.widget.TextView q, android.widget.ImageView r, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
