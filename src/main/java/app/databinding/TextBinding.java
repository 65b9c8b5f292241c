package app.databinding;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;

    protected TextBinding(Object bindingComponent, android.view.View root, android.widget.TextView p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
