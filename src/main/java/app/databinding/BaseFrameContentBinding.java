package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class BaseFrameContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout customView;
    @NonNull
    public final ConstraintLayout frameLayout;
    @NonNull
    public final CleanStatusLayout itemBinding;
    @NonNull
    public final View headerBinding;
    @NonNull
    public final FooterBinding separator;
    @NonNull
    public final HeaderBinding rootLayout;
    public BaseFrameContentBinding(View view, View headerBinding, FrameLayout customView, ConstraintLayout frameLayout, CleanStatusLayout itemBinding, FooterBinding separator, HeaderBinding rootLayout, Object component) {
        super(view, 2, component);
        this.customView = customView;
        this.frameLayout = frameLayout;
        this.itemBinding = itemBinding;
        this.headerBinding = headerBinding;
        this.separator = separator;
        this.rootLayout = rootLayout;
    }
}
