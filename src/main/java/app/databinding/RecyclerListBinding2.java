/*
 * Connects a LinearLayout root with a separator, a RecyclerView and a TextView at slots 1 to 3 to
 * RecyclerBaseBinding. m returns four slots, with the root at slot 0. The base receives the
 * RecyclerView, the TextView and the separator in that order. The root is then tagged with this
 * binding, and k() runs last, setting the single dirty bit and calling n().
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

import com.torteren.scan.clean.batman.R;

public class RecyclerListBinding2 extends RecyclerBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.rw, 3);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public RecyclerListBinding2(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 4, null, sViewsWithIds);
        // The order is slot 2, slot 3, slot 1, following the base constructor's parameters rather
        // than the slot numbers.
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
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
                // Overwrites the initial -1 with 1, so only bit 0 is set until a() sets the field
                // to 0.
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
