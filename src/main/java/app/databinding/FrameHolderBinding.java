/*
 * Connects a FrameLayout root holding one CleanStatusLayout at slot 1, the only mapped id. m
 * returns a two-slot array. The status layout goes to BaseFrameBinding, and this class keeps the
 * FrameLayout from slot 0 in its own frameLayout field. After the root is tagged with this
 * binding, k() sets the dirty flag to 1 and calls n(); a() sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.scan.clean.batman.R;

public class FrameHolderBinding extends BaseFrameBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ss, 1);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final FrameLayout frameLayout;

    public FrameHolderBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 2, null, sViewsWithIds);
        super(bindingComponent, root, (CleanStatusLayout) bindings[1]);
        // This class, not the base, declares frameLayout, so it is assigned only after super
        // returns. Because the field is final, this is its one assignment.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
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
        // Leaves bit 0 as the only set bit, so i() reports true until a() runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
