package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class Layout20Binding extends androidx.databinding.ViewDataBinding {

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout20Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private Layout20Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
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
