package databinding;

/** Binding of the permission hint overlay (layout at). */
public abstract class PermissionHintBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView messageText;

    protected PermissionHintBinding(Object bindingComponent, android.view.View root, android.widget.TextView messageText) {
        super(root, 0, bindingComponent);
        this.messageText = messageText;
    }
}
