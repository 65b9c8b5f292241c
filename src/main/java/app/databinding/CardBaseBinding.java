/*
 * Abstract binding that holds ten view references: two image views, two progress bars, one plain
 * view and five text views. Each is a final field set only by the constructor, which first
 * forwards the root and binding component to ViewDataBinding.
 */
package app.databinding;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.ImageView q;
    public final android.widget.ProgressBar r;
    public final android.widget.ProgressBar s;
    public final android.view.View t;
    public final android.widget.TextView u;
    public final android.widget.TextView v;
    public final android.widget.TextView w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;

    /**
     * Parameter order matches field order p through y, and same-typed neighbours such as r and s,
     * or u through y, must keep that order.
     */
    protected CardBaseBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.ImageView q, android.widget.ProgressBar r, android.widget.ProgressBar s, android.view.View t, android.widget.TextView u, android.widget.TextView v, android.widget.TextView w, android.widget.TextView x, android.widget.TextView y) {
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
    }
}
