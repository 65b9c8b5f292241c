/*
 * Abstract base holding seven final references from one layout: two nested bindings
 * (IncludedCardBinding and IncludedHeaderBinding), a View, an ExpandableListView, two TextViews
 * and a FooterPanelBinding. Each is set once by the subclass constructor.
 */
package databinding;

import app.databinding.FooterPanelBinding;
import app.databinding.IncludedCardBinding;
import app.databinding.IncludedHeaderBinding;

public abstract class PhotoScanBinding extends androidx.databinding.ViewDataBinding {
    public final IncludedCardBinding p;
    public final IncludedHeaderBinding q;
    public final android.view.View r;
    public final android.widget.ExpandableListView s;
    public final android.widget.TextView u;
    public final android.widget.TextView v;
    public final FooterPanelBinding w;

    /**
     * Arguments are positional. u and v are both TextViews, so swapping them compiles but
     * exchanges the fields.
     */
    protected PhotoScanBinding(Object bindingComponent, android.view.View root, IncludedCardBinding p, IncludedHeaderBinding q, android.view.View r, android.widget.ExpandableListView s, android.widget.TextView u, android.widget.TextView v, FooterPanelBinding w) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
