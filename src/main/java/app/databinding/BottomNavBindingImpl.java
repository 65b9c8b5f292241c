/*
 * Concrete binding for the bottom-navigation layout. The public constructor gets a bindings array
 * from m, and the private one casts its slots into the superclass fields, tags the root with this
 * binding and marks it dirty. It has no bound expressions, so dirtyFlags is its only state:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torteren.batman.app.cusview.PermissionCardView;
import com.torteren.scan.clean.batman.R;

public class BottomNavBindingImpl extends BottomNavBinding {

    /**
     * Maps each view id to a slot of the bindings array; slot 0 is the root ConstraintLayout. For
     * example, R.id.a10 is put at slot 4, which the constructor casts to ViewPager2 and stores as
     * viewPager.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    private BottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((BottomNavigationView) bindings[1]),
                ((PermissionCardView) bindings[5]), ((View) bindings[2]), ((View) bindings[3]),
                ((ViewPager2) bindings[4]));

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Storing this binding under key R.id.g9 lets code holding the root get it back with
        // getTag(R.id.g9).
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    public BottomNavBindingImpl(@NonNull View root,
                                @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, m(bindingComponent, root, 6, null, viewIdToIndex));
    }

    /**
     * Starts at -1, but the constructor's invalidateAll runs after this initializer and leaves it
     * at 1 until executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIdToIndex.put(R.id.d4, 1);
        viewIdToIndex.put(R.id.wj, 2);
        viewIdToIndex.put(R.id.wk, 3);
        viewIdToIndex.put(R.id.a10, 4);
        viewIdToIndex.put(R.id.qx, 5);
    }
}
