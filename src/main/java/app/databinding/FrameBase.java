/*
 * Keeps a FrameLayout of an inflated layout in a final field; as a ViewGroup, it lets callers add
 * or remove children.
 */
package app.databinding;

public abstract class FrameBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout adContainer;

    protected FrameBase(Object bindingComponent, android.view.View root, android.widget.FrameLayout adContainer) {
        super(root, 0, bindingComponent);
        this.adContainer = adContainer;
    }
}
