/*
 * Abstract binding for a screen with scanning, loading and result states. It has separate layouts
 * for each state, a grouped expandable list, an ad container, a Lottie loading animation, a status
 * layout, tip and count texts, a compress button and a delete-original check box. It only holds
 * the thirteen views a generated subclass passes to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class MainContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FrameLayout resultLayout;

    @NonNull
    public final ExpandableListView groupListView;

    @NonNull
    public final ConstraintLayout scanningLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final CleanStatusLayout scanAnimationView;

    @NonNull
    public final View resultView;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView uncompressedCountText;

    @NonNull
    public final TextView compressButton;

    @NonNull
    public final AppCompatCheckBox deleteOriginCheckBox;

    /**
     * Parameters come in a different order from the field declarations: bottomLayout first,
     * deleteOriginCheckBox last. Each argument goes to the field of the same name, so a subclass
     * must follow this parameter order, not the field order.
     */
    public MainContentBinding(Object _bindingComponent, View _root, LinearLayout bottomLayout, View resultView, TextView compressButton, ConstraintLayout loadingLayout, FrameLayout adContainer, LottieAnimationView loadingAnimation, FrameLayout resultLayout, CleanStatusLayout scanAnimationView, ExpandableListView groupListView, ConstraintLayout scanningLayout, TextView tipsText, TextView uncompressedCountText, AppCompatCheckBox deleteOriginCheckBox) {
        super(_root, 0, _bindingComponent);
        this.bottomLayout = bottomLayout;
        this.resultView = resultView;
        this.compressButton = compressButton;
        this.loadingLayout = loadingLayout;
        this.adContainer = adContainer;
        this.loadingAnimation = loadingAnimation;
        this.resultLayout = resultLayout;
        this.scanAnimationView = scanAnimationView;
        this.groupListView = groupListView;
        this.scanningLayout = scanningLayout;
        this.tipsText = tipsText;
        this.uncompressedCountText = uncompressedCountText;
        this.deleteOriginCheckBox = deleteOriginCheckBox;
    }
}
