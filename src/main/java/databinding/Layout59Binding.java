/*
 * Ties a layout to DeviceInfoBinding. A static id map places three views into known slots of a
 * four-entry array, and the constructor casts them and passes them up. Because nothing is bound
 * from data, the overrides keep only a pending-rebind flag guarded by the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.DeviceInfoBinding;

import com.torteren.scan.clean.batman.R;

public class Layout59Binding extends DeviceInfoBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Example: the view with id device_model lands in slot 1 and becomes the first TextView
        // argument. An id that is absent from the tree leaves its slot null, and that null is
        // passed through to the superclass.
        viewIdMap.put(R.id.device_model, 1);
        viewIdMap.put(R.id.device_version, 2);
        viewIdMap.put(R.id.device_icon, 3);
    }

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout59Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // The count 4 covers slots 0 to 3, and 3 is the highest slot the map assigns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private Layout59Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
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
