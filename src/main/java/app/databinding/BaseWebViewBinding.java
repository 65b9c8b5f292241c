/*
 * Abstract binding that holds a WebView p and a plain view q, both final and assigned once by the
 * constructor.
 */
package app.databinding;

public abstract class BaseWebViewBinding extends androidx.databinding.ViewDataBinding {
    public final android.webkit.WebView p;
    public final android.view.View q;

    protected BaseWebViewBinding(Object bindingComponent, android.view.View root, android.webkit.WebView p, android.view.View q) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
    }
}
