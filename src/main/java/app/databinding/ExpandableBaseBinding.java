/*
 * Abstract binding for a screen with a select check box, an ad frame, three nested bindings
 * (topInclude, contentInclude, bottomInclude), two bars, an ExpandableListView, a view w and a
 * clean button text. The constructor forwards the root and component to ViewDataBinding, then
 * stores each view or nested binding once.
 */
package app.databinding;

public abstract class ExpandableBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox selectCheckBox;
    public final android.widget.FrameLayout adContainer;
    public final HeaderBinding topInclude;
    public final IncludedHeaderBinding contentInclude;
    public final android.widget.LinearLayout selectBar;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.ExpandableListView listView;
    public final android.view.View w;
    public final android.widget.TextView cleanButton;
    public final FooterPanelBinding bottomInclude;

    protected ExpandableBaseBinding(Object bindingComponent, android.view.View root, android.widget.CheckBox selectCheckBox, android.widget.FrameLayout adContainer, HeaderBinding topInclude, EmptyBinding contentInclude, android.widget.LinearLayout selectBar, android.widget.LinearLayout bottomBar, android.widget.ExpandableListView listView, android.view.View w, android.widget.TextView cleanButton, FooterPanelBinding bottomInclude) {
        super(root, 0, bindingComponent);
        this.selectCheckBox = selectCheckBox;
        this.adContainer = adContainer;
        this.topInclude = topInclude;
        // The parameter is typed EmptyBinding but the field is IncludedHeaderBinding, so the
        // object passed must be an instance of both or this cast throws ClassCastException; a null
        // argument passes the cast and leaves the field null.
        this.contentInclude = (IncludedHeaderBinding) contentInclude;
        this.selectBar = selectBar;
        this.bottomBar = bottomBar;
        this.listView = listView;
        this.w = w;
        this.cleanButton = cleanButton;
        this.bottomInclude = bottomInclude;
    }
}
