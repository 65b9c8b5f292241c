/*
 * Holds two TextViews and two plain Views of an inflated layout in final fields that a subclass
 * fills once.
 */
package app.databinding;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    public final android.view.View r;
    public final android.view.View s;

    /**
     * subtitle comes before title among the arguments; both are TextViews, so a swap compiles and
     * binds each view to the other's field.
     */
    protected TitleBinding(Object bindingComponent, android.view.View root, android.widget.TextView subtitle, android.widget.TextView title, android.view.View r, android.view.View s) {
        super(root, 0, bindingComponent);
        this.subtitle = subtitle;
        this.title = title;
        this.r = r;
        this.s = s;
    }
}
