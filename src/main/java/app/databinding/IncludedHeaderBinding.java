/*
 * Adds nothing to EmptyBinding; PagerBaseBinding casts its header argument to this type, so that
 * header must be built as this subclass.
 */
package app.databinding;

public abstract class IncludedHeaderBinding extends EmptyBinding {

    protected IncludedHeaderBinding(Object bindingComponent, android.view.View root, android.widget.FrameLayout p, com.airbnb.lottie.LottieAnimationView q, android.widget.LinearLayout r, android.widget.TextView s, android.widget.TextView t) {
        super(bindingComponent, root, p, q, r, s, t);
    }
}
