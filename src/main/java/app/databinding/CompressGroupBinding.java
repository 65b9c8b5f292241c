/*
 * Binds a group header layout, cf, holding a header linear layout, an expand icon, three text
 * views for name, count and action, and a highlight view, and inflates it through two static
 * overloads. The short overload forwards a null parent and false; the full one lets
 * ViewDataBinding.inflateInternal create the concrete subclass with no binding component.
 */
package app.databinding;

public abstract class CompressGroupBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout headerView;
    public final android.widget.ImageView expandIcon;
    public final android.widget.TextView nameView;
    public final android.widget.TextView countView;
    public final android.widget.TextView actionView;
    public final android.view.View highlight;

    protected CompressGroupBinding(Object bindingComponent, android.view.View root, android.widget.LinearLayout headerView, android.widget.ImageView expandIcon, android.widget.TextView nameView, android.widget.TextView countView, android.widget.TextView actionView, android.view.View highlight) {
        super(root, 0, bindingComponent);
        this.headerView = headerView;
        this.expandIcon = expandIcon;
        this.nameView = nameView;
        this.countView = countView;
        this.actionView = actionView;
        this.highlight = highlight;
    }

    public static CompressGroupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplying the real parent lets the root's layout attributes be resolved against it even when
     * attachToParent is false.
     */
    public static CompressGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.cf, parent, attachToParent, null);
    }
}
