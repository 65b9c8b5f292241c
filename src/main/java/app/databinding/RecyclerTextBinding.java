/*
 * Base for the list-section binding. It holds the header layout, the list and two text views as
 * final fields that a subclass fills once through this constructor. It passes the root, the int 0
 * and the binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.cusview.InterceptTouchLinearLayout;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    @NonNull
    public final InterceptTouchLinearLayout headerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView countView;


    public RecyclerTextBinding(Object _bindingComponent, View _root,  InterceptTouchLinearLayout headerView,   RecyclerView recyclerView,   TextView titleView,   TextView countView) {
        super(_root, 0, _bindingComponent);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.countView = countView;
    }

}
