/*
 * Keeps the row's five views in final fields that a subclass constructor sets once, and builds new
 * rows through the static inflate. Nothing here observes data or reacts to input.
 */
package databinding;

/** Binding of an uninstaller row (layout h3): icon, name, last use, size, check box. */
public abstract class ItemUninstallAppBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView nameTextView;
    public final android.widget.ImageView iconImageView;
    public final android.widget.CheckBox checkImageView;
    public final android.widget.TextView lastUseTimeTv;
    public final android.widget.TextView cacheTv;

    protected ItemUninstallAppBinding(Object bindingComponent, android.view.View root, android.widget.TextView nameTextView, android.widget.ImageView iconImageView, android.widget.CheckBox checkImageView, android.widget.TextView lastUseTimeTv, android.widget.TextView cacheTv) {
        super(root, 0, bindingComponent);
        this.nameTextView = nameTextView;
        this.iconImageView = iconImageView;
        this.checkImageView = checkImageView;
        this.lastUseTimeTv = lastUseTimeTv;
        this.cacheTv = cacheTv;
    }

    /**
     * Inflates layout h3 through the data-binding helper inflateInternal, passing null as the
     * binding component. attachToParent decides whether the new row is added to parent, and the
     * returned object is the binding created for that layout.
     */
    public static ItemUninstallAppBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.h3, parent, attachToParent, null);
    }
}
