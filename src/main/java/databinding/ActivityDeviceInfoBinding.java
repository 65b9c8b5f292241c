/*
 * Holds the device-info screen's views for data-binding code: the root constraint layout, the list
 * and one more view. A subclass hands each one in once through the protected constructor, and they
 * are kept in final fields.
 */
package databinding;

/** Binding of the device-info screen (layout a4). */
public abstract class ActivityDeviceInfoBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View r;

    protected ActivityDeviceInfoBinding(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View r) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.r = r;
    }
}
