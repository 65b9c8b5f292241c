/*
 * Binding for a layout whose root LinearLayout contains one RecyclerView. The constructor passes
 * only that recycler view, slot 1 for R.id.sg, to FileTypeDialogBinding. Like the other bindings
 * here, it only cycles a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.scan.clean.batman.R;

public class ListBindingImpl extends FileTypeDialogBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 is handed to the superclass, and the root in slot 0 has just its plain tag
        // cleared.
        super(bindingComponent, root, ((RecyclerView) bindings[1]));

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    public ListBindingImpl(@NonNull View root,
                           @Nullable DataBindingComponent bindingComponent) {
        // The count 2 matches slots 0 and 1, the root and the single mapped id.
        this(bindingComponent, root, m(bindingComponent, root, 2, null, viewIdToIndex));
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
        viewIdToIndex.put(R.id.sg, 1);
    }

}
