/*
 * Binds a layout with five id'd views onto ItemUninstallAppBinding. A static map gives each id a
 * slot from 1 to 5. The constructor maps the view tree once into a six-slot array and passes the
 * typed views to the superclass. It then stores this binding on the root view under the key
 * R.id.g9 and calls k(). The methods a(), i() and k() share dirtyFlags and guard it with this
 * instance's lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

import databinding.ItemUninstallAppBinding;

public class AppItemBinding extends ItemUninstallAppBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with all 64 bits set, which already reads as dirty. The constructor's k() call then
     * sets it to 1, and only a() brings it back to 0. Code that writes this public field directly
     * skips the lock the three methods take.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(com.torteren.scan.clean.batman.R.id.tf, 2);
        viewIdMap.put(com.torteren.scan.clean.batman.R.id.ts, 3);
        viewIdMap.put(com.torteren.scan.clean.batman.R.id.bx, 4);
        viewIdMap.put(com.torteren.scan.clean.batman.R.id.zx, 5);
    }

    public AppItemBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // The count of 6 is the five ids in viewIdMap plus slot 0 for the root. An id the layout
        // lacks leaves its slot null, and the private constructor's cast passes that null on.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 6, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private AppItemBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. For example, the
        // first argument is slot 4 (R.id.bx) as a TextView and the last is slot 5 (R.id.zx).
        super(spis, root, (TextView) bindings[4], (ImageView) bindings[1], (CheckBox) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(com.torteren.scan.clean.batman.R.id.g9, this);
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
                // Any nonzero value counts, so both the initial -1 and the 1 set by k() report
                // true.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // n() runs after the lock is released, so it never runs while this instance's monitor is
        // held here.
        this.n();
    }
}
