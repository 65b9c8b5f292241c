/*
 * Binds a list layout with two id'd views onto ActivityDeviceInfoBinding. The constructor maps the
 * tree into three slots and passes the root ConstraintLayout, a RecyclerView and a divider View to
 * the superclass. It then clears the root's plain tag, stores this binding under R.id.g9 and calls
 * k(). a(), i() and k() share dirtyFlags under this instance's lock.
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

import databinding.ActivityDeviceInfoBinding;

import com.torteren.scan.clean.batman.R;

public class RecyclerListBinding extends ActivityDeviceInfoBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // R.id.wm takes slot 1 and R.id.sf takes slot 2, and slot 0 is left for the root.
        viewIdMap.put(R.id.wm, 1);
        viewIdMap.put(R.id.sf, 2);
    }

    public RecyclerListBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // Three slots: two ids plus the root.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 3, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private RecyclerListBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // The superclass order is slot 0 first, then slot 2 (R.id.sf) as the RecyclerView, then
        // slot 1 (R.id.wm) as a plain View.
        super(spis, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (View) bindings[1]);
        // rootLayout is read right after super returns, so the superclass constructor must have
        // assigned it.
        rootLayout.setTag((Object) null);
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
            dirtyFlags = 1L;
        }
        n();
    }
}
