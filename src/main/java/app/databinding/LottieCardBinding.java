/*
 * Binds a card layout that holds a LottieAnimationView, two TextViews and a FrameLayout. The
 * public constructor maps five view slots from the root using sViewsWithIds and passes them, cast
 * to their types, to the IncludedHeaderBinding constructor. a(), i() and k() read and write
 * mDirtyFlags only under the instance lock; k() sets the flag and then calls n().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.scan.clean.batman.R;

public class LottieCardBinding extends IncludedHeaderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps four view ids to binding slots 1 to 4; slot 0 has no id here and is cast to the
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jj, 1);
        sViewsWithIds.put(R.id.xs, 2);
        sViewsWithIds.put(R.id.xt, 3);
        sViewsWithIds.put(R.id.iq, 4);
    }

    // Dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;

    public LottieCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots are needed because the largest index in sViewsWithIds is 4; no included
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the super constructor
    private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the ids in sViewsWithIds: jj is the animation view, xs and xt the
        // text views, iq the frame layout.
        super(bindingComponent, root, ((FrameLayout) bindings[4]), ((LottieAnimationView) bindings[1]), ((LinearLayout) bindings[0]), ((TextView) bindings[2]), ((TextView) bindings[3]));
        this.resultPanel.setTag(null);
        // Stores this binding on the root under R.id.g9 so it can be found from the view.
        root.setTag(R.id.g9, this);
        // Calling k() last replaces the initial -1 with 1 after all views are set.
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        n();
    }

}
