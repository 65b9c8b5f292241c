package app.databinding;

public abstract class ShapeBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button p;
    public final com.google.android.material.imageview.ShapeableImageView q;
    public final androidx.recyclerview.widget.RecyclerView r;
    public final android.view.View s;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final android.view.View v;

    protected ShapeBaseBinding(Object bindingComponent, android.view.View root, android.widget.Button p, com.google.android.material.imageview.ShapeableImageView q, androidx.recyclerview.widget.RecyclerView r, android.view.View s, android.widget.TextView t, android.widget.TextView u, android.view.View v) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
