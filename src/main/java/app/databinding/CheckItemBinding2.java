/*
 * Binds a six-slot item layout in the same way. sViewIds gives slots 1 to 5, and the returned
 * array is cast into a CheckBox, an ImageView, a ProgressBar and two TextViews for the base class.
 * The k() call in the constructor marks the new binding dirty until a() resets mDirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class CheckItemBinding2 extends CheckBaseBinding   {


    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.kp, 1);
        sViewIds.put(R.id.ks, 2);
        sViewIds.put(R.id.kq, 3);
        sViewIds.put(R.id.e_, 4);
        sViewIds.put(R.id.kr, 5);
    }

    public CheckItemBinding2(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, null, sViewIds));
    }
    private CheckItemBinding2(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Slot 4 (R.id.e_) is the CheckBox and slot 1 (R.id.kp) is the ImageView. Each array index
        // must match both its sViewIds entry and its cast type, or the cast throws
        // ClassCastException at runtime.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        n();
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
