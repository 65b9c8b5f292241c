/*
 * Binds a two-slot row whose root is a LinearLayout. The base class receives only the root view.
 * The k() call in the constructor leaves mDirtyFlags at 1 until a() sets it to 0, and i() reports
 * on that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class ProgressRowBinding extends ProgressBaseBinding   {


    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.qr, 1);
    }

    public ProgressRowBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 2, null, sViewIds));
    }
    private ProgressRowBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // No child views are passed here. Slot 0 is cast to LinearLayout rather than
        // ConstraintLayout, because that is this layout's root type.
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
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
            mDirtyFlags = 1;
        }
        n();
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
