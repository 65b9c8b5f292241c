/*
 * Abstract binding that holds a check box, an image view, a progress bar and two text views, p
 * through t, each assigned once by the constructor after ViewDataBinding receives the root.
 */
package app.databinding;

public abstract class CheckBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox p;
    public final android.widget.ImageView q;
    public final android.widget.ProgressBar r;
    public final android.widget.TextView s;
    public final android.widget.TextView t;

    protected CheckBaseBinding(Object bindingComponent, android.view.View root, android.widget.CheckBox p, android.widget.ImageView q, android.widget.ProgressBar r, android.widget.TextView s, android.widget.TextView t) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
