/*
 * Binds a layout whose root view is a FrameLayout and that has no id'd views. The root goes to
 * FrameBase. The binding then tags the root with itself and marks itself dirty through k(), with
 * a(), i() and k() sharing dirtyFlags under this instance's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class FrameBinding extends FrameBase {

    public long dirtyFlags = -1L;

    public FrameBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // With a count of 1 and no id map, the array has only slot 0. That slot is cast to
        // FrameLayout and becomes the superclass's single view argument.
        super(spis, root, (FrameLayout) ViewDataBinding.mapBindings(spis, root, 1, null, null)[0]
        );

        // adContainer is read right after super returns, so the superclass constructor must
        // already have set it.
        adContainer.setTag((Object) null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }
}
