package app.databinding;

public abstract class FrameListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout p;
    public final android.widget.LinearLayout q;
    public final androidx.constraintlayout.widget.ConstraintLayout r;
    public final androidx.recyclerview.widget.RecyclerView s;
    public final android.widget.TextView t;
    public final android.view.View u;

    protected FrameListBinding(Object bindingComponent, android.view.View root, android.widget.FrameLayout p, android.widget.LinearLayout q, androidx.constraintlayout.widget.ConstraintLayout r, androidx.recyclerview.widget.RecyclerView s, android.widget.TextView t, android.view.View u) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }
}
