package app.databinding;

public abstract class BaseCheckableItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatCheckBox p;
    public final android.widget.ImageView q;
    public final android.widget.TextView r;

    protected BaseCheckableItemBinding(Object bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatCheckBox p, android.widget.ImageView q, android.widget.TextView r) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
