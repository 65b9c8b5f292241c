/*
 * Binds a container layout that includes another layout, and wraps that layout's binding, read
 * from slot 1, as lottieOnly. Each state call forwards to the included binding. a() clears this
 * binding's flags and then calls lottieOnly.c(). i() is true if either binding reports dirty. k()
 * sets the flags to 2, calls lottieOnly.k() and then n(). Because the constructor ends with k(),
 * lottieOnly has to be set by the time the constructor finishes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class IncludeContainerBinding extends IncludeContainerBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts lottieIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags = -1L;

    static {
        String[] includeTags = {StringDecoder.decryptString("", "")};
        lottieIncludes.a(0, new int[]{1}, new int[]{R.layout.ca}, includeTags);
    }

    public IncludeContainerBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // Passes the include data and no id map, so the only views mapped come from the layout
        // itself and its include. Slot 1 is then read as the included binding.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 2, lottieIncludes, null));
    }

    // Receives the views mapped once from the layout.
    private IncludeContainerBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // The cast expects slot 1 to hold a binding object rather than a view, because that slot
        // is declared through lottieIncludes.
        super(spis, root, (LottieOnlyBase) bindings[1]);
        // Links the included binding back to this container.
        if (lottieOnly != null) {
            lottieOnly.j = this;
        }

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included binding is cleared after this one and outside this lock, so the two resets
        // are not one atomic step.
        lottieOnly.c();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This runs after this binding's lock is released, so that lock is not held while the
        // included binding is asked.
        if (lottieOnly.i()) {
            return true;
        }

        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Uses 2 where the other bindings use 1. i() only tests for nonzero, so both values
            // read as dirty.
            this.dirtyFlags = 2L;
        }

        lottieOnly.k();
        this.n();
    }
}
