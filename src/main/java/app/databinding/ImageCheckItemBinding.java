/*
 * Binds a layout with four id'd views onto PermissionHintBinding. The constructor maps the tree
 * into five slots and passes one TextView to the superclass. It clears the root ConstraintLayout's
 * plain tag, stores this binding under R.id.g9 and calls k(). a(), i() and k() then track a single
 * dirty word under this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

import databinding.PermissionHintBinding;

public class ImageCheckItemBinding extends PermissionHintBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The slot comes from the value, not from the order of put calls. For example, R.id.yr is
        // put last but lands in slot 1, which the constructor reads.
        viewIdMap.put(R.id.lu, 2);
        viewIdMap.put(R.id.uy, 4);
        viewIdMap.put(R.id.yq, 3);
        viewIdMap.put(R.id.yr, 1);
    }

    public ImageCheckItemBinding(@NonNull View root, @Nullable DataBindingComponent spis) {
        // Five slots: the four mapped ids take slots 1 to 4, and slot 0 is the root.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 5, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private ImageCheckItemBinding(View root, DataBindingComponent spis, Object[] bindings) {
        // Only slot 1 (R.id.yr) reaches the superclass, cast to TextView.
        super(spis, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
            // Nonzero until a() runs, so i() reports dirty right after construction.
            dirtyFlags = 1L;
        }
        n();
    }
}
