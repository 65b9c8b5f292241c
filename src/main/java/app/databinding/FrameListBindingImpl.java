/*
 * Binding for a layout whose root is a LinearLayout holding a frame, a constraint layout, a
 * recycler view, a text and a plain view. viewIdToIndex assigns ids to slots 1 to 6, and slot 0 is
 * the root. The private constructor casts the slots into FrameListBinding's fields, tags the root
 * and sets the dirty flag through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.scan.clean.batman.R;

public class FrameListBindingImpl extends FrameListBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    private FrameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is passed second, after the FrameLayout in slot 2.
        // Tracing one id: R.id.s5 is mapped to slot 3, which is cast to RecyclerView and passed
        // fourth.
        super(bindingComponent, root, ((FrameLayout) bindings[2]),
                ((LinearLayout) bindings[0]), ((ConstraintLayout) bindings[4]),
                ((RecyclerView) bindings[3]), ((TextView) bindings[6]), ((View) bindings[1]));

        // This view is cast but not bound to a field.
        ImageView unboundImage = (ImageView) bindings[5];

        rootLayout.setTag(null);

        // Keyed tag R.id.g9 ties the root to this binding.
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    public FrameListBindingImpl(@NonNull View root,
                                @Nullable DataBindingComponent bindingComponent) {
        // The count 7 covers slot 0 plus the six ids in viewIdToIndex.
        this(bindingComponent, root, m(bindingComponent, root, 7, null, viewIdToIndex));
    }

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
        viewIdToIndex.put(R.id.wm, 1);
        viewIdToIndex.put(R.id.ir, 2);
        viewIdToIndex.put(R.id.s5, 3);
        viewIdToIndex.put(R.id.ry, 4);
        viewIdToIndex.put(R.id.rx, 5);
        viewIdToIndex.put(R.id.s6, 6);
    }
}
