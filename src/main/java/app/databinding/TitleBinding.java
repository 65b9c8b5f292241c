package app.databinding;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.widget.TextView q;
    public final android.view.View r;
    public final android.view.View s;

    protected TitleBinding(Object bindingComponent, android.view.View root, android.widget.TextView p, android.widget.TextView q, android.view.View r, android.view.View s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
