/*
 * Binds a layout with two text views, dateView and selectView, and inflates layout cy. The
 * parent-less inflate overload passes a null parent and false, so the returned root is detached
 * and its layout attributes are not resolved against any parent.
 */
package app.databinding;

public abstract class CategoryHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView dateView;
    public final android.widget.TextView selectView;

    protected CategoryHeaderBinding(Object bindingComponent, android.view.View root, android.widget.TextView dateView, android.widget.TextView selectView) {
        super(root, 0, bindingComponent);
        this.dateView = dateView;
        this.selectView = selectView;
    }

    public static CategoryHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.cy, parent, attachToParent, null);
    }
}
