/*
 * Binds a layout whose root view is a LottieAnimationView and that has no other mapped views. The
 * constructor maps a one-slot array, clears that root's plain tag, stores this binding under
 * R.id.g9 and calls k(). a(), i() and k() share dirtyFlags under this instance's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.scan.clean.batman.R;

public class LottieOnlyBinding extends LottieOnlyBase {

    public long dirtyFlags = -1L;

    public LottieOnlyBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // One slot, no includes and no id map, so slot 0 is the root itself.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 1, null, null));
    }

    // Receives the views mapped once from the layout.
    private LottieOnlyBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // Unlike the other concrete bindings in this package, the super call gets only the root
        // and the component, in that order, and no typed view from the array.
        super(root, spis);

        ((LottieAnimationView) bindings[0]).setTag((Object) null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Sets the flags to 1, so i() reports true until a() resets them to 0.
            this.dirtyFlags = 1L;
        }
        this.n();
    }
}
