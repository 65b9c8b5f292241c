package app.databinding;

public abstract class ActivityScanBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.widget.LinearLayout q;
    public final android.widget.FrameLayout r;
    public final android.widget.FrameLayout s;
    public final android.widget.ImageView t;
    public final com.airbnb.lottie.LottieAnimationView u;
    public final android.widget.LinearLayout v;
    public final androidx.recyclerview.widget.RecyclerView w;
    public final android.view.View x;
    public final android.widget.TextView y;
    public final android.widget.TextView z;

    protected ActivityScanBinding(Object bindingComponent, android.view.View root, android.widget.TextView p, android.widget.LinearLayout q, android.widget.FrameLayout r, android.widget.FrameLayout s, android.widget.ImageView t, com.airbnb.lottie.LottieAnimationView u, android.widget.LinearLayout v, androidx.recyclerview.widget.RecyclerView w, android.view.View x, android.widget.TextView y, android.widget.TextView z) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
