/*
 * Connects a layout with a ConstraintLayout and a LinearLayout (slots 0 and 1), a separator at
 * slot 2, a ViewPager2 at slot 5 and two included layouts at slots 3 and 4 to PagerBaseBinding. m
 * is called with both tables and returns six slots. After super returns, this binding is stored in
 * the j field of each non-null include. a(), i() and k() each act on this binding's flag first and
 * then on both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class PagerHostBinding extends PagerBaseBinding {

    @Nullable
    public static final ViewDataBinding.h_2 sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 6 to match the slot count given to m. Slot 3 pairs with R.layout.h6 and slot 4
        // with R.layout.he, by array position.
        sIncludes = new ViewDataBinding.h_2(6);
        String[] layouts = new String[]{StringDecoder.decryptString("",""), StringDecoder.decryptString("","")};
        sIncludes.a(0, new int[]{3, 4}, new int[]{R.layout.h6, R.layout.he}, layouts);
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 5 come from ids; slots 3 and 4 come from the include table.
        sViewsWithIds.put(R.id.wm, 2);
        sViewsWithIds.put(R.id.a0z, 5);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public PagerHostBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The two includes are passed as HeaderBinding and EmptyBinding, then the separator, then
        // the ViewPager2.
        super(bindingComponent, root, (HeaderBinding) bindings[3], (EmptyBinding) bindings[4], (View) bindings[2],
            (ViewPager2) bindings[5]);
        // Both include fields are null-checked before this binding is stored in their j field.
        ViewDataBinding header = this.includedCard;
        if (header != null) {
            header.j = this;
        }
        ViewDataBinding empty = this.includedHeader;
        if (empty != null) {
            empty.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Both includes must be non-null here, because they are called without a check.
        this.includedCard.c();
        this.includedHeader.c();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first, then includedCard, then includedHeader; the first true
        // ends the check.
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
        synchronized(this) {
                // Bit 2 (value 4) marks this binding. Each include is then set dirty through its
                // own k() before n() runs on this binding.
                mDirtyFlags = 0x4L;
        }
        this.includedCard.k();
        this.includedHeader.k();
        n();
    }
}
