/*
 * Holds final, typed references to a screen's views, including two nested bindings, a
 * HeaderBinding and a FooterBinding2. A subclass supplies all of them through the single
 * constructor, which also hands the root and binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class BaseContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final FooterBinding2 contentBinding;
    @NonNull
    public final HeaderBinding itemBinding;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CleanStatusLayout progressView;
    @NonNull
    public final View dividerView;

    /**
     * Parameter names differ from the fields they fill: appBar fills itemBinding, appOverview
     * fills frameContainer and scrollContent fills contentBinding, so callers must follow this
     * parameter order.
     */
    public BaseContentBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, HeaderBinding appBar, FrameLayout appOverview, CleanStatusLayout progress, FooterBinding2 scrollContent, View separator) {
        super(_root, 2, _bindingComponent);
        this.rootLayout = rootLayout;
        this.contentBinding = scrollContent;
        this.itemBinding = appBar;
        this.frameContainer = appOverview;
        this.progressView = progress;
        this.dividerView = separator;
    }

}
