/*
 * Connects a screen made of a ConstraintLayout and a LinearLayout (slots 0 and 1), eight views
 * from the id table and three included layouts at slots 3, 4 and 5 to ExpandableBaseBinding.
 * ViewDataBinding.m is called with both the include table and the id table and returns a 13-slot
 * array. After super returns, this binding is stored in the j field of each non-null include. a(),
 * i() and k() each act on this binding's own flag and then on all three includes, so a dirty
 * include makes i() return true here too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class ExpandableBinding extends ExpandableBaseBinding {

    @Nullable
    public static final ViewDataBinding.h_2 sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 13 to match the slot count the constructor passes with this table.
        sIncludes = new ViewDataBinding.h_2(13);
        String[] layouts = new String[]{StringDecoder.decryptString("",""), StringDecoder.decryptString("","")};
        // Slots, layout resources and name strings pair up by array position: slot 4 with
        // R.layout.h6 and slot 5 with R.layout.he. The constructor casts those slots to
        // HeaderBinding and EmptyBinding.
        sIncludes.a(0, new int[]{4, 5}, new int[]{R.layout.h6, R.layout.he}, layouts);
        String[] footerLayouts = new String[]{StringDecoder.decryptString("","")};
        // Slot 3 pairs with R.layout.h7, and the constructor casts it to FooterPanelBinding.
        sIncludes.a(1, new int[]{3}, new int[]{R.layout.h7}, footerLayouts);
        sViewsWithIds = new SparseIntArray();
        // The ids cover slots 2 and 6 to 12 only: slots 0 and 1 are the two root layouts, and
        // slots 3 to 5 come from the include table.
        sViewsWithIds.put(R.id.wm, 2);
        sViewsWithIds.put(R.id.n4, 6);
        sViewsWithIds.put(R.id.xu, 7);
        sViewsWithIds.put(R.id.e9, 8);
        sViewsWithIds.put(R.id.rh, 9);
        sViewsWithIds.put(R.id.mz, 10);
        sViewsWithIds.put(R.id.x5, 11);
        sViewsWithIds.put(R.id.io, 12);
    }

    // dirty flags; i() reports whether any are set
    public long mDirtyFlags = -1L;

    public ExpandableBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        Object[] bindings = ViewDataBinding.m(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        CheckBox selectBox = (CheckBox) bindings[8];
        FrameLayout bottomFrame = (FrameLayout) bindings[12];
        HeaderBinding headerInclude = (HeaderBinding) bindings[4];
        EmptyBinding emptyInclude = (EmptyBinding) bindings[5];
        LinearLayout actionLayout = (LinearLayout) bindings[10];
        LinearLayout summaryLayout = (LinearLayout) bindings[6];
        ExpandableListView listView = (ExpandableListView) bindings[9];
        View separator = (View) bindings[2];
        TextView actionText = (TextView) bindings[11];
        TextView summaryText = (TextView) bindings[7];
        // The base gets eleven views, then the slot 3 include binding last.
        super(bindingComponent, root, selectBox, bottomFrame, headerInclude, emptyInclude, actionLayout, summaryLayout,
            listView, separator, actionText, (FooterPanelBinding) bindings[3]);
        // Each include field is checked for null before this binding is stored in its j field.
        ViewDataBinding header = this.topInclude;
        if (header != null) {
            header.j = this;
        }
        ViewDataBinding empty = this.contentInclude;
        if (empty != null) {
            empty.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ViewDataBinding footer = this.bottomInclude;
        if (footer != null) {
            footer.j = this;
        }
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The includes are handled after this binding's flag is cleared. All three must be
        // non-null at this point, because they are called here without a check.
        this.bottomInclude.c();
        this.topInclude.c();
        this.contentInclude.c();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the own flag is read under the lock; the includes are then checked in the order
        // bottom, top, content, and the first true ends the check.
        if (this.bottomInclude.i()) {
            return true;
        }
        if (this.topInclude.i()) {
            return true;
        }
        if (this.contentInclude.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Bit 3 (value 8) is set here rather than bit 0. Each include is then marked
                // through its own k() before n() runs on this binding.
                mDirtyFlags = 0x8L;
        }
        this.bottomInclude.k();
        this.topInclude.k();
        this.contentInclude.k();
        n();
    }
}
