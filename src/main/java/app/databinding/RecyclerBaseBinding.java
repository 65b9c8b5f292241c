/*
 * Holds a RecyclerView, a TextView and a plain View of an inflated layout, each in a final field
 * that a subclass sets once.
 */
package app.databinding;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView p;
    public final android.widget.TextView q;
    public final android.view.View r;

    protected RecyclerBaseBinding(Object bindingComponent, android.view.View root, androidx.recyclerview.widget.RecyclerView p, android.widget.TextView q, android.view.View r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
