/*
 * Binds a layout with two id'd views onto ScanItemBinding. The constructor maps three slots and
 * passes an ImageView and a TextView. It then clears the root's plain tag, stores this binding
 * under R.id.g9 and calls k(). a(), i() and k() share dirtyFlags under this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class SortItemBinding extends ScanItemBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // R.id.sort_name takes slot 1 and R.id.u2 takes slot 2.
        viewIdMap.put(R.id.sort_name, 1);
        viewIdMap.put(R.id.u2, 2);
    }

    public SortItemBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // Three slots: two ids plus slot 0 for the root.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 3, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private SortItemBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // The superclass order is reversed from slot order: slot 2 (R.id.u2) comes first as the
        // ImageView and slot 1 (R.id.sort_name) second as the TextView.
        super(spis, root, (ImageView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Sets the flags to 1, so i() reports true until a() clears them.
            dirtyFlags = 1L;
        }
        this.n();
    }
}
