/*
 * Concrete SettingsBinding that maps 8 slots and passes six SwitcherViews and one plain view to
 * the parent. It clears the plain tag on the root and on each of those seven views, then tags the
 * root with itself. One dirty flag tracks pending work.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.SettingsBinding;

import com.torteren.batman.app.clean.ui.SwitcherView;
import com.torteren.scan.clean.batman.R;

public class Layout33Binding extends SettingsBinding {

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout33Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private Layout33Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // The slot order (1, 4, 3, 7, 5, 6, 2) differs from the parameter order, so each slot must
        // stay matched to the parent parameter it fills.
        super(bindingComponent, root, (SwitcherView) bindings[1], (SwitcherView) bindings[4],
            (SwitcherView) bindings[3], (SwitcherView) bindings[7], (SwitcherView) bindings[5],
            (SwitcherView) bindings[6], (View) bindings[2]);
        root.setTag(null);
        // Clears the tags of the seven views passed up, read back through the parent's fields.
        this.p.setTag(null);
        this.q.setTag(null);
        this.r.setTag(null);
        this.s.setTag(null);
        this.t.setTag(null);
        this.u.setTag(null);
        this.w.setTag(null);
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
