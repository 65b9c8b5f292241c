/*
 * Abstract base for the result page. It keeps seventeen final view references that a subclass
 * passes in once through the constructor. The views are three TextViews, a ConstraintLayout, three
 * LottieAnimationViews, a RecyclerView, a PermissionCardView and eight plain Views. Nothing here
 * reads or changes them, so their use is left to code that holds the binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.batman.app.cusview.PermissionCardView;

/** Binding of the result page (layout aq). */
public abstract class ResultBinding extends ViewDataBinding {
    /**
     * These fields are final and assigned only in the constructor, so each keeps the view it was
     * given for the binding's lifetime. A null argument stays null.
     */
    public final TextView toolbarTitle;
    public final TextView resultTitle;
    public final ConstraintLayout animationContainer;
    public final LottieAnimationView lottieView;
    public final LottieAnimationView progressView;
    public final View headerView;
    public final TextView actionButton;
    public final RecyclerView recyclerView;
    public final PermissionCardView permissionView;
    public final View contentLayout;
    public final View fadeOutView;
    public final View fadeOutSubView;
    public final View scaleView;
    public final LottieAnimationView scanAnimationView;
    public final View animationLayout;
    public final View animationBackground;
    public final View resultHeader;

    /**
     * Arguments are positional, and many share a type: eight are plain View and three are
     * LottieAnimationView. Swapping two of the same type compiles but binds the wrong view to a
     * field, so callers must keep the declared order.
     */
    protected ResultBinding(Object component, View root, TextView toolbarTitle, TextView resultTitle,
                            ConstraintLayout animationContainer, LottieAnimationView lottieView,
                            LottieAnimationView progressView, View headerView, TextView actionButton,
                            RecyclerView recyclerView, PermissionCardView permissionView, View contentLayout,
                            View fadeOutView, View fadeOutSubView, View scaleView,
                            LottieAnimationView scanAnimationView, View animationLayout, View animationBackground,
                            View resultHeader) {
        // The superclass is given the root and the component before any field is stored.
        super(root, 0, component);
        this.toolbarTitle = toolbarTitle;
        this.resultTitle = resultTitle;
        this.animationContainer = animationContainer;
        this.lottieView = lottieView;
        this.progressView = progressView;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.permissionView = permissionView;
        this.contentLayout = contentLayout;
        this.fadeOutView = fadeOutView;
        this.fadeOutSubView = fadeOutSubView;
        this.scaleView = scaleView;
        this.scanAnimationView = scanAnimationView;
        this.animationLayout = animationLayout;
        this.animationBackground = animationBackground;
        // Each field is assigned once here, matching the parameter of the same name.
        this.resultHeader = resultHeader;
    }
}
