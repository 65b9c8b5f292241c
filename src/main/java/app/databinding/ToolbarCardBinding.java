/*
 * Declares the abstract binding base for a toolbar card. It holds two nested bindings, the toolbar
 * and an inner card, together with the card layout, its container, a status background and one
 * plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class ToolbarCardBinding extends ViewDataBinding {
   @NonNull
   public final IncludedCardBinding inner;
   @NonNull
   public final FooterBinding toolbar;
   @NonNull
   public final ConstraintLayout toolbarCard;
   @NonNull
   public final FrameLayout toolbarContainer;
   @NonNull
   public final CleanStatusLayout toolbarScanBg;
   @NonNull
   public final View vPic;

   public ToolbarCardBinding(View root, View vPic, FrameLayout toolbarContainer, ConstraintLayout toolbarCard, CleanStatusLayout toolbarScanBg, FooterBinding toolbar, IncludedCardBinding inner, Object bindingComponent) {
      // The parameters arrive in a different order from the fields, with vPic second for example.
      // Callers such as ScanToolbarBinding must follow this signature rather than the field order.
      super(root, 2, bindingComponent);
      this.inner = inner;
      this.toolbar = toolbar;
      this.toolbarCard = toolbarCard;
      this.toolbarContainer = toolbarContainer;
      this.toolbarScanBg = toolbarScanBg;
      this.vPic = vPic;
   }
}
