/*
 * Keeps one TextView of an inflated layout in a final field that a subclass sets once.
 */
package app.databinding;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView textView;

    protected TextBinding(Object bindingComponent, android.view.View root, android.widget.TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
