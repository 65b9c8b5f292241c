/*
 * Abstract binding that holds fifteen view references from one layout: four image views, three
 * linear layouts, one recycler view and seven text views, all final and set only in the
 * constructor.
 */
package app.databinding;

public abstract class BaseDetailScrollBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView p;
    public final android.widget.ImageView q;
    public final android.widget.ImageView r;
    public final android.widget.LinearLayout s;
    public final android.widget.LinearLayout t;
    public final android.widget.ImageView u;
    public final android.widget.LinearLayout v;
    public final androidx.recyclerview.widget.RecyclerView w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;
    public final android.widget.TextView z;
    public final android.widget.TextView A;
    public final android.widget.TextView B;
    public final android.widget.TextView C;
    public final android.widget.TextView D;

    /**
     * Parameters map one-to-one onto the fields by name, so a subclass must pass the views in this
     * exact order; swapping two of the same type, such as x and y, still compiles but binds the
     * wrong view to each field.
     */
    protected BaseDetailScrollBinding(Object bindingComponent, android.view.View root, android.widget.ImageView p, android.widget.ImageView q, android.widget.ImageView r, android.widget.LinearLayout s, android.widget.LinearLayout t, android.widget.ImageView u, android.widget.LinearLayout v, androidx.recyclerview.widget.RecyclerView w, android.widget.TextView x, android.widget.TextView y, android.widget.TextView z, android.widget.TextView A, android.widget.TextView B, android.widget.TextView C, android.widget.TextView D) {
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
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
    }
}
