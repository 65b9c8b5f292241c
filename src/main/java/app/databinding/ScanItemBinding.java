/*
 * Binds a layout with an ImageView and a TextView, and exposes the root a second time as
 * container.
 */
package app.databinding;

public abstract class ScanItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    // the row itself, which takes the taps
    public final android.view.View container;

    protected ScanItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView icon, android.widget.TextView title) {
        super(root, 0, bindingComponent);
        this.icon = icon;
        this.title = title;
        // container is the same reference as the root, not a separate child view, so a listener
        // set on it acts on the whole layout.
        this.container = root;
    }
}
