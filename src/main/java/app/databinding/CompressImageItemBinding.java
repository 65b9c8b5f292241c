/*
 * Binds an image item layout, d4, exposing a thumbnail, a selected overlay, a check box and a
 * preview image view, and inflates it through two static overloads. Its fields resemble those of
 * CheckItemBinding in a different order, with previewView in place of a name text.
 */
package app.databinding;

public abstract class CompressImageItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView thumbnail;
    public final android.view.View selectedOverlay;
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView previewView;

    protected CompressImageItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView thumbnail, android.view.View selectedOverlay, android.widget.CheckBox checkBox, android.widget.ImageView previewView) {
        super(root, 0, bindingComponent);
        this.thumbnail = thumbnail;
        this.selectedOverlay = selectedOverlay;
        this.checkBox = checkBox;
        this.previewView = previewView;
    }

    public static CompressImageItemBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent and false yield a detached root.
        return inflate(inflater, null, false);
    }

    public static CompressImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.d4, parent, attachToParent, null);
    }
}
