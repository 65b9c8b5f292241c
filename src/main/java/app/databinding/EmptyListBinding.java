/*
 * Abstract holder for five views of a list screen: an EmptyAndRetryView, the root
 * ConstraintLayout, a RecyclerView, a CleanStatusLayout and a divider View. A concrete subclass
 * such as EmptyRecyclerBinding maps these from the layout and hands them to the constructor once.
 * After that, the final fields fix them for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.batman.lib.widget.EmptyAndRetryView;

public abstract class EmptyListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyAndRetryView emptyView;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CleanStatusLayout toolbar;
    @NonNull
    public final View divider;

    public EmptyListBinding(Object component, View view, EmptyAndRetryView emptyView, ConstraintLayout root, RecyclerView recyclerView, CleanStatusLayout toolbar, View divider) {
        // The super call passes the root view first and the component last, with 0 between them.
        // ListHeaderBinding passes 1 in that position.
        super(view, 0, component);
        // @NonNull is not checked at runtime, so a null passed by a subclass is stored as is and
        // surfaces only when used.
        this.emptyView = emptyView;
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.divider = divider;
    }
}
