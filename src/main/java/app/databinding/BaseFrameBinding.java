/*
 * Abstract base that keeps one CleanStatusLayout reference, handed in by subclass constructors,
 * and forwards the root and binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class BaseFrameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CleanStatusLayout checkView;

    public BaseFrameBinding(Object bindingComponent, View root, CleanStatusLayout checkView) {
        super(root, 0, bindingComponent);
        this.checkView = checkView;
    }
}
