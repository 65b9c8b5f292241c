/*
 * Ties a layout to three typed fields. mapBindings fills a five-slot array with the help of an id
 * map, and the private constructor takes slots 3, 4 and 2 into p, q and r. It then clears the
 * plain tags of the root and those three views and attaches itself to the root. No values are
 * bound, so the overrides only track a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

/** Binding of the notification cleaner settings (layout ak): p summary, q app list, r master switch. */
public class SwitchRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final androidx.recyclerview.widget.RecyclerView q;
    public final com.torteren.batman.app.clean.ui.SwitcherView r;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the view with id wm to slot 1 of the array built below. The count of 5 keeps slots
        // up to 4 in range.
        sViewsWithIds.put(R.id.wm, 1);
    }

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public SwitchRecyclerBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SwitchRecyclerBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // The slot order differs from the field order: p comes from slot 3, q from slot 4 and r
        // from slot 2.
        this.p = (android.widget.TextView) bindings[3];
        this.q = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.r = (com.torteren.batman.app.clean.ui.SwitcherView) bindings[2];
        root.setTag(null);
        // These calls act on the fetched views, so a layout lacking any of slots 2 to 4 fails here
        // with a NullPointerException.
        this.p.setTag(null);
        this.q.setTag(null);
        this.r.setTag(null);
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
