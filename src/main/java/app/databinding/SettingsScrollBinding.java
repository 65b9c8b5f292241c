/*
 * Connects a NestedScrollView root and eighteen views mapped to slots 1 to 18 to
 * ScrollBaseBinding: a header ConstraintLayout, row LinearLayouts, several TextViews, three
 * ImageViews and a RecyclerView. ViewDataBinding.m is called with no include table and returns 19
 * slots. Each of slots 1 to 18 is cast to a local, and ten of those locals go to the base in its
 * parameter order. Dirty tracking follows the single-bit pattern: -1 at creation, 1 after k()
 * (which then calls n()), and 0 after a().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.scan.clean.batman.R;

public class SettingsScrollBinding extends ScrollBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's value is its slot in the array, and the constructor's casts depend on that
        // number. For example, R.id.sb at 18 is cast to RecyclerView, and R.id.k6 at 16 to
        // ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f0, 1);
        sViewsWithIds.put(R.id.y0, 2);
        sViewsWithIds.put(R.id.k7, 3);
        sViewsWithIds.put(R.id.n7, 4);
        sViewsWithIds.put(R.id.n6, 5);
        sViewsWithIds.put(R.id.za, 6);
        sViewsWithIds.put(R.id.z2, 7);
        sViewsWithIds.put(R.id.zb, 8);
        sViewsWithIds.put(R.id.zd, 9);
        sViewsWithIds.put(R.id.k5, 10);
        sViewsWithIds.put(R.id.n1, 11);
        sViewsWithIds.put(R.id.xe, 12);
        sViewsWithIds.put(R.id.xv, 13);
        sViewsWithIds.put(R.id.n5, 14);
        sViewsWithIds.put(R.id.x8, 15);
        sViewsWithIds.put(R.id.k6, 16);
        sViewsWithIds.put(R.id.xf, 17);
        sViewsWithIds.put(R.id.sb, 18);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public SettingsScrollBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // 19 slots: index 0 for the NestedScrollView root plus the eighteen mapped ids.
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 19, null, sViewsWithIds);
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
        ImageView middleImage = (ImageView) bindings[10];
        ImageView bottomImage = (ImageView) bindings[16];
        ImageView headerImage = (ImageView) bindings[3];
        LinearLayout bottomRowLayout = (LinearLayout) bindings[14];
        LinearLayout secondRowLayout = (LinearLayout) bindings[5];
        LinearLayout firstRowLayout = (LinearLayout) bindings[4];
        LinearLayout middleRowLayout = (LinearLayout) bindings[11];
        RecyclerView listView = (RecyclerView) bindings[18];
        TextView bottomLabelText = (TextView) bindings[15];
        TextView middleLabelText = (TextView) bindings[12];
        TextView bottomValueText = (TextView) bindings[17];
        TextView rowValueText = (TextView) bindings[7];
        TextView rowLabelText = (TextView) bindings[6];
        TextView rowExtraText = (TextView) bindings[8];
        TextView middleValueText = (TextView) bindings[13];
        TextView rowHintText = (TextView) bindings[9];
        TextView titleText = (TextView) bindings[2];
        // Ten views go to the base, by position: ImageViews from slots 16 and 3, LinearLayouts
        // from slots 14, 5 and 4, the RecyclerView from slot 18, then TextViews from slots 15, 12,
        // 17 and 13.
        super(bindingComponent, root, bottomImage, headerImage, bottomRowLayout, secondRowLayout, firstRowLayout, listView,
            bottomLabelText, middleLabelText, bottomValueText, middleValueText);
        ((NestedScrollView) bindings[0]).setTag(null);
        // From this point, the root view holds this binding as its tag under R.id.g9.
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
                // After this, i() reports true until a() sets the field to 0.
                mDirtyFlags = 0x1L;
        }
        n();
    }
}
