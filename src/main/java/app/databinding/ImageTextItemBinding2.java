/*
 * Connects a ConstraintLayout root with a TextView at slot 1 and an ImageView at slot 2. m returns
 * a three-slot array. ImageTextBaseBinding receives the root layout and the ImageView, and once
 * super returns, the base field rootLayout has its tag cleared. The root is then tagged with this
 * binding, and k() sets the dirty flag to 1 before calling n().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class ImageTextItemBinding2 extends ImageTextBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y0, 1);
        sViewsWithIds.put(R.id.k7, 2);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public ImageTextItemBinding2(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // Three slots: the root at index 0 plus the two mapped ids.
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 3, null, sViewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView imageView = (ImageView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        super(bindingComponent, root, layout, imageView);
        rootLayout.setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
            // Cleared under the same lock that i() holds when it reads the field.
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
