/*
 * Connects a ConstraintLayout row that holds a CheckBox, an ImageView, a TextView and a plain View
 * to CheckBaseBinding2. Four ids map to slots 1 to 4, so five slots are requested from
 * ViewDataBinding.m, with the root in slot 0. After the views are passed up, the root's tag is
 * cleared and replaced by this binding under R.id.g9. k() then sets the dirty bit and calls n().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class CheckItemBinding5 extends CheckBaseBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lg, 1);
        sViewsWithIds.put(R.id.a0_, 2);
        sViewsWithIds.put(R.id.e_, 3);
        sViewsWithIds.put(R.id.xg, 4);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public CheckItemBinding5(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 5, null, sViewsWithIds);
        // The base takes the CheckBox, ImageView, TextView and View from slots 3, 1, 4 and 2, so
        // this order follows its parameters, not the slot numbers.
        super(bindingComponent, root, (CheckBox) bindings[3], (ImageView) bindings[1], (TextView) bindings[4],
            (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        // Writes here and reads in i() both hold the instance lock, so a thread calling i() sees
        // the cleared value.
        synchronized(this) {
            mDirtyFlags = 0L;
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
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
