/*
 * Binding whose layout is a single RecyclerView. Slot 0 is both the root and the recyclerView
 * field of RecyclerBinding. No id map is needed, and the dirty flag cycles as in the other
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.scan.clean.batman.R;

public class RecyclerBindingImpl extends RecyclerBinding {

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is cast to RecyclerView, so this binding only fits a layout whose top
        // view is one.
        super(bindingComponent, root, ((RecyclerView) bindings[0]));

        this.recyclerView.setTag(null);
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    public RecyclerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A null id map with count 1 matches the single slot read above.
        this(bindingComponent, root, m(bindingComponent, root, 1, null, null));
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
        // Marking dirty and requesting a rebind; executeBindings only resets the flag, since no
        // views depend on data.
        requestRebind();
    }

}
