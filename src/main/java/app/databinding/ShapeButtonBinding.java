/*
 * Binds a ConstraintLayout with a ShapeableImageView, a TextView and a Button, found by id into a
 * four-slot array and handed to the base class. The long mDirtyFlags, guarded by the binding's
 * lock, is 1 after construction and 0 after executeBindings, and hasPendingBindings reports any
 * nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.scan.clean.batman.R;

public class ShapeButtonBinding extends BaseShapeButtonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lm, 1);
        sViewsWithIds.put(R.id.y8, 2);
        sViewsWithIds.put(R.id.di, 3);
    }

    // runtime
    public long mDirtyFlags = -1;

    public ShapeButtonBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ShapeButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is Button, image, text: slot 3, then 1, then 2. R.id.di must therefore
        // inflate as a Button, R.id.lm as a ShapeableImageView and R.id.y8 as a TextView.
        super(bindingComponent, root, (android.widget.Button) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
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
