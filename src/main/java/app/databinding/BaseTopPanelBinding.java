package app.databinding;

public abstract class BaseTopPanelBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout p;
    public final android.widget.ImageView q;

    protected BaseTopPanelBinding(Object bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout p, android.widget.ImageView q) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
    }
}
