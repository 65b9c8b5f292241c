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
    public final TextView titleText;
    @NonNull
    public final SegmentedBarView progressView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView countText;

    public BaseCardBinding(Object bindingComponent, View root, View separatorView, TextView titleText,
                              SegmentedBarView progressView, ConstraintLayout rootLayout, TextView subtitleText, TextView valueText,
                              TextView countText) {
        super(root, 0, bindingComponent);
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.countText = countText;
    }
}
