/*
 * Binding for a row with a check box, an image, a text and a plain view. Five slots are read: slot
 * 0, the root ConstraintLayout, and slots 1 to 4, which viewIdToIndex assigns by id. They are cast
 * and passed to CheckItemBinding, and the dirty flag then cycles as invalidateAll and
 * executeBindings set and clear it.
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

import com.torteren.scan.clean.batman.R;

public class CheckItemBindingImpl extends CheckItemBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    private CheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. Slot 3 (R.id.e_) goes first as the CheckBox, and
        // slot 1 (R.id.lg) goes second as the ImageView.
        super(bindingComponent, root, ((CheckBox) bindings[3]), ((ImageView) bindings[1]),
                ((TextView) bindings[4]), ((View) bindings[2]));

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    public CheckItemBindingImpl(@NonNull View root,
                                @Nullable DataBindingComponent bindingComponent) {
        // The count 5 matches slots 0 to 4 read by the private constructor.
        this(bindingComponent, root, m(bindingComponent, root, 5, null, viewIdToIndex));
    }

    /**
     * Any nonzero value, the initial -1 included, makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIdToIndex.put(R.id.lg, 1);
        viewIdToIndex.put(R.id.a0_, 2);
        viewIdToIndex.put(R.id.e_, 3);
        viewIdToIndex.put(R.id.xr, 4);
    }
}
