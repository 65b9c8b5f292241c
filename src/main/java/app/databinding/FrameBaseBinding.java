/*
 * Keeps an ImageView and a TextView of an inflated layout in two final fields that a subclass
 * fills through the constructor, in that order.
 */
package app.databinding;

public abstract class FrameBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.TextView q;

    protected FrameBaseBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.TextView q) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
    }
}
