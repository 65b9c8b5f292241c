package app.databinding;

public abstract class RecyclerListBase extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View r;

    protected RecyclerListBase(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View r) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.r = r;
    }
}
