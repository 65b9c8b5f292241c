/*
 * Holds the same four members as PagerBaseBinding: a nested card binding, a nested header binding,
 * a toolbar View and a ViewPager2. Here the card uses the wider IncludedCardBinding type.
 */
package app.databinding;

public abstract class PagerLayoutBindingBase extends androidx.databinding.ViewDataBinding {
    public final IncludedCardBinding includedCard;
    public final IncludedHeaderBinding includedHeader;
    public final android.view.View toolbar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * No cast is needed, because the header already arrives as IncludedHeaderBinding.
     */
    protected PagerLayoutBindingBase(Object bindingComponent, android.view.View root, IncludedCardBinding includedCard, IncludedHeaderBinding includedHeader, android.view.View toolbar, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(root, 0, bindingComponent);
        this.includedCard = includedCard;
        this.includedHeader = includedHeader;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
