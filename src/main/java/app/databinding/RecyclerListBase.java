package app.databinding;

public abstract class RecyclerListBase extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout p;
    public final androidx.recyclerview.widget.RecyclerView q;
    public final android.view.View r;

    protected RecyclerListBase(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout p, androidx.recyclerview.widget.RecyclerView q, android.view.View r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
