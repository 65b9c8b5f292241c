/*
 * Abstract binding with two text views and an image view, each final and assigned once by the
 * constructor after ViewDataBinding receives the root and binding component; no inflate helper is
 * declared here.
 */
package app.databinding;

/** Binding of the device summary row (layout cg): model, OS version, icon. */
public abstract class DeviceInfoBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView modelView;
    public final android.widget.TextView versionView;
    public final android.widget.ImageView iconView;

    protected DeviceInfoBinding(Object bindingComponent, android.view.View root, android.widget.TextView modelView, android.widget.TextView versionView, android.widget.ImageView iconView) {
        super(root, 0, bindingComponent);
        this.modelView = modelView;
        this.versionView = versionView;
        this.iconView = iconView;
    }
}
