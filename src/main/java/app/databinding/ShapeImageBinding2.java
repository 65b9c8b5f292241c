/*
 * Binds a layout with four id'd views onto BaseMenuSectionBinding. The constructor maps the tree
 * into five slots and passes a ShapeableImageView and two TextViews. It then clears the root
 * ConstraintLayout's plain tag, stores this binding under R.id.g9 and calls k(). a(), i() and k()
 * share dirtyFlags under this instance's lock.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torteren.scan.clean.batman.R;

public class ShapeImageBinding2 extends BaseMenuSectionBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Four ids take slots 1 to 4, and slot 0 is left for the root.
        viewIdMap.put(R.id.lm, 1);
        viewIdMap.put(R.id.y8, 2);
        viewIdMap.put(R.id.y9, 3);
        viewIdMap.put(R.id.ln, 4);
    }

    public ShapeImageBinding2(@NonNull View root, @Nullable DataBindingComponent spis) {
        // Five slots: four ids plus the root.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 5, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private ShapeImageBinding2(View root, DataBindingComponent spis, Object[] bindings) {
        // Slot 1 (R.id.lm) must be a ShapeableImageView, and slots 2 and 3 (R.id.y8, R.id.y9) must
        // be TextViews. Otherwise the cast throws ClassCastException while the binding is being
        // built.
        super(spis, root, (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
            // The initial -1, or the 1 set by k(), both make this return true.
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
