/*
 * Keeps final references to a dialog layout's title TextView and RatingBar; a subclass passes
 * them, with the root view and binding component, to the only constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.dialog.RatingBar;

public abstract class BaseDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RatingBar dialogView;

    public BaseDialogBinding(Object _bindingComponent, View _root, TextView title, RatingBar container) {
        super(_root, 0, _bindingComponent);
        this.titleView = title;
        this.dialogView = container;
    }

}
