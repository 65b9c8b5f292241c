/*
 * Abstract binding for a layout with title, subtitle, description and tip text views, an image, a
 * frame layout named adContainer and one plain view p. The constructor forwards the root and
 * binding component to ViewDataBinding, then copies each view into its final field in parameter
 * order.
 */
package app.databinding;

public abstract class BaseDetailPanelBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.ImageView ivImage;
    public final android.widget.TextView tvDesc;
    public final android.widget.FrameLayout adContainer;
    public final android.widget.TextView tvTip;

    protected BaseDetailPanelBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.TextView tvTitle, android.widget.TextView tvSubtitle, android.widget.ImageView ivImage, android.widget.TextView tvDesc, android.widget.FrameLayout adContainer, android.widget.TextView tvTip) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.ivImage = ivImage;
        this.tvDesc = tvDesc;
        this.adContainer = adContainer;
        this.tvTip = tvTip;
    }
}
