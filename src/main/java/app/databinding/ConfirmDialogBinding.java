/*
 * Abstract binding for a dialog layout with a divider, cancel and confirm text views, a content
 * text, an image view named btnMiddle and a title. The constructor stores the six views in
 * parameter order; btnCancel, tvContent, btnConfirm and tvTitle are all text views that the
 * compiler cannot tell apart.
 */
package app.databinding;

public abstract class ConfirmDialogBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View buttonDivider;
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView tvContent;
    public final android.widget.ImageView btnMiddle;
    public final android.widget.TextView btnConfirm;
    public final android.widget.TextView tvTitle;

    protected ConfirmDialogBinding(Object bindingComponent, android.view.View root, android.view.View buttonDivider, android.widget.TextView btnCancel, android.widget.TextView tvContent, android.widget.ImageView btnMiddle, android.widget.TextView btnConfirm, android.widget.TextView tvTitle) {
        super(root, 0, bindingComponent);
        this.buttonDivider = buttonDivider;
        this.btnCancel = btnCancel;
        this.tvContent = tvContent;
        this.btnMiddle = btnMiddle;
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
    }
}
