/*
 * Abstract binding for a dialog layout holding ten views: a divider view, title and message text
 * views, an image view named btnNeutral, two linear layouts, and four text views for the positive,
 * negative, primary and secondary labels.
 */
package app.databinding;

public abstract class CommonDialogBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View primaryDivider;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMessage;
    public final android.widget.ImageView btnNeutral;
    public final android.widget.LinearLayout layoutPositive;
    public final android.widget.LinearLayout layoutNegative;
    public final android.widget.TextView tvPositive;
    public final android.widget.TextView tvNegative;
    public final android.widget.TextView btnPrimary;
    public final android.widget.TextView btnSecondary;

    /**
     * Several parameters share a type with a neighbour, such as tvPositive, tvNegative, btnPrimary
     * and btnSecondary, so the order here must match the subclass exactly or views bind to the
     * wrong fields without a compile error.
     */
    protected CommonDialogBinding(Object bindingComponent, android.view.View root, android.view.View primaryDivider, android.widget.TextView tvTitle, android.widget.TextView tvMessage, android.widget.ImageView btnNeutral, android.widget.LinearLayout layoutPositive, android.widget.LinearLayout layoutNegative, android.widget.TextView tvPositive, android.widget.TextView tvNegative, android.widget.TextView btnPrimary, android.widget.TextView btnSecondary) {
        super(root, 0, bindingComponent);
        this.primaryDivider = primaryDivider;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnNeutral = btnNeutral;
        this.layoutPositive = layoutPositive;
        this.layoutNegative = layoutNegative;
        this.tvPositive = tvPositive;
        this.tvNegative = tvNegative;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }
}
