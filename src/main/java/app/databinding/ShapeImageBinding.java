/*
 * Binds an eight-slot screen into ShapeBaseBinding. sViewIds gives slots 1 to 7, and the
 * constructor casts them into a Button, a ShapeableImageView, a RecyclerView, two TextViews and
 * two plain Views. k() sets mDirtyFlags to 1 at the end of construction, a() clears it, and i()
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class ShapeImageBinding extends ShapeBaseBinding   {


    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.wm, 1);
        sViewIds.put(R.id.zy, 2);
        sViewIds.put(R.id.lm, 3);
        sViewIds.put(R.id.y8, 4);
        sViewIds.put(R.id.zc, 5);
        sViewIds.put(R.id.se, 6);
        sViewIds.put(R.id.dt, 7);
    }

    public ShapeImageBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 8, null, sViewIds));
    }
    private ShapeImageBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Slot 7 (R.id.dt) is the Button and slot 3 (R.id.lm) is the ShapeableImageView. Slots 1
        // and 2 are both cast to plain View, so they accept any view type found in the layout.
        super(bindingComponent, root
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
