/*
 * Binds a ConstraintLayout holding three TextViews, looked up by id into a four-slot array and
 * passed to the base class. invalidateAll sets mDirtyFlags to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings is true while it is nonzero; the starting
 * value of -1 also counts as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.scan.clean.batman.R;

public class TextTripletBinding extends BaseTextTripletBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z7, 1);
        sViewsWithIds.put(R.id.z4, 2);
        sViewsWithIds.put(R.id.z5, 3);
    }

    // runtime
    public long mDirtyFlags = -1;

    public TextTripletBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TextTripletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three are TextViews but are passed as slots 2, 3 and 1, that is R.id.z4, R.id.z5,
        // then R.id.z7. Swapping them would give the base fields the wrong views without any cast
        // error.
        super(bindingComponent, root, (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]
            );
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
