/*
 * Adds nothing to IncludedCardBinding: the constructor forwards the ConstraintLayout, ImageView
 * and Lottie view unchanged, so the three fields live in the parent.
 */
package app.databinding;

public abstract class HeaderBinding extends IncludedCardBinding {

    protected HeaderBinding(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout cardLayout, android.widget.ImageView scanImage, com.airbnb.lottie.LottieAnimationView animationView) {
        super(bindingComponent, root, cardLayout, scanImage, animationView);
    }
}
