/*
 * Abstract holder for a nested ListBinding, a CleanStatusLayout and a divider View. A subclass
 * passes these in once, and they stay fixed as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class ListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ListBinding headerBinding;

    @NonNull
    public final CleanStatusLayout titleView;
    @NonNull
    public final View divider;

    public ListHeaderBinding(Object component, View view, ListBinding headerBinding, CleanStatusLayout titleView, View divider) {
        // Passes 1 in the position where EmptyListBinding passes 0. @NonNull on the fields is not
        // enforced, so a null argument is stored as is.
        super(view, 1, component);
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.divider = divider;
    }
}
