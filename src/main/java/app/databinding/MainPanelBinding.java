/*
 * Binds the main panel, a sixteen-slot ConstraintLayout layout with one included layout in slot 2
 * and two ViewStubs in slots 13 and 15. It also carries the usual header, list and delete-button
 * views. The constructor wraps each stub in a ViewStubProxy, links the stubs and the included
 * binding back to this binding, then invalidates everything. executeBindings runs the included
 * binding and any inflated stub bindings, while invalidateAll and hasPendingBindings involve only
 * the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.StringDecoder;
import com.torteren.scan.clean.batman.R;

public class MainPanelBinding extends MainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedViews;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags;

    static {
        includedViews = new ViewDataBinding.IncludedLayouts(16);
        final String[] layoutNames = {StringDecoder.decryptString("", "")};
        // Slot 2 is left out of viewIndexMap below, because the constructor reads it as a
        // BaseFrameBinding from the included layout rather than as a view found by id.
        includedViews.a(0, new int[]{2}, new int[]{R.layout.hc}, layoutNames);
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.wm, 1);
        viewIndexMap.put(R.id.ez, 3);
        viewIndexMap.put(R.id.mw, 4);
        viewIndexMap.put(R.id.d0, 5);
        viewIndexMap.put(R.id.y2, 6);
        viewIndexMap.put(R.id.y4, 7);
        viewIndexMap.put(R.id.el, 8);
        viewIndexMap.put(R.id.em, 9);
        viewIndexMap.put(R.id.ri, 10);
        viewIndexMap.put(R.id.rh, 11);
        viewIndexMap.put(R.id.delete_btn, 12);
        viewIndexMap.put(R.id.a0d, 13);
        viewIndexMap.put(R.id.io, 14);
        viewIndexMap.put(R.id.a0c, 15);
    }

    public MainPanelBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        final Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 16, includedViews, viewIndexMap);
        final View dividerView = (View) bindings[5];
        final CheckBox checkBox = (CheckBox) bindings[8];
        final TextView checkText = (TextView) bindings[9];
        final ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
        final Button deleteButton = (Button) bindings[12];
        final FrameLayout frameContainer = (FrameLayout) bindings[14];
        final NestedScrollView scrollView = (NestedScrollView) bindings[4];
        final RecyclerView recyclerView = (RecyclerView) bindings[11];
        final Space space = (Space) bindings[10];
        final View topView = (View) bindings[1];
        final TextView titleText = (TextView) bindings[6];
        final TextView subtitleText = (TextView) bindings[7];
        // The two ViewStubs, from slots 15 and 13, reach MainBinding as ViewStubProxy objects with
        // slot 15 first. The included binding from slot 2 is passed last.
        super(dataBindingComponent, view, dividerView, checkBox, checkText, deleteButton, frameContainer, scrollView,
                recyclerView, topView, titleText, subtitleText,
                new ViewStubProxy((ViewStub) bindings[15]), new ViewStubProxy((ViewStub) bindings[13]),
                (BaseFrameBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // the stubs and the included layout get this binding as their parent
        this.cardStub.e = this;
        this.footerStub.e = this;
        final ViewDataBinding topBinding = this.scanLayout;
        if (topBinding != null) {
            topBinding.j = this;
        }
        view.setTag(R.id.g9, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The included binding is flushed before the stub bindings, and it runs on every call
        // whatever flag bit was set.
        this.scanLayout.executePendingBindings();
        // stub bindings exist only after the stubs have been inflated
        final ViewDataBinding firstBinding = this.cardStub.b;
        if (firstBinding != null) {
            firstBinding.executePendingBindings();
        }
        final ViewDataBinding secondBinding = this.footerStub.b;
        if (secondBinding != null) {
            secondBinding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // After this binding's own flags, only the included binding is asked. The stub bindings
        // are not consulted, so a pending change inside an inflated stub alone does not make this
        // return true.
        return this.scanLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is a single bit that replaces the -1 set in the constructor; any nonzero
            // value makes hasPendingBindings return true.
            this.mDirtyFlags = 2L;
        }
        // Invalidating the included binding first means its flags are already set when this
        // binding's rebind is scheduled.
        this.scanLayout.invalidateAll();
        this.requestRebind();
    }
}
