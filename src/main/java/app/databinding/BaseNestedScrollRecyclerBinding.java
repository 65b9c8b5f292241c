package app.databinding;

public abstract class BaseNestedScrollRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final BaseTabPagerBinding p;
    public final BaseTopPanelBinding q;
    public final androidx.recyclerview.widget.RecyclerView r;

    protected BaseNestedScrollRecyclerBinding(Object bindingComponent, android.view.View root, BaseTabPagerBinding p, BaseTopPanelBinding q, androidx.recyclerview.widget.RecyclerView r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
