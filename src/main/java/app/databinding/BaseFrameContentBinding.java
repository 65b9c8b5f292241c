/*
 * Holds the typed references for a screen layout built around a frame: a toolbar view, a frame, a
 * constraint root, a status layout and two nested bindings. A subclass maps the views and hands
 * them to the constructor, which stores each in a final field once. Nothing in this class reads or
 * changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class BaseFrameContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CleanStatusLayout customView;
    @NonNull
    public final View toolbar;
    @NonNull
    public final FooterBinding headerBinding;
    @NonNull
    public final HeaderBinding itemBinding;
    public BaseFrameContentBinding(View view, View toolbar, FrameLayout frameLayout, ConstraintLayout rootLayout, CleanStatusLayout customView, FooterBinding headerBinding, HeaderBinding itemBinding, Object component) {
        super(view, 2, component);
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.customView = customView;
        this.toolbar = toolbar;
        this.headerBinding = headerBinding;
        this.itemBinding = itemBinding;
    }
}
