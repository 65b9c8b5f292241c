/*
 * Holds six views of an inflated layout: a FrameLayout, a LinearLayout, a ConstraintLayout, a
 * RecyclerView, a TextView and a plain View. Each is kept in a final field that a subclass sets
 * once through the constructor.
 */
package app.databinding;

public abstract class FrameListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout listLayout;
    public final android.widget.LinearLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * actionButton is typed TextView, not Button, so code reading this field gets only TextView
     * methods.
     */
    public final android.widget.TextView actionButton;
    public final android.view.View u;

    protected FrameListBinding(Object bindingComponent, android.view.View root, android.widget.FrameLayout listLayout, android.widget.LinearLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout emptyLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView actionButton, android.view.View u) {
        super(root, 0, bindingComponent);
        this.listLayout = listLayout;
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.u = u;
    }
}
