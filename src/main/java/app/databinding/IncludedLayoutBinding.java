/*
 * Binds a ConstraintLayout that includes another layout, whose ListBinding sits in slot 2 of a
 * four-slot array next to a View in slot 1 and a CleanStatusLayout in slot 3. The child is linked
 * back through mContainingBinding, and all three state methods involve it. invalidateAll sets this
 * binding's flags to 0x2 and invalidates the child before requesting a rebind. hasPendingBindings
 * is true if either side has work. executeBindings clears the flags before calling c() on the
 * child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class IncludedLayoutBinding extends ListHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 4, the same count passed to mapBindings; slot 2, listed here
        // with R.layout.h9, is the one the constructor casts to ListBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] layoutNames = {StringDecoder.decode("", "")};
        sIncludes.a(0, new int[]{2}, new int[]{R.layout.h9}, layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm, 1);
        sViewsWithIds.put(R.id.ss, 3);
    }

    // runtime
    public long mDirtyFlags = -1;

    public IncludedLayoutBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludedLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ListBinding) bindings[2]
            , (com.torteren.batman.app.cusview.CleanStatusLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Linked before invalidateAll runs at the end, so the child already has its container when
        // it is first invalidated.
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        headerBinding.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is consulted only when this binding's own flags are 0, and outside the lock.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

}
