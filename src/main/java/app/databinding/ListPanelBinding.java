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
    public final View anchorView;
    @NonNull
    public final ConstraintLayout bottomPart;
    @NonNull
    public final ConstraintLayout containerTop;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final LinearLayout llRb;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final CleanStatusLayout scanView;
    @NonNull
    public final View space;
    @NonNull
    public final TextView title;
    @NonNull
    public final FooterPanelBinding topPart;
    
    public ListPanelBinding(final Object o, final View view, final View anchorView, final ConstraintLayout bottomPart, final ConstraintLayout containerTop, final FrameLayout fl, final LinearLayout llRb, final RecyclerView rv, final CleanStatusLayout scanView, final View space, final TextView title, final FooterPanelBinding topPart) {
        super(view, 1, (Object)o);
        this.anchorView = anchorView;
        this.bottomPart = bottomPart;
        this.containerTop = containerTop;
        this.fl = fl;
        this.llRb = llRb;
        this.rv = rv;
        this.scanView = scanView;
        this.space = space;
        this.title = title;
        this.topPart = topPart;
    }
}
