/*
 * Abstract binding for a grid item that keeps four views in final fields: a plain view, an image
 * view and two text views. The constructor sets them once, and the class adds no binding logic of
 * its own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View p;
    @NonNull
    public final ImageView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;

    public GridItemBinding(Object bindingComponent, View root, View p, ImageView q, TextView r, TextView s) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
