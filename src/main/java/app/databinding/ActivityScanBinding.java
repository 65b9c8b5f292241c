/*
 * A data binding base for the scan screen layout: a clean button, content and ad containers, a
 * progress layer with a scan image and a Lottie cleaning animation, a done view, a list, and size,
 * unit, title and description texts. Each view is a final field set once by the protected
 * constructor, and the layout's handler is kept in mHandler.
 */
package app.databinding;

public abstract class ActivityScanBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView btnClean;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.FrameLayout adContainer;
    public final android.widget.FrameLayout progressLayout;
    public final android.widget.ImageView ivScanAnim;
    public final com.airbnb.lottie.LottieAnimationView cleaningView;
    public final android.widget.LinearLayout cleanDoneView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View x;
    public final android.widget.TextView tvSize;
    public final android.widget.TextView tvUnit;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descText;
    /**
     * Null until setHandler is called; only the field is kept here and nothing is redrawn.
     */
    protected Object mHandler;

    protected ActivityScanBinding(Object bindingComponent, android.view.View root, android.widget.TextView btnClean, android.widget.LinearLayout contentLayout, android.widget.FrameLayout adContainer, android.widget.FrameLayout progressLayout, android.widget.ImageView ivScanAnim, com.airbnb.lottie.LottieAnimationView cleaningView, android.widget.LinearLayout cleanDoneView, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View x, android.widget.TextView tvSize, android.widget.TextView tvUnit, android.widget.TextView titleText, android.widget.TextView descText) {
        super(root, 0, bindingComponent);
        this.btnClean = btnClean;
        this.contentLayout = contentLayout;
        this.adContainer = adContainer;
        this.progressLayout = progressLayout;
        this.ivScanAnim = ivScanAnim;
        this.cleaningView = cleaningView;
        this.cleanDoneView = cleanDoneView;
        this.recyclerView = recyclerView;
        this.x = x;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.titleText = titleText;
        this.descText = descText;
    }

    /** The layout's handler variable: the screen its views report to. */
    public void setHandler(Object handler) {
        // Stores the handler as given, with no check on its type.
        mHandler = handler;
    }
}
