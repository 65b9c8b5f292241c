/*
 * Looks up the ten views of a card layout and passes seven of them, by position, to
 * BaseCardBinding. Nine ids map to slots 1 to 9, and slot 0 is the root ConstraintLayout. After
 * super returns, the root's tag is cleared through the base's rootLayout field. Dirty tracking
 * uses one long: -1 at creation, 1 after k() (which then calls n()), and 0 after a().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.SegmentedBarView;
import com.torteren.scan.clean.batman.R;

public class ClusterCardBinding extends BaseCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The value paired with each id is the slot that the constructor casts. For example,
        // R.id.hn maps to 8, and slot 8 is cast to SegmentedBarView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d0, 1);
        sViewsWithIds.put(R.id.sw, 2);
        sViewsWithIds.put(R.id.yv, 3);
        sViewsWithIds.put(R.id.yw, 4);
        sViewsWithIds.put(R.id.zj, 5);
        sViewsWithIds.put(R.id.yp, 6);
        sViewsWithIds.put(R.id.k2, 7);
        sViewsWithIds.put(R.id.hn, 8);
        sViewsWithIds.put(R.id.dk, 9);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public ClusterCardBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // Ten slots: the root at index 0 plus the nine mapped ids.
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 10, null, sViewsWithIds);
        View separator = (View) bindings[1];
        TextView title = (TextView) bindings[9];
        SegmentedBarView progress = (SegmentedBarView) bindings[8];
        ImageView icon = (ImageView) bindings[7];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[2];
        TextView subtitle = (TextView) bindings[6];
        TextView value = (TextView) bindings[3];
        TextView count = (TextView) bindings[4];
        TextView extra = (TextView) bindings[5];
        // Matching is by position: the TextView from slot 9 goes into the base's sizeLabel field,
        // the SegmentedBarView from slot 8 into segmentedBar, and the slot 0 layout into
        // rootLayout. Reordering these arguments changes which view each field holds.
        super(bindingComponent, root, separator, title, progress, layout, subtitle, value, count);
        // This reads rootLayout after the base constructor has assigned it. It holds the same
        // object as the slot 0 layout.
        rootLayout.setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
