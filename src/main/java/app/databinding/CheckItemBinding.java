package app.databinding;

public abstract class CheckItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox p;
    public final android.widget.ImageView q;
    public final android.widget.TextView r;
    public final android.view.View s;

    protected CheckItemBinding(Object bindingComponent, android.view.View root, android.widget.CheckBox p, android.widget.ImageView q, android.widget.TextView r, android.view.View s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    public static CheckItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.d5, parent, attachToParent, null);
    }
}
