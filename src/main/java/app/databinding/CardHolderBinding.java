package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.cusview.CleanStatusLayout;

public abstract class CardHolderBinding extends ViewDataBinding {
   @NonNull
   public final IncludedCardBinding inner;
   @NonNull
   public final FrameLayout innerContainer;
   @NonNull
   public final CleanStatusLayout progressView;
   @NonNull
   public final BaseCardBinding toolbar;
   @NonNull
   public final View toolbarDivider;

   public CardHolderBinding(Object bindingComponent, View root, IncludedCardBinding inner, FrameLayout innerContainer, CleanStatusLayout progressView, BaseCardBinding toolbar, View toolbarDivider) {
      super(root, 2, bindingComponent);
      this.inner = inner;
      this.innerContainer = innerContainer;
      this.progressView = progressView;
      this.toolbar = toolbar;
      this.toolbarDivider = toolbarDivider;
   }
}
