/*
 * Base for the data binding of a layout with two images and a text. It holds those views as final
 * fields, which a subclass sets once through the constructor and which never change afterwards.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextView textView;

    protected ImageTextBinding(View root, ImageView imageView, ImageView secondImageView, TextView textView,
            Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }
}
