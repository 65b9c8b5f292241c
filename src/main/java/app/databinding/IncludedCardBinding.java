/*
 * Holds a ConstraintLayout, an ImageView and a LottieAnimationView of an inflated layout in final
 * fields. HeaderBinding extends this class with the same three views, so code typed to this class
 * accepts either one.
 */
package app.databinding;

public abstract class IncludedCardBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final android.widget.ImageView scanImage;
    public final com.airbnb.lottie.LottieAnimationView animationView;

    protected IncludedCardBinding(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout cardLayout, android.widget.ImageView scanImage, com.airbnb.lottie.LottieAnimationView animationView) {
        super(root, 0, bindingComponent);
        this.cardLayout = cardLayout;
        this.scanImage = scanImage;
        this.animationView = animationView;
    }
}
