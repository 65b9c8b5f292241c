/*
 * Holds six SwitcherViews and a plain View of an inflated layout in final fields annotated
 * @NonNull.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.clean.ui.SwitcherView;

public abstract class SettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SwitcherView p;
    @NonNull
    public final SwitcherView q;
    @NonNull
    public final SwitcherView r;
    @NonNull
    public final SwitcherView s;
    @NonNull
    public final SwitcherView t;
    @NonNull
    public final SwitcherView u;
    @NonNull
    public final View w;

    /**
     * Six arguments of one type in a row make order the only thing that ties each SwitcherView to
     * its field, so a swap compiles and binds the wrong view. The constructor is public, but the
     * abstract class still needs a subclass to call it.
     */
    public SettingsBinding(Object _bindingComponent, View _root, SwitcherView p, SwitcherView q, SwitcherView r,
                           SwitcherView s, SwitcherView t, SwitcherView u, View w) {
        super(_root, 0, _bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.w = w;
    }
}
