/*
 * Holds an ImageView and three TextViews of an inflated layout in final fields.
 */
package app.databinding;

public abstract class TextImageBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.TextView actionButton;
    public final android.widget.TextView descView;
    public final android.widget.TextView subtitleView;

    /**
     * Root comes first and the binding component last. The three TextView arguments share a type,
     * so their order alone decides which field each lands in.
     */
    protected TextImageBaseBinding(android.view.View root, android.widget.ImageView iconView, android.widget.TextView actionButton, android.widget.TextView descView, android.widget.TextView subtitleView, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.descView = descView;
        this.subtitleView = subtitleView;
    }
}
