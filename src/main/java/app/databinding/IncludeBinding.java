/*
 * Binds a layout whose only child binding comes from an included layout. sIncludes records
 * R.layout.c8 against slot 1, and the constructor receives that slot as an IncludeItemBinding.
 * Each of a(), i() and k() handles this binding's own flag and then forwards to the included
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class IncludeBinding extends IncludeBaseBinding   {

    @Nullable
    public static final ViewDataBinding.h_2 sIncludes;
    static {
        // The 2 matches the slot count passed to ViewDataBinding.m: slot 0 is the root and slot 1
        // is the include.
        sIncludes = new ViewDataBinding.h_2(2);

        String[] test = new String[1];
        test[0] = StringDecoder.decryptString("", "");

        sIncludes.a(0, new int[]{1},
                new int[]{R.layout.c8},
                test);
    }

    public IncludeBinding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 2, sIncludes, null));
    }
    private IncludeBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (IncludeItemBinding) bindings[1]
            );
        if (this.includedItem != null) {
            // Points the included binding's j field back at this outer binding.
            this.includedItem.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        includedItem.c();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports dirty when either this binding's flag or the included binding's i() is true, so
        // a pending change only inside the include still returns true.
        if (includedItem.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        includedItem.k();
        n();
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
