/*
 * Holds ten views of an inflated layout: two ImageViews, three LinearLayouts, a RecyclerView and
 * four TextViews. A subclass sets each final field once through the constructor.
 */
package app.databinding;

public abstract class ScrollBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.ImageView q;
    public final android.widget.LinearLayout r;
    public final android.widget.LinearLayout s;
    public final android.widget.LinearLayout t;
    public final androidx.recyclerview.widget.RecyclerView u;
    public final android.widget.TextView v;
    public final android.widget.TextView w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;

    /**
     * Arguments map to fields in declaration order, and views of the same type sit next to each
     * other. An off-by-one within such a group still compiles, but it binds the wrong view.
     */
    protected ScrollBaseBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.ImageView q, android.widget.LinearLayout r, android.widget.LinearLayout s, android.widget.LinearLayout t, androidx.recyclerview.widget.RecyclerView u, android.widget.TextView v, android.widget.TextView w, android.widget.TextView x, android.widget.TextView y) {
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
