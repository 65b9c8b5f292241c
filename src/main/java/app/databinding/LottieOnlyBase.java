/*
 * A binding with no view fields; its constructor just hands root and component to ViewDataBinding.
 */
package app.databinding;

public abstract class LottieOnlyBase extends androidx.databinding.ViewDataBinding {

    protected LottieOnlyBase(android.view.View root, Object bindingComponent) {
        super(root, 0, bindingComponent);
    }
}
