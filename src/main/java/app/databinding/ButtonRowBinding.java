/*
 * Connects a LinearLayout root and five views at slots 1 to 5 to ButtonBaseBinding, in a fixed
 * order: a Button, two TextViews, an ImageView, then two more TextViews. It clears the root's tag,
 * tags the root with this binding and then runs k(), which sets the single dirty bit and calls
 * n().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class ButtonRowBinding extends ButtonBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xy, 1);
        sViewsWithIds.put(R.id.fx, 2);
        sViewsWithIds.put(R.id.fv, 3);
        sViewsWithIds.put(R.id.fw, 4);
        sViewsWithIds.put(R.id.fu, 5);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public ButtonRowBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // Six slots: the root at index 0 plus the five mapped ids.
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 6, null, sViewsWithIds);
        // The base takes slots in the order 5, 3, 4, 2, 1, not in slot order, so any new id must
        // be added both to the table and to this argument list.
        super(bindingComponent, root, (Button) bindings[5], (TextView) bindings[3], (ImageView) bindings[4],
            (TextView) bindings[2], (TextView) bindings[1]);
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
                // Overwrites the initial -1 with 1, so exactly one bit stays set until a() sets
                // the field to 0.
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
