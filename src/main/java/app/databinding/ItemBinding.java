/*
 * Holds an ImageView, a LottieAnimationView and a plain View of an inflated layout, each in a
 * final field that a subclass fills once.
 */
package app.databinding;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView resultView;
    /**
     * progressView is a LottieAnimationView, so callers drive it with Lottie's playback calls, not
     * ProgressBar methods.
     */
    public final com.airbnb.lottie.LottieAnimationView progressView;
    public final android.view.View r;

    protected ItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView resultView, com.airbnb.lottie.LottieAnimationView progressView, android.view.View r) {
        super(root, 0, bindingComponent);
        this.resultView = resultView;
        this.progressView = progressView;
        this.r = r;
    }
}
