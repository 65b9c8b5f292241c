/*
 * Binds a RelativeLayout containing a WebView and a View. mapBindings fills a three-slot array,
 * the WebView in slot 2 and the View in slot 1 go to the base class, and the binding is tagged on
 * the root and invalidated. Its dirty-flag field works as in the other single-layout bindings
 * here: 1 after construction, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.scan.clean.batman.R;

public class WebViewBinding extends BaseWebViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.wm sits at slot 1 here, as in CardRowBinding, LottieItemBinding and the other
        // bindings that map it.
        sViewsWithIds.put(R.id.wm, 1);
        sViewsWithIds.put(R.id.qz, 2);
    }

    // runtime
    public long mDirtyFlags = -1;

    public WebViewBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.webkit.WebView) bindings[2]
            , (android.view.View) bindings[1]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
