/*
 * Binds a layout holding one ImageView, and can inflate that layout itself through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

public abstract class PreviewItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView image;

    protected PreviewItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView image) {
        super(root, 0, bindingComponent);
        this.image = image;
    }

    /**
     * Delegates with a null parent and no attach, which leaves the root detached for the caller to
     * add later.
     */
    public static PreviewItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates the layout anew and returns a fresh binding; with attachToParent true and
     * a non-null parent, the root is also added to parent.
     */
    public static PreviewItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.d3, parent, attachToParent, null);
    }
}
