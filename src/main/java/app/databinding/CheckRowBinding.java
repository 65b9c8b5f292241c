/*
 * Binds a row layout with four id'd views onto CheckRowBase. The constructor maps the tree into
 * five slots, passes the four id'd views to the superclass in its own parameter order, clears the
 * root layout's plain tag, and stores this binding under R.id.g9. a(), i() and k() then manage a
 * single dirty-flag word under this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class CheckRowBinding extends CheckRowBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.l0, 1);
        viewIdMap.put(R.id.l_, 2);
        viewIdMap.put(R.id.l3, 3);
        viewIdMap.put(R.id.ha, 4);
    }

    public CheckRowBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // Five slots: R.id.l0, R.id.l_, R.id.l3 and R.id.ha take slots 1 to 4, and slot 0 is the
        // root.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 5, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private CheckRowBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // The superclass order differs from slot order. Slot 4 (R.id.ha) comes first as a plain
        // View and slot 3 (R.id.l3) comes third as an AppCompatCheckBox. Changing a cast here must
        // match the view type in the layout, or the constructor throws ClassCastException.
        super(spis, root, (View) bindings[4], (ImageView) bindings[1], (AppCompatCheckBox) bindings[3], (TextView) bindings[2]);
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
            // Any nonzero value reads as dirty, including the -1 the field starts with.
            if (dirtyFlags != 0L) {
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
        n();
    }
}
