/*
 * Abstract binding that exposes an AppCompat check box, an icon image and a name text view as
 * final fields, each assigned once in the constructor after the root and binding component reach
 * ViewDataBinding.
 */
package app.databinding;

public abstract class BaseCheckableItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvName;

    protected BaseCheckableItemBinding(Object bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatCheckBox checkbox, android.widget.ImageView ivIcon, android.widget.TextView tvName) {
        super(root, 0, bindingComponent);
        this.checkbox = checkbox;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
}
