/*
 * Binds a five-slot list section into RecyclerTextBinding. The root at slot 0 is itself the
 * InterceptTouchLinearLayout passed as headerView, and slots 4, 2 and 1 supply a RecyclerView and
 * two TextViews. k() in the constructor sets mDirtyFlags to 1, and a() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class RecyclerItemBinding extends RecyclerTextBinding   {


    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.y3, 1);
        sViewIds.put(R.id.xx, 2);
        sViewIds.put(R.id.k_, 3);
        sViewIds.put(R.id.sd, 4);
    }

    public RecyclerItemBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 5, null, sViewIds));
    }
    private RecyclerItemBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.torteren.batman.app.cusview.InterceptTouchLinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // headerView is the same object as bindings[0], so this clears the root layout's tag, as
        // the other bindings do through a ConstraintLayout cast.
        this.headerView.setTag(null);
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
