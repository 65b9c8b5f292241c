/*
 * Binds a five-slot row into TextImageBaseBinding, casting slots 1 to 4 from sViewIds to an
 * ImageView and three TextViews. The constructor's k() call sets mDirtyFlags to 1, so i() stays
 * true until a() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class TextImageItemBinding extends TextImageBaseBinding   {


    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.l1, 1);
        sViewIds.put(R.id.ku, 2);
        sViewIds.put(R.id.lb, 3);
        sViewIds.put(R.id.la, 4);
    }

    public TextImageItemBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 5, null, sViewIds));
    }
    private TextImageItemBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last, and it reads
        // the text views from slots 2, 4 and 3. The argument order must therefore follow its
        // signature rather than slot order.
        super(root, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3], bindingComponent);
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
