/*
 * Holds a Button, two TextViews and a RecyclerView of an inflated layout in final fields that a
 * subclass sets once.
 */
package app.databinding;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Arguments follow field order; the two TextViews share a type, so passing them swapped
     * compiles but binds the wrong views.
     */
    protected ListBinding(Object bindingComponent, android.view.View root, android.widget.Button p, android.widget.TextView q, android.widget.TextView r, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.recyclerView = recyclerView;
    }
}
