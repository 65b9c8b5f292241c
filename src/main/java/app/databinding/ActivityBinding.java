/*
 * A data binding base for a layout with a RecyclerView and a back button, both final and set once
 * through the protected constructor.
 */
package app.databinding;

public abstract class ActivityBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View backButton;

    protected ActivityBinding(Object bindingComponent, android.view.View root, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View backButton) {
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }
}
