/*
 * Binds a seven-slot toolbar card into ToolbarCardBinding, where two included layouts in slots 2
 * and 3 become the toolbar and inner bindings. The constructor links those bindings back to this
 * one, clears the root tag and stores itself on the root. executeBindings and invalidateAll pass
 * through to the toolbar binding first and then the inner one, and hasPendingBindings asks them
 * only when its own flags are clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.scan.clean.batman.R;

public class ScanToolbarBinding extends ToolbarCardBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedViews;
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public ScanToolbarBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Count 7 covers the root, the two included bindings and the four id-mapped views in slots
      // 1, 4, 5 and 6.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, includedViews, viewIndexMap);
      IncludedCardBinding innerBinding = (IncludedCardBinding)bindings[3];
      FooterBinding toolbarBinding = (FooterBinding)bindings[2];
      ConstraintLayout cardLayout = (ConstraintLayout)bindings[4];
      FrameLayout containerLayout = (FrameLayout)bindings[6];
      CleanStatusLayout scanBackground = (CleanStatusLayout)bindings[5];
      // ToolbarCardBinding takes the root first and the binding component last. In between come
      // slot 1 as vPic, 6 as the container, 4 as the card, 5 as the scan background, 2 as the
      // toolbar and 3 as the inner binding.
      super(view, (View)bindings[1], containerLayout, cardLayout, scanBackground, toolbarBinding, innerBinding, bindingComponent);
      this.mDirtyFlags = -1L;
      // the included bindings get this binding as their parent
      if (this.inner != null) {
         this.inner.j = this;
      }
      if (this.toolbar != null) {
         this.toolbar.j = this;
      }
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      view.setTag(R.id.g9, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
      this.toolbar.executePendingBindings();
      this.inner.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // The inner binding is asked only when the toolbar has nothing pending.
      return this.toolbar.hasPendingBindings() ? true : this.inner.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }
      this.toolbar.invalidateAll();
      this.inner.invalidateAll();
      this.requestRebind();
   }

   static {
      includedViews = new ViewDataBinding.IncludedLayouts(7);
      String[] layoutNames = {StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")};
      // Of the two included layouts, only the one for slot 2 differs from ScanCardBinding's.
      includedViews.a(0, new int[]{2, 3}, new int[]{R.layout.dl, R.layout.h6}, layoutNames);
      viewIndexMap = new SparseIntArray();
      viewIndexMap.put(R.id.wm, 1);
      viewIndexMap.put(R.id.f4, 4);
      viewIndexMap.put(R.id.ss, 5);
      viewIndexMap.put(R.id.io, 6);
   }
}
