/*
 * Abstract binding for a layout made of a bottom navigation bar, a permission card view, two plain
 * views and a view pager. It only holds final references to those views, which a generated
 * subclass passes in once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torteren.batman.app.cusview.PermissionCardView;

public abstract class BottomNavBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final PermissionCardView customTabBar;

    @NonNull
    public final View indicatorView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each argument is stored unchanged in the field of the same name. The subclass decides which
     * view fills each parameter, so reordering these parameters swaps fields unless every subclass
     * call changes with it.
     */
    public BottomNavBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation, PermissionCardView customTabBar, View indicatorView, View overlayView, ViewPager2 viewPager) {
        super(_root, 0, _bindingComponent);
        this.bottomNavigation = bottomNavigation;
        this.customTabBar = customTabBar;
        this.indicatorView = indicatorView;
        this.overlayView = overlayView;
        this.viewPager = viewPager;
    }
}
