/*
 * Binds a list screen with one included header panel, a RecyclerView, a status layout and several
 * plain views. The static setup registers the include and the id slots. The constructor casts the
 * mapped slots for the base class, links the nested panel binding to this one and marks both
 * dirty. Later passes clear this flag and run the panel binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.scan.clean.batman.R;

public class MainContentBinding2  extends ListPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // The call passes slot 1, the ConstraintLayout given third to the base class, and slot 3,
        // the one later cast to BaseHeaderPanelBinding. Keep both in step with those casts.
        String[] layoutNames = {StringDecoder.decryptString("", "")};
        int[] resources = {R.layout.h7};
        includes.a(1, new int[]{3}, resources, layoutNames);
        // Slots 1 and 3 have no id entry; they are the two indexes given with the include above.
        // The highest slot, 12, sets the array size 13.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wm, 2);
        viewIds.put(R.id.d0, 4);
        viewIds.put(R.id.ey, 5);
        viewIds.put(R.id.y2, 6);
        viewIds.put(R.id.y4, 7);
        viewIds.put(R.id.xa, 8);
        viewIds.put(R.id.rh, 9);
        viewIds.put(R.id.my, 10);
        viewIds.put(R.id.ss, 11);
        viewIds.put(R.id.io, 12);
    }
    public long  dirtyFlags = -1;

    public MainContentBinding2(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13,
                includes, viewIds));
    }

    private MainContentBinding2(View view, DataBindingComponent bindingComponent, Object[] result) {
        super(bindingComponent, view, ( View) result[(4)], ( ConstraintLayout) result[(5)],
                ( ConstraintLayout) result[(1)], ( FrameLayout) result[(12)], ( LinearLayout) result[(10)],
                ( RecyclerView) result[(9)], ( CleanStatusLayout) result[(11)], ( View) result[(2)],
                ( TextView) result[(6)], ( BaseHeaderPanelBinding) result[(3)]);
        TextView textView = ( TextView) result[(8)];
        TextView textView3 = ( TextView) result[(7)];
        this.topPanel.setTag(null);
        (( LinearLayout) result[(0)]).setTag(null);
        // The nested panel binding is stored in the footerBinding field. Linking it as contained
        // lets its rebind requests reach this binding.
        ViewDataBinding panel = this.footerBinding;
        if (panel != null) {
            panel.mContainingBinding = this;
        }
        view.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        footerBinding.executePendingBindings();
    }

    /**
     * 是否有未保存变量改变
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending while the nested panel binding has unrun work, even after this flag
        // is cleared.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 适用动态绑定数据时，通知允许绑定
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }
}
