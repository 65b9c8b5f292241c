/*
 * Binds a layout with an ImageView and a TextView, and can inflate that layout itself.
 */
package app.databinding;

public abstract class SimilarItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.TextView q;

    protected SimilarItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.TextView q) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
    }

    /**
     * Inflates detached, with no parent to supply layout parameters.
     */
    public static SimilarItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates the layout anew and returns a fresh binding; nothing is cached between
     * calls.
     */
    public static SimilarItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.hd, parent, attachToParent, null);
    }
}
