/*
 * Binds a layout holding one TextView, and can inflate that layout itself through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

public abstract class IconBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView textView;

    protected IconBinding(Object bindingComponent, android.view.View root, android.widget.TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }

    /**
     * Inflates with no parent and no attach, so the root's XML layout parameters are not applied
     * until the view is added to a parent.
     */
    public static IconBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a non-null parent, the root is also added to parent before the
     * binding is returned.
     */
    public static IconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.c2, parent, attachToParent, null);
    }
}
