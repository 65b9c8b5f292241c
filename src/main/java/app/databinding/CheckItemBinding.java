/*
 * Binds a layout with a check box, a thumbnail, a name text and a selected overlay, and inflates
 * layout d5. The one-argument inflate forwards a null parent and false to the three-argument
 * overload, which calls ViewDataBinding.inflateInternal with no binding component so data binding
 * creates the concrete subclass for d5.
 */
package app.databinding;

public abstract class CheckItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView nameView;
    public final android.view.View selectedOverlay;

    protected CheckItemBinding(Object bindingComponent, android.view.View root, android.widget.CheckBox checkBox, android.widget.ImageView thumbnail, android.widget.TextView nameView, android.view.View selectedOverlay) {
        super(root, 0, bindingComponent);
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.nameView = nameView;
        this.selectedOverlay = selectedOverlay;
    }

    public static CheckItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.d5, parent, attachToParent, null);
    }
}
