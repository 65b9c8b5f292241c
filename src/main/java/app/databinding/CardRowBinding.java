/*
 * Binds a card row laid out in a ConstraintLayout. The public constructor has mapBindings collect
 * views into a five-slot array using the id table, and the private one passes the View in slot 1
 * to the base class. The long mDirtyFlags records pending work, read and written under the
 * binding's lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.scan.clean.batman.R;

public class CardRowBinding extends BaseCardRowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm, 1);
        sViewsWithIds.put(R.id.zg, 2);
        sViewsWithIds.put(R.id.mc, 3);
        sViewsWithIds.put(R.id.go, 4);
    }

    // runtime
    public long mDirtyFlags = -1;

    public CardRowBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CardRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (android.view.View) bindings[1], bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        // Runs last, after every field is set, leaving the flags at 1 so the binding reports
        // pending work until executeBindings resets them.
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
