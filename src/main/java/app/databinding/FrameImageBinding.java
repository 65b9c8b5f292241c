/*
 * Connects a FrameLayout root that contains a ConstraintLayout, an ImageView and a TextView at
 * slots 1 to 3. m returns a four-slot array. The ImageView and TextView go to FrameBaseBinding,
 * and the FrameLayout from slot 0 is kept in this class's own frameLayout field. Dirty tracking
 * uses one long: k() sets it to 1 before calling n(), and a() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class FrameImageBinding extends FrameBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kv, 1);
        sViewsWithIds.put(R.id.ky, 2);
        sViewsWithIds.put(R.id.l6, 3);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final FrameLayout frameLayout;

    public FrameImageBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // Four slots: the FrameLayout root at index 0 plus the three mapped ids.
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 4, null, sViewsWithIds);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        // The base takes the ImageView from slot 2 and then the TextView from slot 3.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3]);
        // Assigned after super returns because this field belongs to this class; it is final, so
        // it is set only here.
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
