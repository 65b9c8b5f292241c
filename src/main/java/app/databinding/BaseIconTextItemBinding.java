/*
 * Abstract binding that holds two image views and two text views from one layout; the constructor
 * forwards the root and binding component to ViewDataBinding, then stores each view in its
 * matching final field.
 */
package app.databinding;

public abstract class BaseIconTextItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.ImageView q;
    public final android.widget.TextView r;
    public final android.widget.TextView s;

    protected BaseIconTextItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.ImageView q, android.widget.TextView r, android.widget.TextView s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
