/*
 * Binds a scrolling detail layout of images, linear groups, texts and a list, without bound
 * variables. The constructor maps eighteen ids into slots behind a scroll-view root, hands fifteen
 * of the views to the base class, tags the root view with this binding and marks it dirty. Rebinds
 * clear the dirty flag and do nothing else.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.scan.clean.batman.R;

public class DetailScrollBinding extends  BaseDetailScrollBinding {


    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Slots run 1 to 18 with no gaps, so the array size 19 passed to mapBindings is the
        // highest slot plus one. A new id needs a new slot and a larger size.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.n7, 1);
        viewIds.put(R.id.f0, 2);
        viewIds.put(R.id.y0, 3);
        viewIds.put(R.id.k7, 4);
        viewIds.put(R.id.n6, 5);
        viewIds.put(R.id.za, 6);
        viewIds.put(R.id.z2, 7);
        viewIds.put(R.id.zb, 8);
        viewIds.put(R.id.zd, 9);
        viewIds.put(R.id.k5, 10);
        viewIds.put(R.id.n1, 11);
        viewIds.put(R.id.xe, 12);
        viewIds.put(R.id.xv, 13);
        viewIds.put(R.id.n5, 14);
        viewIds.put(R.id.x8, 15);
        viewIds.put(R.id.k6, 16);
        viewIds.put(R.id.xf, 17);
        viewIds.put(R.id.sb, 18);
    }
    public long  dirtyFlags = -1;

    public DetailScrollBinding(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 19,
                null, viewIds));
    }

    private DetailScrollBinding(View view, DataBindingComponent bindingComponent, Object[] result) {
        // Views are taken from slots in the base constructor's parameter order, not slot order:
        // for example, slot 10 comes first and slot 18 is the RecyclerView. Each cast must match
        // the view type under that id.
        super(bindingComponent, view, ( ImageView) result[(10)], ( ImageView) result[(16)],
                ( ImageView) result[(4)], ( LinearLayout) result[(14)], ( LinearLayout) result[(5)],
                ( ImageView) result[(1)], ( LinearLayout) result[(11)], ( RecyclerView) result[(18)],
                ( TextView) result[(15)], ( TextView) result[(12)], ( TextView) result[(17)],
                ( TextView) result[(6)], ( TextView) result[(8)], ( TextView) result[(13)],
                ( TextView) result[(9)]);
        ConstraintLayout constraintLayout = ( ConstraintLayout) result[(2)];
        TextView textView4 = ( TextView) result[(7)];
        TextView textView9 = ( TextView) result[(3)];
        (( NestedScrollView) result[(0)]).setTag(null);
        view.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * 是否有未保存变量改变
     */
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // 64-bit flag is never seen half-written.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 适用动态绑定数据时，通知允许绑定
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
