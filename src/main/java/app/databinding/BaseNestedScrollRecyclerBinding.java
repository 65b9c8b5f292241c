/*
 * Abstract binding that nests two other bindings, a BaseTabPagerBinding and a BaseTopPanelBinding,
 * beside a recycler view named toolsList. Views inside the nested layouts are reached through
 * those binding objects; for example, the ViewPager2 is tabPagerBinding.r.
 */
package app.databinding;

public abstract class BaseNestedScrollRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final BaseTabPagerBinding tabPagerBinding;
    public final BaseTopPanelBinding topPanelBinding;
    public final androidx.recyclerview.widget.RecyclerView toolsList;

    protected BaseNestedScrollRecyclerBinding(Object bindingComponent, android.view.View root, BaseTabPagerBinding tabPagerBinding, BaseTopPanelBinding topPanelBinding, androidx.recyclerview.widget.RecyclerView toolsList) {
        super(root, 0, bindingComponent);
        this.tabPagerBinding = tabPagerBinding;
        this.topPanelBinding = topPanelBinding;
        this.toolsList = toolsList;
    }
}
