/*
 * Binds a layout with a TextView and a divider View, and can inflate that layout itself.
 */
package app.databinding;

public abstract class RowBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView tvTime;
    public final android.view.View divider;

    protected RowBinding(Object bindingComponent, android.view.View root, android.widget.TextView tvTime, android.view.View divider) {
        super(root, 0, bindingComponent);
        this.tvTime = tvTime;
        this.divider = divider;
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root somewhere
     * itself.
     */
    public static RowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the root gets layout parameters from parent but is
     * not added to it, as a RecyclerView's onCreateViewHolder requires.
     */
    public static RowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.cz, parent, attachToParent, null);
    }
}
