/*
 * Abstract base that holds seven non-null view references for a card layout, filled in by subclass
 * constructors that first look the views up and then pass them here. The constructor forwards the
 * root and binding component to ViewDataBinding with a zero middle argument and stores each view
 * in a final public field, so callers reach the views through these fields instead of searching by
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.SegmentedBarView;

public abstract class BaseCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView sizeLabel;
    @NonNull
    public final SegmentedBarView segmentedBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView countText;

    /**
     * Views are matched to fields by position only, so two TextView arguments passed in swapped
     * order still compile but land in the wrong fields.
     */
    public BaseCardBinding(Object bindingComponent, View root, View separatorView, TextView sizeLabel,
                              SegmentedBarView segmentedBar, ConstraintLayout rootLayout, TextView subtitleText, TextView valueText,
                              TextView countText) {
        super(root, 0, bindingComponent);
        this.separatorView = separatorView;
        this.sizeLabel = sizeLabel;
        this.segmentedBar = segmentedBar;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.countText = countText;
    }
}
