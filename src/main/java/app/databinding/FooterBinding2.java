/*
 * Holds a Button, a SegmentedBarView and two TextViews of an inflated layout, each in a final
 * field that a subclass sets once through the constructor.
 */
package app.databinding;

public abstract class FooterBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button actionButton;
    public final com.torteren.batman.app.cusview.SegmentedBarView treeView;
    public final android.widget.TextView sizeView;
    public final android.widget.TextView unitView;

    /**
     * The two TextView arguments share a type, so only their order decides which field each one
     * lands in.
     */
    protected FooterBinding2(Object bindingComponent, android.view.View root, android.widget.Button actionButton, com.torteren.batman.app.cusview.SegmentedBarView treeView, android.widget.TextView sizeView, android.widget.TextView unitView) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.treeView = treeView;
        this.sizeView = sizeView;
        this.unitView = unitView;
    }
}
