package app.databinding;

/** Binding of a permission group's header row (layout cx): arrow, count, name, divider. */
public abstract class BaseGroupHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.view.View s;

    protected BaseGroupHeaderBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.TextView q, android.widget.TextView r, android.view.View s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
