/*
 * Holds a ViewGroup, a HostContextLinearLayout and a TextView of an inflated layout in final
 * fields annotated @NonNull.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.HostContextLinearLayout;

public abstract class ToolGroupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ViewGroup adContainer;
    @NonNull
    public final HostContextLinearLayout gridContainer;
    @NonNull
    public final TextView titleText;

    /**
     * adContainer is typed as the general ViewGroup, so any kind of layout can be passed for it.
     * The constructor is public, but the class is abstract, so a subclass still calls it.
     */
    public ToolGroupBinding(Object bindingComponent, View root, ViewGroup adContainer, HostContextLinearLayout gridContainer, TextView titleText) {
        super(root, 0, bindingComponent);
        this.adContainer = adContainer;
        this.gridContainer = gridContainer;
        this.titleText = titleText;
    }
}
