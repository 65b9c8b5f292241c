/*
 * Connects a six-slot layout to ActionBaseBinding: the static table gives five view ids slots 1 to
 * 5, and the constructor casts entries of the array returned by ViewDataBinding.m and passes the
 * separator and two buttons to the base. The dirty field starts at -1, so all 64 bits are set
 * until the constructor's final k() call sets it to 1 and then calls n(). a() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class ButtonBarBinding extends ActionBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's value is its index in the array from m, and the constructor's casts read those
        // indices, so a slot number here must match its cast there; slot 0 is left for the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm, 1);
        sViewsWithIds.put(R.id.a0r, 2);
        sViewsWithIds.put(R.id.a0s, 3);
        sViewsWithIds.put(R.id.a0q, 4);
        sViewsWithIds.put(R.id.uw, 5);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public ButtonBarBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // The count 6 is one more than the highest slot in the table. Layouts that use includes
        // pass their include table in the place of this null.
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 6, null, sViewsWithIds);
        TextView messageText = (TextView) bindings[5];
        View separator = (View) bindings[1];
        Button confirmButton = (Button) bindings[4];
        TextView titleView = (TextView) bindings[2];
        // Arguments are matched by position: slot 1 becomes the separator, then the Button from
        // slot 4 and the Button from slot 3.
        super(bindingComponent, root, separator, confirmButton, (Button) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding under R.id.g9, so the binding can be read back from
        // the view's tag.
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
                // Replaces the initial -1 with 1, leaving only bit 0 set, so i() reports true
                // until a() sets the field to 0.
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
