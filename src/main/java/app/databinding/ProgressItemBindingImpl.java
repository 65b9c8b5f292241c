/*
 * Binding for a layout with several root views, built from a progress bar, two image views and a
 * text. bindViews fills one shared four-slot array by calling l once per root. The private
 * constructor then hands the slots to CleanStatusBinding, clears the tags of the four resulting
 * fields and tags every root with this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torteren.scan.clean.batman.R;

public class ProgressItemBindingImpl extends CleanStatusBinding {

    /**
     * Requires at least one root, since roots[0] becomes the superclass root view. Slot 0, an
     * ImageView, is passed third, after the ProgressBar in slot 1.
     */
    private ProgressItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], ((ProgressBar) bindings[1]),
                ((ImageView) bindings[3]), ((ImageView) bindings[0]),
                ((TextView) bindings[2]));

        this.scaningLayout.setTag(null);
        this.cleaningIcon.setTag(null);
        this.cleaningLayout.setTag(null);
        this.cleaningText.setTag(null);
        // Every root, not just the first, gets the R.id.g9 tag, so this binding can be found from
        // any of them.
        for (View v : roots) {
            v.setTag(R.id.g9, this);
        }
        invalidateAll();

    }

    /**
     * One array is shared across the loop, so each call to l receives the same four slots.
     */
    private static Object[] bindViews(DataBindingComponent bindingComponent, View[] roots) {
        var bindings = new Object[4];
        for (int i = 0; i < roots.length; i++) {
            l(bindingComponent, roots[i], bindings, null,
                    null,
                    true);
        }
        return bindings;
    }

    /**
     * Parameters are component first, then roots, the reverse of the single-root bindings.
     */
    public ProgressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, bindViews(bindingComponent, root));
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

}
