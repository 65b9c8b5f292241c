/*
 * Holds the views of a layout that nests five bindings: four BaseImageTextRowBinding rows and one
 * BaseConstraintCardBinding. Next to them it keeps a ProgressBar, three TextViews and a plain
 * View. A subclass fills every final field once through the constructor, and callers reach each
 * row's views through its nested binding.
 */
package app.databinding;

public abstract class MainScanBaseBinding extends androidx.databinding.ViewDataBinding {
    public final BaseImageTextRowBinding firstRow;
    public final BaseConstraintCardBinding headerCard;
    public final android.widget.TextView r;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final BaseImageTextRowBinding secondRow;
    public final android.view.View w;
    public final BaseImageTextRowBinding thirdRow;
    public final BaseImageTextRowBinding fourthRow;

    /**
     * The four row arguments share one type, so their order alone decides which row lands in which
     * field; a swap compiles without error.
     */
    protected MainScanBaseBinding(Object bindingComponent, android.view.View root, BaseImageTextRowBinding firstRow, BaseConstraintCardBinding headerCard, android.widget.TextView r, android.widget.ProgressBar progressBar, android.widget.TextView t, android.widget.TextView u, BaseImageTextRowBinding secondRow, android.view.View w, BaseImageTextRowBinding thirdRow, BaseImageTextRowBinding fourthRow) {
        super(root, 0, bindingComponent);
        this.firstRow = firstRow;
        this.headerCard = headerCard;
        this.r = r;
        this.progressBar = progressBar;
        this.t = t;
        this.u = u;
        this.secondRow = secondRow;
        this.w = w;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }
}
