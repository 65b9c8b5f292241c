package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class MainContentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final ExpandableListView expandableList;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final CleanStatusLayout customView;

    @NonNull
    public final View divider;

    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    public MainContentBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, View divider, TextView titleText, ConstraintLayout contentLayout, FrameLayout adContainer, LottieAnimationView loadingAnimation, FrameLayout bannerContainer, CleanStatusLayout customView, ExpandableListView expandableList, ConstraintLayout headerLayout, View shadowView, TextView actionText, TextView subtitleText, TextView footerText) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.adContainer = adContainer;
        this.loadingAnimation = loadingAnimation;
        this.bannerContainer = bannerContainer;
        this.customView = customView;
        this.expandableList = expandableList;
        this.headerLayout = headerLayout;
        this.shadowView = shadowView;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
