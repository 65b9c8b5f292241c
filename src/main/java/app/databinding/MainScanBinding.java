/*
 * Binds a scan screen that nests five included layouts. sIncludes places one R.layout.h4 binding
 * in slot 3 and four R.layout.h5 bindings in slots 4 to 7, while sViewIds holds slot 2 and slots 8
 * to 12 for plain views. The constructor hands all ten to the base class and sets each included
 * binding's j field to this. a(), i() and k() first act on mDirtyFlags and then walk the includes
 * in a fixed order: headerCard, then firstRow through fourthRow. Clearing or invalidating the
 * screen therefore reaches its children too.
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

public class MainScanBinding extends MainScanBaseBinding   {


    @Nullable
    public static final ViewDataBinding.h_2 sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = new ViewDataBinding.h_2(13);
        // Arguments line up by position: h4 goes with slot 3, each h5 with slots 4, 5, 6 and 7,
        // and the five decoded strings pair with them in the same order. The leading 1 is also
        // slot 1, the inner ConstraintLayout that the constructor casts and untags.
        sIncludes.a(1,
                new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.h4, R.layout.h5, R.layout.h5, R.layout.h5, R.layout.h5},
                new String[]{
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", "")
                });
        // Slots 2 and 8 to 12 avoid the numbers already taken by the root (0), the inner layout
        // (1) and the includes (3 to 7). The constructor reads each index as exactly one type, so
        // a number reused here would be cast both as a plain view and as an included binding.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.wm, 2);
        sViewIds.put(R.id.r6, 8);
        sViewIds.put(R.id.r7, 9);
        sViewIds.put(R.id.r5, 10);
        sViewIds.put(R.id.rb, 11);
        sViewIds.put(R.id.rc, 12);
    }

    public MainScanBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 13, sIncludes, sViewIds));
    }
    private MainScanBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BaseImageTextRowBinding) bindings[4]
            , (BaseConstraintCardBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (BaseImageTextRowBinding) bindings[5]
            , (android.view.View) bindings[2]
            , (BaseImageTextRowBinding) bindings[6]
            , (BaseImageTextRowBinding) bindings[7]
            );
        if (this.firstRow != null) {
            this.firstRow.j = this;
        }
        if (this.headerCard != null) {
            this.headerCard.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.secondRow != null) {
            this.secondRow.j = this;
        }
        if (this.thirdRow != null) {
            this.thirdRow.j = this;
        }
        if (this.fourthRow != null) {
            this.fourthRow.j = this;
        }
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        headerCard.c();
        firstRow.c();
        secondRow.c();
        thirdRow.c();
        fourthRow.c();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerCard.i()) {
            return true;
        }
        if (firstRow.i()) {
            return true;
        }
        if (secondRow.i()) {
            return true;
        }
        if (thirdRow.i()) {
            return true;
        }
        if (fourthRow.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 32;
        }
        headerCard.k();
        firstRow.k();
        secondRow.k();
        thirdRow.k();
        fourthRow.k();
        n();
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
