/*
 * Binds a card layout of 17 slots. The static sViewIds table gives view ids the slot numbers 1 to
 * 16, and the public constructor passes it, with the count 17, to ViewDataBinding.m. The private
 * constructor then casts entries of the returned array, by slot number, into the base class.
 * Construction ends by tagging the root with this binding and calling k(), which marks the binding
 * dirty; a() clears that mark and i() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class CardItemBinding extends CardBaseBinding   {


    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Slot numbers here are the indexes the private constructor reads. Slot 0 is kept for the
        // root ConstraintLayout, so the ids start at 1.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.wm, 1);
        sViewIds.put(R.id.qa, 2);
        sViewIds.put(R.id.qb, 3);
        sViewIds.put(R.id.qc, 4);
        sViewIds.put(R.id.qd, 5);
        sViewIds.put(R.id.ec, 6);
        sViewIds.put(R.id.lo, 7);
        sViewIds.put(R.id.y_, 8);
        sViewIds.put(R.id.qt, 9);
        sViewIds.put(R.id.z1, 10);
        sViewIds.put(R.id.eb, 11);
        sViewIds.put(R.id.ll, 12);
        sViewIds.put(R.id.qs, 13);
        sViewIds.put(R.id.ya, 14);
        sViewIds.put(R.id.y5, 15);
        sViewIds.put(R.id.y6, 16);
    }

    public CardItemBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 17, null, sViewIds));
    }
    private CardItemBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter list, not slot order. For example, the
        // first view passed is slot 12 (R.id.ll), and the fifth is slot 1 (R.id.wm), cast to a
        // plain View.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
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
