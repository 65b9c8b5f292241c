/*
 * Concrete PhotoScanBinding whose layout nests three included layouts. The constructor maps 8
 * slots using sIncludes and passes the included card, header and footer bindings, plus the plain
 * views, to the parent. It then links each included binding to this one and tags the root. All
 * three binding methods act on this binding's dirty flag and also on p, q and w.
 */
package databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.FooterPanelBinding;
import app.databinding.IncludedCardBinding;
import app.databinding.IncludedHeaderBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class Layout12Binding extends PhotoScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = new String[]{StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")};
        // Slots 1, 2 and 7 of the view in slot 0 hold the layouts h6, he and h7, in that order.
        // The constructor casts the same slots to the card, header and footer bindings, so both
        // lists must change together.
        sIncludes.a(0, new int[]{1, 2, 7}, new int[]{R.layout.h6, R.layout.he, R.layout.h7}, layouts);
    }

    // dirty flags; hasPendingBindings() reports whether any are set
    public long mDirtyFlags = -1L;

    public Layout12Binding(@NonNull View root, @Nullable androidx.databinding.l_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private Layout12Binding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (IncludedCardBinding) bindings[1], (IncludedHeaderBinding) bindings[2],
            (LinearLayout) bindings[4], (ExpandableListView) bindings[3], (TextView) bindings[5], (TextView) bindings[6],
            (FooterPanelBinding) bindings[7]);
        this.p.j = this;
        this.q.j = this;
        this.w.j = this;
        root.setTag(null);
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The included bindings run after this one clears its flag, so a single
        // executePendingBindings call on this binding also refreshes the nested layouts.
        this.p.executePendingBindings();
        this.q.executePendingBindings();
        this.w.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the included bindings are asked. Pending work in any of them
        // counts as pending here.
        return this.p.hasPendingBindings() || this.q.hasPendingBindings() || this.w.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidation reaches the included bindings before the rebind request, so the next pass
        // redraws them too.
        this.p.invalidateAll();
        this.q.invalidateAll();
        this.w.invalidateAll();
        requestRebind();
    }
}
