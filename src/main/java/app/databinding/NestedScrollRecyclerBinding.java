/*
 * Binds a scrolling screen that nests a top panel and a tab pager layout above a RecyclerView. The
 * static setup tells mapBindings which slots hold the two included bindings and which holds the
 * list. After construction, invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding and then on both nested ones, always top panel before
 * tab pager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class NestedScrollRecyclerBinding extends BaseNestedScrollRecyclerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Slots 2 and 3 are cast to BaseTopPanelBinding and BaseTabPagerBinding in the
        // constructor, and slot 1 is the ConstraintLayout whose tag is cleared there. All three
        // must match.
        String[] layoutNames = {StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")};
        int[] layouts = {R.layout.ha, R.layout.h_};
        includes.a(1, new int[]{2, 3}, layouts, layoutNames);
        viewIds = new SparseIntArray();
        // Only the list is found by id, at slot 4; with the root at slot 0, that gives the size 5
        // passed below.
        viewIds.put(R.id.sb, 4);
    }
    public long  dirtyFlags = -1;

    public NestedScrollRecyclerBinding(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5,
                includes, viewIds));
    }

    private NestedScrollRecyclerBinding(View view, DataBindingComponent bindingComponent, Object[] result) {
        super(bindingComponent, view, (BaseTabPagerBinding) result[(3)], (BaseTopPanelBinding) result[(2)],
                (RecyclerView) result[(4)]);
        // Both nested bindings are linked to this one as their container, so their rebind requests
        // are routed here.
        ViewDataBinding tabPager = this.tabPagerBinding;
        if (tabPager != null) {
            tabPager.mContainingBinding = this;
        }
        (( NestedScrollView) result[(0)]).setTag(null);
        (( ConstraintLayout) result[(1)]).setTag(null);
        ViewDataBinding topPanel = this.topPanelBinding;
        if (topPanel != null) {
            topPanel.mContainingBinding = this;
        }
        view.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        topPanelBinding.executePendingBindings();
        tabPagerBinding.executePendingBindings();
    }

    /**
     * 是否有未保存变量改变
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topPanelBinding.hasPendingBindings()) {
            return true;
        }
        if (tabPagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 适用动态绑定数据时，通知允许绑定
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        topPanelBinding.invalidateAll();
        tabPagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner theOwner) {
        // Passes the same owner, including null, to both nested bindings, since each keeps its own
        // owner for observing data.
        super.setLifecycleOwner(theOwner);
        this.topPanelBinding.setLifecycleOwner(theOwner);
        this.tabPagerBinding.setLifecycleOwner(theOwner);
    }
}
