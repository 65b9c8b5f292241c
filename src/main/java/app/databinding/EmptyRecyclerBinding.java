/*
 * Fills EmptyListBinding from a layout with four id'd views. The constructor maps the tree into
 * five slots and passes slot 0 as the root ConstraintLayout, along with the four mapped views. It
 * then clears that root's plain tag, stores this binding under R.id.g9 and calls k(). a(), i() and
 * k() manage dirtyFlags under this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.batman.lib.widget.EmptyAndRetryView;
import com.torteren.scan.clean.batman.R;

public class EmptyRecyclerBinding extends EmptyListBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.wm, 1);
        viewIdMap.put(R.id.sj, 2);
        viewIdMap.put(R.id.hz, 3);
        viewIdMap.put(R.id.sz, 4);
    }

    public EmptyRecyclerBinding(@NonNull View view, @Nullable DataBindingComponent spis) {
        // Five slots: R.id.wm, R.id.sj, R.id.hz and R.id.sz take slots 1 to 4, and slot 0 is the
        // root.
        this(view, spis, ViewDataBinding.mapBindings(spis, view, 5, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private EmptyRecyclerBinding(View view, DataBindingComponent spis, Object[] bindings) {
        // Slot 3 (R.id.hz) becomes emptyView, slot 0 becomes root, slot 2 (R.id.sj) becomes
        // recyclerView, slot 4 (R.id.sz) becomes the CleanStatusLayout, and slot 1 (R.id.wm)
        // becomes divider.
        super(spis, view, (EmptyAndRetryView) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (CleanStatusLayout) bindings[4],
                (View) bindings[1]);
        // Here root is the inherited field set from slot 0, not the constructor parameter, which
        // is named view. A parameter named root would shadow the field and change which reference
        // this line uses.
        root.setTag((Object) null);
        view.setTag(R.id.g9, this);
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
            // Sets the flags to 1 after construction or on request. i() stays true until a() sets
            // them to 0.
            dirtyFlags = 1L;
        }
        n();
    }
}
