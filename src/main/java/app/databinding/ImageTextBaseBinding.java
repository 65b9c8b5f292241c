/*
 * Adds no views to BaseTopPanelBinding, which receives the ConstraintLayout and ImageView, and can
 * inflate its own layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

public abstract class ImageTextBaseBinding extends BaseTopPanelBinding {

    protected ImageTextBaseBinding(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView q) {
        super(bindingComponent, root, rootLayout, q);
    }

    /**
     * Inflates detached and without a parent, so layout parameters from the root's XML are dropped
     * until the view is added somewhere.
     */
    public static ImageTextBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.ha, parent, attachToParent, null);
    }
}
