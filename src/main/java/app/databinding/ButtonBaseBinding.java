/*
 * Abstract binding for a layout with an action button, a cancel text, an icon image, a hint text
 * and a close view. The constructor stores them in parameter order; cancelText, hintText and
 * closeView are all text views, so passing them out of order still compiles.
 */
package app.databinding;

public abstract class ButtonBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.TextView cancelText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView hintText;
    public final android.widget.TextView closeView;

    protected ButtonBaseBinding(Object bindingComponent, android.view.View root, android.widget.Button actionButton, android.widget.TextView cancelText, android.widget.ImageView iconImage, android.widget.TextView hintText, android.widget.TextView closeView) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.cancelText = cancelText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.closeView = closeView;
    }
}
