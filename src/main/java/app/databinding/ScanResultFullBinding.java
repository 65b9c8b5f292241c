/*
 * Binds the full scan result screen of 12 slots. sIncludes puts three R.layout.hh includes in
 * slots 1 to 3, and sViewIds puts eight views in slots 4 to 11. The constructor passes them to
 * ScanResultBinding and sets each tab's j field to this. a(), i() and k() act on mDirtyFlags first
 * and then on thirdTab, secondTab and firstTab in that order, which is slot order 1, 2, 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class ScanResultFullBinding extends ScanResultBinding   {


    @Nullable
    public static final ViewDataBinding.h_2 sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = new ViewDataBinding.h_2(12);

        String[] test = new String[3];
        test[0] = StringDecoder.decryptString("", "");
        test[1] = StringDecoder.decryptString("", "");
        test[2] = StringDecoder.decryptString("", "");

        // Slots 1, 2 and 3 are each paired, position by position, with one R.layout.hh and one
        // entry of test, so all three tabs come from the same layout.
        sIncludes.a(0, new int[]{1, 2, 3},
            new int[]{R.layout.hh, R.layout.hh, R.layout.hh},
            test);

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.up, 4);
        sViewIds.put(R.id.ur, 5);
        sViewIds.put(R.id.uq, 6);
        sViewIds.put(R.id.fy, 7);
        sViewIds.put(R.id.tmp_bg_bottom, 8);
        sViewIds.put(R.id.list_view, 9);
        sViewIds.put(R.id.delete_btn, 10);
        sViewIds.put(R.id.hz, 11);
    }

    public ScanResultFullBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 12, sIncludes, sViewIds));
    }
    private ScanResultFullBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        // Tabs are passed in reverse slot order: firstTab is slot 3 and thirdTab is slot 1.
        // Swapping these casts would change which included layout each base-class tab field refers
        // to.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.Button) bindings[10]
            , (com.torteren.batman.lib.widget.EmptyAndRetryView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (ScanItemBinding) bindings[3]
            , (ScanItemBinding) bindings[2]
            , (ScanItemBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[0]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.firstTab != null) {
            this.firstTab.j = this;
        }
        if (this.secondTab != null) {
            this.secondTab.j = this;
        }
        if (this.thirdTab != null) {
            this.thirdTab.j = this;
        }
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        thirdTab.c();
        secondTab.c();
        firstTab.c();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // i() checks this binding's own flag before any tab. Right after construction mDirtyFlags
        // is 8, so i() returns true without asking the tabs.
        if (thirdTab.i()) {
            return true;
        }
        if (secondTab.i()) {
            return true;
        }
        if (firstTab.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        thirdTab.k();
        secondTab.k();
        firstTab.k();
        n();
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
