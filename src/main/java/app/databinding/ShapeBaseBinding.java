/*
 * Holds a Button, a ShapeableImageView, a RecyclerView, two TextViews and two plain Views of an
 * inflated layout. A subclass sets each final field once.
 */
package app.databinding;

public abstract class ShapeBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button manageButton;
    /**
     * ShapeableImageView is a Material ImageView whose outline follows a ShapeAppearanceModel, so
     * its corner shape comes from its style and not from code here.
     */
    public final com.google.android.material.imageview.ShapeableImageView appIcon;
    public final androidx.recyclerview.widget.RecyclerView permissionList;
    public final android.view.View s;
    public final android.widget.TextView appName;
    public final android.widget.TextView permissionCount;
    public final android.view.View v;

    protected ShapeBaseBinding(Object bindingComponent, android.view.View root, android.widget.Button manageButton, com.google.android.material.imageview.ShapeableImageView appIcon, androidx.recyclerview.widget.RecyclerView permissionList, android.view.View s, android.widget.TextView appName, android.widget.TextView permissionCount, android.view.View v) {
        super(root, 0, bindingComponent);
        this.manageButton = manageButton;
        this.appIcon = appIcon;
        this.permissionList = permissionList;
        this.s = s;
        this.appName = appName;
        this.permissionCount = permissionCount;
        this.v = v;
    }
}
