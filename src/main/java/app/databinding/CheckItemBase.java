/*
 * Abstract binding that exposes an AppCompat check box named deleteOriginCheckBox and a view q,
 * both final and set once by the constructor.
 */
package app.databinding;

public abstract class CheckItemBase extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatCheckBox deleteOriginCheckBox;
    public final android.view.View q;

    protected CheckItemBase(Object bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatCheckBox deleteOriginCheckBox, android.view.View q) {
        super(root, 0, bindingComponent);
        this.deleteOriginCheckBox = deleteOriginCheckBox;
        this.q = q;
    }
}
