/*
 * Concrete ResultBinding whose views are found through an id map. A static SparseIntArray assigns
 * 17 view ids to slots 1 to 17, mapBindings fills an 18-slot array, and the constructor casts each
 * slot to the view type the parent expects. One dirty flag drives executeBindings,
 * hasPendingBindings and invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.batman.app.cusview.PermissionCardView;

import com.torteren.scan.clean.batman.R;

public class Layout26Binding extends ResultBinding {

    /**
     * Each key is a view id in the layout and each value is that view's slot in the bindings
     * array. Every slot number must match its cast position in the constructor; for example,
     * result_list is slot 8 and is cast to RecyclerView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.result_toolbar_title, 1);
        viewIdMap.put(R.id.result_title, 2);
        viewIdMap.put(R.id.result_animation_container, 3);
        viewIdMap.put(R.id.result_lottie, 4);
        viewIdMap.put(R.id.result_progress, 5);
        viewIdMap.put(R.id.result_header_view, 6);
        viewIdMap.put(R.id.result_action, 7);
        viewIdMap.put(R.id.result_list, 8);
        viewIdMap.put(R.id.result_permission, 9);
        viewIdMap.put(R.id.result_content, 10);
        viewIdMap.put(R.id.result_fade_out, 11);
        viewIdMap.put(R.id.result_fade_out_sub, 12);
        viewIdMap.put(R.id.result_scale, 13);
        viewIdMap.put(R.id.result_scan_anim, 14);
        viewIdMap.put(R.id.result_animation_layout, 15);
        viewIdMap.put(R.id.result_animation_bg, 16);
        viewIdMap.put(R.id.result_header, 17);
    }

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout26Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        // 18 slots: 1 to 17 hold the mapped views and slot 0 is not read here. Adding an id to
        // viewIdMap means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private Layout26Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the view types in the layout. If result_lottie in slot 4 were
        // not a LottieAnimationView, building the binding would throw ClassCastException.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[3],
                (LottieAnimationView) bindings[4], (LottieAnimationView) bindings[5], (View) bindings[6],
                (TextView) bindings[7], (RecyclerView) bindings[8], (PermissionCardView) bindings[9], (View) bindings[10],
                (View) bindings[11], (View) bindings[12], (View) bindings[13], (LottieAnimationView) bindings[14],
                (View) bindings[15], (View) bindings[16], (View) bindings[17]);
        root.setTag(null);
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
