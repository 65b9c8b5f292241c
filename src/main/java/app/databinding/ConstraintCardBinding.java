/*
 * Binds a card in a ConstraintLayout with an ImageView and a TextView. mapBindings fills four
 * slots from the id table, slots 1 and 3 go to the base class, and the outer layout in slot 0 has
 * its tag cleared. The binding is then stored on the root view under R.id.g9 and invalidated, so
 * it starts with work pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.scan.clean.batman.R;

public class ConstraintCardBinding extends BaseConstraintCardBinding {

    /**
     * Keys are view ids and values are slots in the array mapBindings returns; the values must
     * match the indexes the private constructor casts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i7, 1);
        sViewsWithIds.put(R.id.i6, 2);
        sViewsWithIds.put(R.id.i8, 3);
    }

    // runtime
    public long mDirtyFlags = -1;

    public ConstraintCardBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ConstraintCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3], bindingComponent);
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
