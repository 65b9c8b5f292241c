/*
 * Holds a TextView, a ScrollView, a plain View, a LottieAnimationView, a ConstraintLayout and a
 * second TextView of an inflated layout. A subclass sets each final field once through the
 * constructor.
 */
package app.databinding;

public abstract class ScrollBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.widget.ScrollView q;
    public final android.view.View r;
    public final com.airbnb.lottie.LottieAnimationView s;
    public final androidx.constraintlayout.widget.ConstraintLayout t;
    public final android.widget.TextView u;

    /**
     * Each argument is stored in the order given, with no checks.
     */
    protected ScrollBinding(Object bindingComponent, android.view.View root, android.widget.TextView p, android.widget.ScrollView q, android.view.View r, com.airbnb.lottie.LottieAnimationView s, androidx.constraintlayout.widget.ConstraintLayout t, android.widget.TextView u) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }
}
