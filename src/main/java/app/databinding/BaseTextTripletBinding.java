/*
 * Abstract binding that holds three text views p, q and r, assigned once in that order by the
 * constructor after the root reaches ViewDataBinding.
 */
package app.databinding;

public abstract class BaseTextTripletBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;

    protected BaseTextTripletBinding(Object bindingComponent, android.view.View root, android.widget.TextView p, android.widget.TextView q, android.widget.TextView r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
