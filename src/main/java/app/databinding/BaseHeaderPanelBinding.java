/*
 * Abstract binding that adds nothing to FooterPanelBinding and forwards its three constructor
 * arguments unchanged.
 */
package app.databinding;

public abstract class BaseHeaderPanelBinding extends FooterPanelBinding {

    protected BaseHeaderPanelBinding(Object bindingComponent, android.view.View root, android.view.View p) {
        super(bindingComponent, root, p);
    }
}
