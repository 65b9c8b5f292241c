package app.databinding;

public abstract class CleanStatusBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ProgressBar p;
    public final android.widget.ImageView q;
    public final android.widget.ImageView r;
    public final android.widget.TextView s;

    protected CleanStatusBinding(Object bindingComponent, android.view.View root, android.widget.ProgressBar p, android.widget.ImageView q, android.widget.ImageView r, android.widget.TextView s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
