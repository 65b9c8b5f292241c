/*
 * Binds a layout with eight id'd views onto ConfirmDialogBinding. The constructor maps nine slots
 * and passes six of the mapped views in the superclass's parameter order. It then clears the root
 * ConstraintLayout's plain tag, stores this binding under R.id.g9 and calls k(). a(), i() and k()
 * share dirtyFlags under this instance's lock.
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

public class TitleBarBinding extends ConfirmDialogBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Each put assigns a slot from 1 to 8. The slot number, not the order of the calls,
        // decides where a view lands in the array.
        viewIdMap.put(R.id.yl, 1);
        viewIdMap.put(R.id.yk, 2);
        viewIdMap.put(R.id.left, 3);
        viewIdMap.put(R.id.right, 4);
        viewIdMap.put(2131296418, 5);
        viewIdMap.put(R.id.dj, 6);
        viewIdMap.put(R.id.dn, 7);
        viewIdMap.put(R.id.k4, 8);
    }

    public TitleBarBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // Nine slots: the eight map entries plus slot 0 for the root.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 9, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private TitleBarBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // For example, slot 6 (R.id.dj) goes first as a plain View, and slot 5, filled from the
        // numeric id in the map, goes third as a TextView. Slot 8 (R.id.k4) becomes the ImageView,
        // and slots 2 and 1 (R.id.yk, R.id.yl) come last.
        super(spis, root, (View) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[1]);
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
            // Sets the flags to 1 after construction. i() then reports dirty until a() resets them
            // to 0.
            dirtyFlags = 1L;
        }
        n();
    }
}
