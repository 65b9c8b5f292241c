/*
 * Abstract binding that holds a Button, a Material ShapeableImageView and a text view from one
 * layout, each assigned once by the constructor after the root and binding component reach
 * ViewDataBinding.
 */
package app.databinding;

public abstract class BaseShapeButtonBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button p;
    public final com.google.android.material.imageview.ShapeableImageView q;
    public final android.widget.TextView r;

    protected BaseShapeButtonBinding(Object bindingComponent, android.view.View root, android.widget.Button p, com.google.android.material.imageview.ShapeableImageView q, android.widget.TextView r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
