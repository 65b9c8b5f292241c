/*
 * Abstract binding for a screen with a clean button, an empty-state layout, a recycler view, a
 * view s and a nested HeaderBinding named cleaningLayout. Because cleaningLayout is itself a
 * binding, the views inside it are reached through that object rather than as direct fields of
 * this class.
 */
package app.databinding;

public abstract class BaseListScreenBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView btnClean;
    public final android.widget.LinearLayout emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View s;
    public final HeaderBinding cleaningLayout;

    protected BaseListScreenBinding(Object bindingComponent, android.view.View root, android.widget.TextView btnClean, android.widget.LinearLayout emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View s, HeaderBinding cleaningLayout) {
        super(root, 0, bindingComponent);
        this.btnClean = btnClean;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.s = s;
        this.cleaningLayout = cleaningLayout;
    }
}
