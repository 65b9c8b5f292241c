/*
 * Holds eight views of an inflated layout, four ImageViews and four TextViews, in final fields
 * that a subclass fills once through the constructor.
 */
package app.databinding;

public abstract class ImageHost extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.ImageView q;
    public final android.widget.ImageView r;
    public final android.widget.TextView s;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final android.widget.TextView v;
    public final android.widget.ImageView loadingView;

    /**
     * Parameters after root map to fields in declaration order. p, q, r and loadingView share the
     * type ImageView, and s through v share TextView, so swapping two arguments of one type
     * compiles without error and shows up only at run time.
     */
    protected ImageHost(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.ImageView q, android.widget.ImageView r, android.widget.TextView s, android.widget.TextView t, android.widget.TextView u, android.widget.TextView v, android.widget.ImageView loadingView) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.loadingView = loadingView;
    }
}
