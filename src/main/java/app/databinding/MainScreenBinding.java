/*
 * Binds the screen layout of BaseContentBinding with two included layouts, R.layout.dm and
 * R.layout.h6, listed for slots 2 and 3 and cast to FooterBinding2 and HeaderBinding, beside four
 * views found by id in a seven-slot array. Both children are linked back to this binding, and each
 * state method involves them. invalidateAll sets flags to 0x4 and invalidates both children.
 * hasPendingBindings checks this binding, then contentBinding, then itemBinding. executeBindings
 * clears the flags and calls c() on each child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class MainScreenBinding extends BaseContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] layoutNames = {StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        sIncludes.a(0, new int[]{2, 3}, new int[]{R.layout.dm, R.layout.h6}, layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm, 1);
        sViewsWithIds.put(R.id.f4, 4);
        sViewsWithIds.put(R.id.ss, 5);
        sViewsWithIds.put(R.id.io, 6);
    }

    // runtime
    public long mDirtyFlags = -1;

    public MainScreenBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseContentBinding's parameter order: slot 4, the HeaderBinding in slot
        // 3, slot 6, slot 5, the FooterBinding2 in slot 2, then slot 1.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (HeaderBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.torteren.batman.app.cusview.CleanStatusLayout) bindings[5]
            , (FooterBinding2) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Both children are linked to this parent before invalidateAll runs at the end, so each is
        // attached when first invalidated.
        if (this.itemBinding != null) {
            this.itemBinding.mContainingBinding = this;
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        if (this.contentBinding != null) {
            this.contentBinding.mContainingBinding = this;
        }
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // contentBinding is handled before itemBinding here and in the other two state methods.
        contentBinding.c();
        itemBinding.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        itemBinding.invalidateAll();
        requestRebind();
    }

}
