package app.databinding;

public abstract class RowBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;
    public final android.view.View q;

    protected RowBinding(Object bindingComponent, android.view.View root, android.widget.TextView p, android.view.View q) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
    }

    public static RowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.cz, parent, attachToParent, null);
    }
}
