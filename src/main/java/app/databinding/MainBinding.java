/*
 * Holds the views of a screen-level layout: a CheckBox, three TextViews, a Button, a FrameLayout,
 * a NestedScrollView, a RecyclerView, two plain Views, two ViewStubProxy entries and a nested
 * BaseFrameBinding. A subclass sets every field except summary once through the constructor.
 * summary is a mutable Object that stays null until something assigns it.
 */
package app.databinding;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.CheckBox selectAllCheckBox;
    public final android.widget.TextView selectAllText;
    public final android.widget.Button deleteButton;
    public final android.widget.FrameLayout adLayout;
    public final androidx.core.widget.NestedScrollView contentLayout;
    public final androidx.recyclerview.widget.RecyclerView photoList;
    public final android.view.View w;
    public final android.widget.TextView typeText;
    public final android.widget.TextView y;
    /**
     * A ViewStubProxy wraps a ViewStub whose layout is inflated only on demand; its binding is
     * null until then, so callers check isInflated before using it.
     */
    public final androidx.databinding.ViewStubProxy cardStub;
    public final androidx.databinding.ViewStubProxy footerStub;
    /**
     * A nested binding: the views of that included layout are reached through it, not directly
     * through this class.
     */
    public final BaseFrameBinding scanLayout;
    // the layout's variable: the selection summary of the screen
    public Object summary;

    protected MainBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.CheckBox selectAllCheckBox, android.widget.TextView selectAllText, android.widget.Button deleteButton, android.widget.FrameLayout adLayout, androidx.core.widget.NestedScrollView contentLayout, androidx.recyclerview.widget.RecyclerView photoList, android.view.View w, android.widget.TextView typeText, android.widget.TextView y, androidx.databinding.ViewStubProxy cardStub, androidx.databinding.ViewStubProxy footerStub, BaseFrameBinding scanLayout) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.selectAllCheckBox = selectAllCheckBox;
        this.selectAllText = selectAllText;
        this.deleteButton = deleteButton;
        this.adLayout = adLayout;
        this.contentLayout = contentLayout;
        this.photoList = photoList;
        this.w = w;
        this.typeText = typeText;
        this.y = y;
        this.cardStub = cardStub;
        this.footerStub = footerStub;
        this.scanLayout = scanLayout;
    }
}
