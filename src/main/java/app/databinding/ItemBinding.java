package app.databinding;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final com.airbnb.lottie.LottieAnimationView q;
    public final android.view.View r;

    protected ItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, com.airbnb.lottie.LottieAnimationView q, android.view.View r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
