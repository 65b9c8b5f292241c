/*
 * Binds a detail panel in a ConstraintLayout whose views fill slots 1 to 8 of a nine-slot array;
 * the private constructor casts seven of them and hands them to the base class. A dirty-flag long
 * guarded by the binding's lock decides whether work is pending: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.scan.clean.batman.R;

public class DetailPanelBinding2 extends BaseDetailPanelBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gs, 1);
        sViewsWithIds.put(R.id.gw, 2);
        sViewsWithIds.put(R.id.yx, 3);
        sViewsWithIds.put(R.id.ip, 4);
        sViewsWithIds.put(R.id.gn, 5);
        sViewsWithIds.put(R.id.dj, 6);
        sViewsWithIds.put(R.id.go, 7);
        sViewsWithIds.put(R.id.gr, 8);
    }

    // runtime
    public long mDirtyFlags = -1;

    public DetailPanelBinding2(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DetailPanelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 6, 5, 7, 8, 2, 4,
        // then 3. If a layout id points at a different widget type, the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2], (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
