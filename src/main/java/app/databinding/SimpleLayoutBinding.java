/*
 * Binding for a layout that has only a ConstraintLayout root, with no mapped ids or includes:
 * ViewDataBinding.m is given one slot and null for both tables. The constructor passes the root
 * and binding component to SimpleBaseBinding, clears the root layout's tag, tags the root with
 * this binding and runs k(), which sets the dirty flag to 1 and calls n().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class SimpleLayoutBinding extends SimpleBaseBinding {

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public SimpleLayoutBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 1, null, null);
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        // With no views or includes to check, this flag alone decides the result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
