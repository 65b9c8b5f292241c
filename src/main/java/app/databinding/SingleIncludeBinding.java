/*
 * Binds a layout with one included ScanResultBinding, a status layout and a divider. Construction
 * maps the slots, links the nested binding to this one and marks both dirty. Later passes clear
 * this flag and run the nested binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.scan.clean.batman.R;

public class SingleIncludeBinding extends BaseSingleIncludeBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // The index 2 passed here is the slot cast to ScanResultBinding in the constructor.
        String[] layoutNames = {StringDecoder.decryptString("", "")};
        int[] layouts = {R.layout.hg};
        includes.a(0, new int[]{2}, layouts, layoutNames);
        // Ids fill slots 1 and 3; with slot 2 for the include and the root at 0, the array needs 4
        // entries.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wm, 1);
        viewIds.put(R.id.ss, 3);
    }
    public long  dirtyFlags = -1;

    public SingleIncludeBinding(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                includes, viewIds));
    }

    private SingleIncludeBinding(View view, DataBindingComponent bindingComponent, Object[] result) {
        // Slots reach the base constructor as 2, 3, 1: the nested binding, then the status layout,
        // then the divider.
        super(bindingComponent, view, ( ScanResultBinding) result[(2)], ( CleanStatusLayout) result[(3)],
                ( View) result[(1)]);
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            toolbar.mContainingBinding = this;
        }
        (( ConstraintLayout) result[(0)]).setTag(null);
        view.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        toolbarBinding.executePendingBindings();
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
        if (toolbarBinding.hasPendingBindings()) {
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
            // 0x2 is nonzero, which is all hasPendingBindings checks. The nested binding is
            // invalidated before this binding's rebind is requested.
            this.dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
