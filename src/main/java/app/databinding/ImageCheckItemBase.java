package app.databinding;

public abstract class ImageCheckItemBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView messageText;

    protected ImageCheckItemBase(Object bindingComponent, android.view.View root, android.widget.TextView messageText) {
        super(root, 0, bindingComponent);
        this.messageText = messageText;
    }
}
