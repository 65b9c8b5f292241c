/*
 * Binding whose whole layout is a single LottieAnimationView. No id map is used, and slot 0 is
 * that root view. The superclass receives only the root and binding component, not a typed view
 * reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.scan.clean.batman.R;

public class LottieBindingImpl extends IncludeItemBinding {

    private LottieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The animation view is not passed up; any access to it goes through the root view.
        super(root, bindingComponent);

        ((LottieAnimationView) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    public LottieBindingImpl(@NonNull View root,
                             @Nullable DataBindingComponent bindingComponent) {
        // A null id map and a count of 1 are passed, and the private constructor reads only slot
        // 0.
        this(bindingComponent, root, m(bindingComponent, root, 1, null, null));
    }

    /**
     * Overwritten to 1 by invalidateAll at the end of the private constructor.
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

}
