/*
 * Binds a frame screen that nests two included layouts. The static setup tells mapBindings which
 * slots hold included bindings and which hold views by id. The constructor links both nested
 * bindings back to this one. invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding and then on both nested ones.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.scan.clean.batman.R;

public class FrameContentBinding extends BaseFrameContentBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Slots 2 and 3 are the ones the constructor casts to FooterBinding and HeaderBinding. The
        // two layout resources here, these indexes and those casts must stay in the same order.
        String[] layoutNames = {StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")};
        int[] layouts = {R.layout.dl, R.layout.h6};
        includes.a(0, new int[]{2, 3}, layouts, layoutNames);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wm, 1);
        viewIds.put(R.id.f4, 4);
        viewIds.put(R.id.ss, 5);
        viewIds.put(R.id.io, 6);
    }
    public long  dirtyFlags = -1;

    public FrameContentBinding(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7,
                includes, viewIds));
    }

    private FrameContentBinding(View view, DataBindingComponent bindingComponent, Object[] result) {
        super(view, ( View) result[(1)], ( FrameLayout) result[(6)], ( ConstraintLayout) result[(4)],
                ( CleanStatusLayout) result[(5)], ( FooterBinding) result[(2)], ( HeaderBinding) result[(3)],
                bindingComponent);
        (( ConstraintLayout) result[(0)]).setTag(null);
        // Links each nested binding to this one as its container; ViewDataBinding uses that link
        // to pass a nested binding's rebind request up here. The local named header holds
        // itemBinding, and footer holds headerBinding.
        ViewDataBinding header = this.itemBinding;
        if (header != null) {
            header.mContainingBinding = this;
        }
        ViewDataBinding footer = this.headerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        view.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Nested bindings run after this binding's flag is cleared, with headerBinding first.
        headerBinding.executePendingBindings();
        itemBinding.executePendingBindings();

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
        // Pending if this flag or either nested binding's flag is set; the checks stop at the
        // first true.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (itemBinding.hasPendingBindings()) {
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
            // Only zero versus nonzero is read in this class, so 0x4 marks pending just as 0x1
            // does elsewhere.
            this.dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        itemBinding.invalidateAll();
        requestRebind();
    }

}
