package app.databinding;

public abstract class AppItemBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView nameTextView;
    public final android.widget.ImageView iconImageView;
    public final android.widget.CheckBox r;
    public final android.widget.TextView lastUseTimeTv;
    public final android.widget.TextView t;

    protected AppItemBase(Object bindingComponent, android.view.View root, android.widget.TextView nameTextView, android.widget.ImageView iconImageView, android.widget.CheckBox r, android.widget.TextView lastUseTimeTv, android.widget.TextView t) {
        super(root, 0, bindingComponent);
        this.nameTextView = nameTextView;
        this.iconImageView = iconImageView;
        this.r = r;
        this.lastUseTimeTv = lastUseTimeTv;
        this.t = t;
    }
}
