/*
 * Declares the abstract binding base for a card layout that holds two nested bindings, a header
 * and an inner card. It also holds a frame, a status view, a divider and a segmented bar. A
 * subclass such as ScanCardBinding maps the views and passes them in, and this class only keeps
 * them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.batman.app.cusview.SegmentedBarView;

public abstract class CardHolderBinding extends ViewDataBinding {
   @NonNull
   public final IncludedCardBinding inner;
   @NonNull
   public final FrameLayout frame;
   @NonNull
   public final CleanStatusLayout progressView;
   @NonNull
   public final BaseCardBinding headerBinding;
   @NonNull
   public final View toolbarDivider;
   @NonNull
   public final SegmentedBarView cusView;
   @NonNull
   public final SelectBar selectBar;

   /** The select-all bar of the list. */
   public static final class SelectBar {
      @NonNull
      public final TextView tvSelectAll;

      public SelectBar(TextView tvSelectAll) {
         this.tvSelectAll = tvSelectAll;
      }
   }

   public CardHolderBinding(Object bindingComponent, View root, IncludedCardBinding inner, FrameLayout frame, CleanStatusLayout progressView, BaseCardBinding headerBinding, View toolbarDivider, SegmentedBarView cusView, TextView tvSelectAll) {
      super(root, 2, bindingComponent);
      this.inner = inner;
      this.frame = frame;
      this.progressView = progressView;
      this.headerBinding = headerBinding;
      this.toolbarDivider = toolbarDivider;
      this.cusView = cusView;
      // The select-all text view is not kept as a field of its own; callers reach it as
      // selectBar.tvSelectAll.
      this.selectBar = new SelectBar(tvSelectAll);
   }
}
