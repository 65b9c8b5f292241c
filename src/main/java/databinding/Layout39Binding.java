/*
 * Concrete subclass of ActivityBinding. The constructor maps 3 slots and passes slot 1 as a
 * RecyclerView and slot 2 as a plain view to the parent. It then replaces the root's plain tag
 * with this binding under R.id.g9 and calls invalidateAll. A single dirty flag, set to 1 by
 * invalidateAll and cleared by executeBindings, is what hasPendingBindings reports.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class Layout39Binding extends app.databinding.ActivityBinding {

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout39Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private Layout39Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.view.View) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
