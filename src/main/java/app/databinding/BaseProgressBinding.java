/*
 * Keeps final references to a progress layout's container, CleanStatusLayout, ProgressBar, message
 * TextView and separator View, each filled once by the constructor from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class BaseProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CleanStatusLayout progressView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final View separatorView;

    /**
     * Arguments come in a different order than the fields, and the TextView named title is stored
     * as messageView, so callers must keep this parameter order.
     */
    public BaseProgressBinding(Object _bindingComponent, View _root, FrameLayout container, CleanStatusLayout progress, ProgressBar progressbar, View separator, TextView title) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.progressView = progress;
        this.progressBar = progressbar;
        this.separatorView = separator;
        this.messageView = title;
    }

}
