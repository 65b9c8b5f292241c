/*
 * Holds eight views of an inflated layout: two Buttons, an EmptyAndRetryView, an ImageView, a
 * RecyclerView and three TextViews. The class is abstract and its constructor protected, so only a
 * subclass can build it. Each view is stored once in a public final field, so callers read the
 * views directly and can't replace them.
 */
package app.databinding;

public abstract class FooterBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.Button cleanButton;
    public final com.torteren.batman.lib.widget.EmptyAndRetryView emptyView;
    public final android.widget.ImageView iconView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView sizeView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView messageView;

    /**
     * Arguments map to fields in declaration order and are stored as given, with no null checks.
     */
    protected FooterBinding(Object bindingComponent, android.view.View root, android.widget.Button actionButton, android.widget.Button cleanButton, com.torteren.batman.lib.widget.EmptyAndRetryView emptyView, android.widget.ImageView iconView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView sizeView, android.widget.TextView titleView, android.widget.TextView messageView) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.cleanButton = cleanButton;
        this.emptyView = emptyView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.sizeView = sizeView;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
