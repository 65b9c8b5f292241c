/*
 * Binds a panel layout whose root is a FrameLayout and which has twelve id'd views. The
 * constructor maps the tree into thirteen slots and keeps the root in its own field. It passes ten
 * of the id'd views to CommonDialogBinding in that class's parameter order. It then tags the root
 * with this binding and marks it dirty. a(), i() and k() share dirtyFlags under this instance's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class DetailPanelBinding extends CommonDialogBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Set to 1 by the constructor's k() call, cleared to 0 by a(), and read as dirty by i()
     * whenever it is nonzero.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.h2, 1);
        viewIdMap.put(R.id.gx, 2);
        viewIdMap.put(R.id.gu, 3);
        viewIdMap.put(R.id.h1, 4);
        viewIdMap.put(R.id.h0, 5);
        viewIdMap.put(R.id.gt, 6);
        viewIdMap.put(R.id.gz, 7);
        viewIdMap.put(R.id.gy, 8);
        viewIdMap.put(R.id.gn, 9);
        viewIdMap.put(R.id.dj, 10);
        viewIdMap.put(R.id.go, 11);
        viewIdMap.put(R.id.gq, 12);
    }

    public DetailPanelBinding(@NonNull View view, @Nullable DataBindingComponent spis) {
        // 13 is the twelve ids in viewIdMap plus slot 0 for the root.
        this(view, spis, ViewDataBinding.mapBindings(spis, view, 13, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private DetailPanelBinding(View view, DataBindingComponent spis, Object[] bindings) {
        // The argument order is the superclass's, not the slots'. For example, the first argument
        // is slot 10 (R.id.dj) as a plain View, and the last is slot 1 (R.id.h2) as a TextView.
        super(spis, view, (View) bindings[10], (TextView) bindings[9], (TextView) bindings[11],
                (ImageView) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[3],
                (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[1]);
        // Slot 0, the root, is not among the superclass arguments, so this field is the only typed
        // reference to it in this class.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag((Object) null);
        // Stores this binding as a keyed tag on the root, separate from the plain tag cleared just
        // above.
        view.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.n();
    }
}
