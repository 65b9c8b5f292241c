/*
 * Binds a layout with an image, a text and a second image, without bound variables. Construction
 * maps three ids into slots, passes the views to the base class and marks the binding dirty. A
 * rebind only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class IconTextBinding2 extends  BaseIconTextBinding  {


    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Three ids fill slots 1 to 3 after the root at slot 0, giving the size 4 passed to
        // mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.a0t, 1);
        viewIds.put(R.id.a0u, 2);
        viewIds.put(R.id.a0v, 3);
    }
    public long  dirtyFlags = -1;

    public IconTextBinding2(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                null, viewIds));
    }

    private IconTextBinding2(View view, DataBindingComponent bindingComponent, Object[] result) {
        // This base constructor takes the root view first and the binding component last, unlike
        // the other row bindings here. It receives the views in slot order 1, 2, 3.
        super(view, ( ImageView) result[(1)], ( TextView) result[(2)], ( ImageView) result[(3)], bindingComponent);
        (( ConstraintLayout) result[(0)]).setTag(null);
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
