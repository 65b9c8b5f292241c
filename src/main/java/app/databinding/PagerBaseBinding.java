/*
 * Holds a nested card binding and a nested header binding of a layout, plus a toolbar View and a
 * ViewPager2.
 */
package app.databinding;

public abstract class PagerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final HeaderBinding includedCard;
    public final IncludedHeaderBinding includedHeader;
    public final android.view.View toolbar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The header arrives typed EmptyBinding and is cast to IncludedHeaderBinding. Any other
     * EmptyBinding subtype throws ClassCastException here, while null passes through.
     */
    protected PagerBaseBinding(Object bindingComponent, android.view.View root, HeaderBinding includedCard, EmptyBinding includedHeader, android.view.View toolbar, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(root, 0, bindingComponent);
        this.includedCard = includedCard;
        this.includedHeader = (IncludedHeaderBinding) includedHeader;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
