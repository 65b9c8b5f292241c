/*
 * Ties a layout to BaseGroupHeaderBinding. A static id map puts four views into slots 1 to 4, and
 * the constructor casts them to an ImageView, two TextViews and a View. The overrides keep a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.BaseGroupHeaderBinding;

import com.torteren.scan.clean.batman.R;

public class Layout71Binding extends BaseGroupHeaderBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.group_arrow, 1);
        viewIdMap.put(R.id.group_count, 2);
        viewIdMap.put(R.id.group_name, 3);
        // group_divider takes slot 4, the highest index, so the count of 5 passed to mapBindings
        // is the smallest array that holds it. Adding an id with a higher slot needs a larger
        // count there, or the index falls outside the array.
        viewIdMap.put(R.id.group_divider, 4);
    }

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout71Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private Layout71Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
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
