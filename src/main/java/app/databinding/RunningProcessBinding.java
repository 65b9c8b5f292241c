/*
 * Binds a running-process list screen of seven slots into EmptyStateBinding. sViewIds maps six ids
 * to slots 1 to 6, including tv_app_running_count and rv_app_running_process. The constructor
 * casts them into an EmptyAndRetryView, a Group, a RecyclerView, a CleanStatusLayout, a plain View
 * and a TextView. k() in the constructor sets mDirtyFlags to 1, a() returns it to 0, and i() is
 * true while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class RunningProcessBinding extends EmptyStateBinding   {


    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.wm, 1);
        sViewIds.put(R.id.tv_app_running_count, 2);
        sViewIds.put(R.id.rv_app_running_process, 3);
        sViewIds.put(R.id.j_, 4);
        sViewIds.put(R.id.hz, 5);
        sViewIds.put(R.id.ux, 6);
    }

    public RunningProcessBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 7, null, sViewIds));
    }
    private RunningProcessBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 5 (R.id.hz) comes
        // first as the empty view, and slot 2, the running count, comes last.
        super(bindingComponent, root
            , (com.torteren.batman.lib.widget.EmptyAndRetryView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.torteren.batman.app.cusview.CleanStatusLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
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
