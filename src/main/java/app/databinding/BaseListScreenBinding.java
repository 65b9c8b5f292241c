package app.databinding;

public abstract class BaseListScreenBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.widget.LinearLayout q;
    public final androidx.recyclerview.widget.RecyclerView r;
    public final android.view.View s;
    public final HeaderBinding headerBinding;

    protected BaseListScreenBinding(Object bindingComponent, android.view.View root, android.widget.TextView p, android.widget.LinearLayout q, androidx.recyclerview.widget.RecyclerView r, android.view.View s, HeaderBinding headerBinding) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.headerBinding = headerBinding;
    }
}
