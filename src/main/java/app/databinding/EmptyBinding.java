package app.databinding;

public abstract class EmptyBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout p;
    public final com.airbnb.lottie.LottieAnimationView q;
    public final android.widget.LinearLayout r;
    public final android.widget.TextView s;
    public final android.widget.TextView t;

    protected EmptyBinding(Object bindingComponent, android.view.View root, android.widget.FrameLayout p, com.airbnb.lottie.LottieAnimationView q, android.widget.LinearLayout r, android.widget.TextView s, android.widget.TextView t) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
