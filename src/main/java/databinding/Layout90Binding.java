/*
 * Ties a layout to FooterBinding. mapBindings returns nine slots, and slots 1 to 8 become two
 * Buttons, an EmptyAndRetryView, an ImageView, a RecyclerView and three TextViews. The binding
 * then attaches itself to the root. No values are bound, so the overrides only set and clear a
 * dirty flag.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class Layout90Binding extends app.databinding.FooterBinding {

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout90Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private Layout90Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both Buttons, and slots 6 to 8 are all TextViews. Reordering within
        // those groups compiles but moves the views between superclass fields. A type mismatch
        // elsewhere throws ClassCastException.
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (com.torteren.batman.lib.widget.EmptyAndRetryView) bindings[3], (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8]);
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
