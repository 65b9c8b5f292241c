/*
 * Binds a pager screen whose layout includes two other layouts, a card and a header, plus a view
 * and a ViewPager2 found by id. The static block tells mapBindings which slots hold the included
 * layouts and which ids go to which slots. After construction, a(), i() and k() act on this
 * binding's mDirtyFlags and then pass the same call, or c() for a(), to both included bindings, so
 * the whole tree is marked, checked or cleared together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class PagerLayoutBinding extends PagerLayoutBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Names for the two included layouts, produced by StringDecoder; they pair in order with
        // the layouts in the next line.
        String[] included =  { StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")};
        int[] layouts = { R.layout.h6, R.layout.he};
        // Six slots in all; slots 3 and 4 take the included layouts h6 and he, later cast to the
        // card and header bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.a(0, new int[] { 3, 4 }, layouts, included);
        // wm goes to slot 2 and the ViewPager2 id a0z to slot 5; slots 0 and 1 are the
        // ConstraintLayout and LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm, 2);
        sViewsWithIds.put(R.id.a0z, 5);
    }

    // Dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;

    public PagerLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The same six-slot count and tables from the static block must be used here for the casts
        // below to line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed to the super constructor
    private PagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to IncludedCardBinding and slot 4 to IncludedHeaderBinding, matching the
        // include table.
        super(bindingComponent, root, ((IncludedCardBinding) bindings[3]), ((IncludedHeaderBinding) bindings[4]), ((View) bindings[2]), ((ViewPager2) bindings[5]));
        // Link the included bindings to this one
        if (this.includedCard != null) {
            this.includedCard.j = this;
        }
        if (this.includedHeader != null) {
            this.includedHeader.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root under R.id.g9.
        root.setTag(R.id.g9, this);
        // k() runs last, after the included bindings are linked, so its calls on them reach fully
        // built objects.
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        this.includedCard.c();
        this.includedHeader.c();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedCard.i()) {
            return true;
        }
        if (this.includedHeader.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.includedCard.k();
        this.includedHeader.k();
        n();
    }

}
