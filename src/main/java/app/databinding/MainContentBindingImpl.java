/*
 * Concrete binding for the scanning and result screen. The public constructor gets an 18-slot
 * bindings array from m, and the private one casts slots to the thirteen views MainContentBinding
 * stores. It then clears the root's plain tag, tags the root with this binding and marks it dirty.
 * There are no bound expressions, so the only state is dirtyFlags, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.scan.clean.batman.R;

public class MainContentBindingImpl extends MainContentBinding {

    /**
     * Assigns each view id a slot from 1 to 17; slot 0 is the root ConstraintLayout. For example,
     * R.id.br maps to slot 10, which the constructor passes first as bottomLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order. For instance, slot 17
        // (R.id.ea) is cast to AppCompatCheckBox and passed last as deleteOriginCheckBox, while
        // slot 16 (R.id.io) becomes adContainer.
        super(bindingComponent, root, ((LinearLayout) bindings[10]),
                ((View) bindings[2]), ((TextView) bindings[9]), ((ConstraintLayout) bindings[12]),
                ((FrameLayout) bindings[16]), ((LottieAnimationView) bindings[13]),
                ((FrameLayout) bindings[7]), ((CleanStatusLayout) bindings[11]),
                ((ExpandableListView) bindings[8]), ((ConstraintLayout) bindings[3]),
                ((TextView) bindings[6]), ((TextView) bindings[4]),
                ((AppCompatCheckBox) bindings[17]));

        // These views are cast but not bound to a field.
        TextView unboundText = (TextView) bindings[14];
        TextView unboundSubText = (TextView) bindings[5];
        TextView unboundFooter = (TextView) bindings[15];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // After this, getTag(R.id.g9) on the root returns this binding.
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    public MainContentBindingImpl(@NonNull View root,
                                  @Nullable DataBindingComponent bindingComponent) {
        // The count 18 covers the root slot plus the seventeen ids in viewIdToIndex.
        this(bindingComponent, root, m(bindingComponent, root, 18, null, viewIdToIndex));
    }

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
        viewIdToIndex.put(R.id.wm, 1);
        viewIdToIndex.put(R.id.d0, 2);
        viewIdToIndex.put(R.id.sy, 3);
        viewIdToIndex.put(R.id.yv, 4);
        viewIdToIndex.put(R.id.yw, 5);
        viewIdToIndex.put(R.id.yu, 6);
        viewIdToIndex.put(R.id.mm, 7);
        viewIdToIndex.put(R.id.su, 8);
        viewIdToIndex.put(R.id.dl, 9);
        viewIdToIndex.put(R.id.br, 10);
        viewIdToIndex.put(R.id.ss, 11);
        viewIdToIndex.put(R.id.f1, 12);
        viewIdToIndex.put(R.id.md, 13);
        viewIdToIndex.put(R.id.ya, 14);
        viewIdToIndex.put(R.id.z8, 15);
        viewIdToIndex.put(R.id.io, 16);
        viewIdToIndex.put(R.id.ea, 17);
    }
}
