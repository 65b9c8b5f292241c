/*
 * Holds three TextViews and a plain View of an inflated layout in final fields annotated @NonNull.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final View r;
    @NonNull
    public final TextView s;

    public PermissionDialogBinding(Object _bindingComponent, View _root, TextView p, TextView q, View r, TextView s) {
        super(_root, 0, _bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
