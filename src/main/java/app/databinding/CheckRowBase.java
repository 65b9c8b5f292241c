/*
 * Abstract binding that holds a view, an image view, an AppCompat check box and a text view, p
 * through s, each assigned once by the constructor in parameter order.
 */
package app.databinding;

public abstract class CheckRowBase extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.ImageView q;
    public final androidx.appcompat.widget.AppCompatCheckBox r;
    public final android.widget.TextView s;

    protected CheckRowBase(Object bindingComponent, android.view.View root, android.view.View p, android.widget.ImageView q, androidx.appcompat.widget.AppCompatCheckBox r, android.widget.TextView s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
