/*
 * Abstract binding for a list screen with an empty-and-retry view, a content group, a recycler
 * view, a status layout, a divider and a title text. It stores the six views a subclass passes in
 * and adds no behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.batman.lib.widget.EmptyAndRetryView;

public abstract class EmptyStateBinding extends ViewDataBinding {

    @NonNull
    public final EmptyAndRetryView emptyRetryView;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CleanStatusLayout customView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are stored in the fields of the same name; a subclass must pass the views in this
     * parameter order, from emptyRetryView first to titleText last.
     */
    public EmptyStateBinding(Object _bindingComponent, View _root, EmptyAndRetryView emptyRetryView, Group contentGroup, RecyclerView recyclerView, CleanStatusLayout customView, View divider, TextView titleText) {
        super(_root, 0, _bindingComponent);
        this.emptyRetryView = emptyRetryView;
        this.contentGroup = contentGroup;
        this.recyclerView = recyclerView;
        this.customView = customView;
        this.divider = divider;
        this.titleText = titleText;
    }
}
