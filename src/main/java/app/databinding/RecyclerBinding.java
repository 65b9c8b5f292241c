package app.databinding;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView p;

    protected RecyclerBinding(Object bindingComponent, android.view.View root, androidx.recyclerview.widget.RecyclerView p) {
        super(root, 0, bindingComponent);
        this.p = p;
    }
}
