package app.databinding;

public abstract class IconBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView p;

    protected IconBinding(Object bindingComponent, android.view.View root, android.widget.TextView p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }

    public static IconBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, com.torteren.scan.clean.batman.R.layout.c2, parent, attachToParent, null);
    }
}
