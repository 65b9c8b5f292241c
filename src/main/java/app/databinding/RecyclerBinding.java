/*
 * Keeps one RecyclerView of an inflated layout in a final field that a subclass sets once through
 * the constructor.
 */
package app.databinding;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding(Object bindingComponent, android.view.View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
