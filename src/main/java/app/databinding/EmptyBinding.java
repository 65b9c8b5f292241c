/*
 * Abstract binding that holds a frame layout p, a Lottie animation view, a result panel and two
 * text views, actionButton and resultText. The constructor forwards the root and binding component
 * to ViewDataBinding and copies each view into its final field; ExpandableBaseBinding takes an
 * instance for its contentInclude.
 */
package app.databinding;

public abstract class EmptyBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout p;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.LinearLayout resultPanel;
    public final android.widget.TextView actionButton;
    public final android.widget.TextView resultText;

    protected EmptyBinding(Object bindingComponent, android.view.View root, android.widget.FrameLayout p, com.airbnb.lottie.LottieAnimationView animationView, android.widget.LinearLayout resultPanel, android.widget.TextView actionButton, android.widget.TextView resultText) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.animationView = animationView;
        this.resultPanel = resultPanel;
        this.actionButton = actionButton;
        this.resultText = resultText;
    }
}
