/*
 * Binds a layout with a check box, a photo image, a best-tag text and a selected-mask view, and
 * inflates layout d2 through two static overloads. It has the same field types and order as
 * BaseCheckItemBinding but a different layout and field names.
 */
package app.databinding;

public abstract class CheckBaseBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView ivPhoto;
    public final android.widget.TextView bestTag;
    public final android.view.View selectedMask;

    protected CheckBaseBinding2(Object bindingComponent, android.view.View root, android.widget.CheckBox checkBox, android.widget.ImageView ivPhoto, android.widget.TextView bestTag, android.view.View selectedMask) {
        super(root, 0, bindingComponent);
        this.checkBox = checkBox;
        this.ivPhoto = ivPhoto;
        this.bestTag = bestTag;
        this.selectedMask = selectedMask;
    }

    public static CheckBaseBinding2 inflate(android.view.LayoutInflater inflater) {
        // Detached inflation: the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    public static CheckBaseBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.d2, parent, attachToParent, null);
    }
}
