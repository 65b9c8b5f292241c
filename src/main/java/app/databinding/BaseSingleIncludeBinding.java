/*
 * Holds the references for a layout with one included layout: the nested ScanResultBinding, a
 * status layout and a divider view. The subclass constructor sets each once, and its argument
 * order differs from the field order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class BaseSingleIncludeBinding extends ViewDataBinding {
    @NonNull
    public final CleanStatusLayout customView;
    @NonNull
    public final ScanResultBinding toolbarBinding;
    @NonNull
    public final View divider;
    public BaseSingleIncludeBinding(Object component, View view, ScanResultBinding toolbarBinding, CleanStatusLayout customView, View divider) {
        super(view, 1, component);
        this.customView = customView;
        this.toolbarBinding = toolbarBinding;
        this.divider = divider;
    }
}
