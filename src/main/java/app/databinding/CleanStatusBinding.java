/*
 * Abstract binding for a progress bar scaningLayout, two image views cleaningIcon and
 * cleaningLayout, and a text view cleaningText. Although two names end in Layout, their declared
 * types are ProgressBar and ImageView, so callers get those widget methods rather than a layout
 * container.
 */
package app.databinding;

public abstract class CleanStatusBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ProgressBar scaningLayout;
    public final android.widget.ImageView cleaningIcon;
    public final android.widget.ImageView cleaningLayout;
    public final android.widget.TextView cleaningText;

    protected CleanStatusBinding(Object bindingComponent, android.view.View root, android.widget.ProgressBar scaningLayout, android.widget.ImageView cleaningIcon, android.widget.ImageView cleaningLayout, android.widget.TextView cleaningText) {
        super(root, 0, bindingComponent);
        this.scaningLayout = scaningLayout;
        this.cleaningIcon = cleaningIcon;
        this.cleaningLayout = cleaningLayout;
        this.cleaningText = cleaningText;
    }
}
