/*
 * Declares the abstract binding base for a panel layout with a top area, a RecyclerView, a status
 * view, a title and a nested footer binding. It keeps the views its subclass passes in and defines
 * no rebind methods itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout topPanel;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout llRb;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final CleanStatusLayout progressView;
    @NonNull
    public final View space;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FooterPanelBinding footerBinding;
    
    public ListPanelBinding(final Object o, final View view, final View divider, final ConstraintLayout container, final ConstraintLayout topPanel, final FrameLayout frame, final LinearLayout llRb, final RecyclerView recycler, final CleanStatusLayout progressView, final View space, final TextView titleText, final FooterPanelBinding footerBinding) {
        // Each field is final and assigned only here, so the views cannot be swapped after
        // construction. A subclass has to have all ten ready when it calls this constructor.
        super(view, 1, o);
        this.divider = divider;
        this.container = container;
        this.topPanel = topPanel;
        this.frame = frame;
        this.llRb = llRb;
        this.recycler = recycler;
        this.progressView = progressView;
        this.space = space;
        this.titleText = titleText;
        this.footerBinding = footerBinding;
    }
}
