package app.databinding;

public abstract class ExpandableBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox p;
    public final android.widget.FrameLayout q;
    public final HeaderBinding r;
    public final EmptyBinding s;
    public final android.widget.LinearLayout t;
    public final android.widget.LinearLayout u;
    public final android.widget.ExpandableListView v;
    public final android.view.View w;
    public final android.widget.TextView x;
    public final FooterPanelBinding y;

    protected ExpandableBaseBinding(Object bindingComponent, android.view.View root, android.widget.CheckBox p, android.widget.FrameLayout q, HeaderBinding r, EmptyBinding s, android.widget.LinearLayout t, android.widget.LinearLayout u, android.widget.ExpandableListView v, android.view.View w, android.widget.TextView x, FooterPanelBinding y) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }
}
