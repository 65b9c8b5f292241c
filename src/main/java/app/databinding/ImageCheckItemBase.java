package app.databinding;

public abstract class ImageCheckItemBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;

    protected ImageCheckItemBase(Object bindingComponent, android.view.View root, android.widget.TextView p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
