/*
 * Holds typed references to a check box, a thumbnail image, a badge text and an overlay view from
 * one layout, and inflates that layout, d1, through two static overloads. The one-argument inflate
 * delegates to the three-argument one, which hands d1 to ViewDataBinding.inflateInternal so data
 * binding builds the concrete subclass.
 */
package app.databinding;

public abstract class BaseCheckItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView bestBadge;
    public final android.view.View selectedOverlay;

    protected BaseCheckItemBinding(Object bindingComponent, android.view.View root, android.widget.CheckBox checkBox, android.widget.ImageView thumbnail, android.widget.TextView bestBadge, android.view.View selectedOverlay) {
        super(root, 0, bindingComponent);
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.bestBadge = bestBadge;
        this.selectedOverlay = selectedOverlay;
    }

    public static BaseCheckItemBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, and the caller must add
        // it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static BaseCheckItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.d1, parent, attachToParent, null);
    }
}
