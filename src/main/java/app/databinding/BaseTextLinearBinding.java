/*
 * Binds a layout whose only exposed view is the text view dateView, and inflates layout d0; the
 * no-parent overload forwards null and false to the full overload, which lets data binding
 * construct the concrete subclass.
 */
package app.databinding;

public abstract class BaseTextLinearBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView dateView;

    protected BaseTextLinearBinding(Object bindingComponent, android.view.View root, android.widget.TextView dateView) {
        super(root, 0, bindingComponent);
        this.dateView = dateView;
    }

    public static BaseTextLinearBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseTextLinearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.d0, parent, attachToParent, null);
    }
}
