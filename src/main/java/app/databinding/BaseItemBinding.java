/*
 * Abstract base that keeps a ScrollInterceptRecyclerView and a separator view in final public
 * fields. Subclasses look up both views and pass them in, and the root and binding component go up
 * to ViewDataBinding with a zero middle argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.ScrollInterceptRecyclerView;

public abstract class BaseItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ScrollInterceptRecyclerView switchView;
    @NonNull
    public final View separatorView;

    public BaseItemBinding(Object bindingComponent, View root, ScrollInterceptRecyclerView switchView, View separatorView) {
        super(root, 0, bindingComponent);
        this.switchView = switchView;
        this.separatorView = separatorView;
    }
}
