/*
 * Holds a container View, an ImageView and a TextView of an inflated layout in final fields
 * annotated @NonNull.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View itemContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;

    /**
     * itemContainer is passed separately from root, so it may be a child view and not the root
     * itself; nothing here ties the two together.
     */
    public ToolItemBinding(Object bindingComponent, View root, View itemContainer, ImageView iconView, TextView labelText) {
        super(root, 0, bindingComponent);
        this.itemContainer = itemContainer;
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
