/*
 * Binds a LinearLayout screen built around a RecyclerView, with a TextView, an inner LinearLayout,
 * a View and an included layout held as a HeaderBinding in slot 2 of a nine-slot array. The
 * constructor links that child to this parent before invalidating. invalidateAll,
 * hasPendingBindings and executeBindings each act on both bindings, so this binding's flags (0x2
 * after invalidation) together with the child's state decide whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class ListScreenBinding extends BaseListScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 9 like the mapBindings array; slot 2 is listed with R.layout.h6, the same include
        // MainScreenBinding keeps at slot 3 as a HeaderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layoutNames = {StringDecoder.decode("", "")};
        sIncludes.a(0, new int[]{2}, new int[]{R.layout.h6}, layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm, 1);
        sViewsWithIds.put(R.id.f3, 3);
        sViewsWithIds.put(R.id.yy, 4);
        sViewsWithIds.put(R.id.sc, 5);
        sViewsWithIds.put(R.id.dq, 6);
        sViewsWithIds.put(R.id.s8, 7);
        sViewsWithIds.put(R.id.lr, 8);
    }

    // runtime
    public long mDirtyFlags = -1;

    public ListScreenBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is slots 6, 7, 5, 1, and then the included binding in slot 2.
        super(bindingComponent, root, (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            , (HeaderBinding) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Set before invalidateAll at the end of the constructor, so the child is linked to this
        // parent when it is first invalidated.
        if (this.cleaningLayout != null) {
            this.cleaningLayout.mContainingBinding = this;
        }
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        cleaningLayout.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cleaningLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        cleaningLayout.invalidateAll();
        requestRebind();
    }

}
