/*
 * Binds an eight-slot card layout into CardHolderBinding. Two included layouts fill slots 2 and 3
 * as the header and inner bindings, and ids fill the other slots. The constructor links both
 * included bindings to this one. executeBindings and invalidateAll pass through to the header and
 * then the inner binding, and hasPendingBindings asks them only when its own flags are clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.cusview.CleanStatusLayout;
import com.torteren.batman.app.cusview.SegmentedBarView;
import com.torteren.scan.clean.batman.R;

public class ScanCardBinding extends CardHolderBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedViews;
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public ScanCardBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, includedViews, viewIndexMap);
      // Slots map to the superclass as 3 inner, 5 frame, 4 status view, 2 header, 1 divider, 6
      // segmented bar and 7 select-all text.
      super(bindingComponent, view, (IncludedCardBinding)bindings[3], (FrameLayout)bindings[5], (CleanStatusLayout)bindings[4], (BaseCardBinding)bindings[2], (View)bindings[1], (SegmentedBarView)bindings[6], (TextView)bindings[7]);
      this.mDirtyFlags = -1L;
      // the included bindings get this binding as their parent
      if (this.inner != null) {
         this.inner.j = this;
      }
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      if (this.headerBinding != null) {
         this.headerBinding.j = this;
      }
      view.setTag(R.id.g9, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
      this.headerBinding.executePendingBindings();
      this.inner.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // This short-circuits: when the header has pending work, the inner binding is not asked.
      return this.headerBinding.hasPendingBindings() ? true : this.inner.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit value 4 is what this binding sets on invalidation; any nonzero value counts as
         // pending.
         this.mDirtyFlags = 4L;
      }
      this.headerBinding.invalidateAll();
      this.inner.invalidateAll();
      this.requestRebind();
   }

   static {
      includedViews = new ViewDataBinding.IncludedLayouts(8);
      String[] layoutNames = {StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")};
      // Slots 2 and 3 are absent from viewIndexMap below, because they come from these two
      // included layouts and the constructor reads them as bindings.
      includedViews.a(0, new int[]{2, 3}, new int[]{R.layout.dk, R.layout.h6}, layoutNames);
      viewIndexMap = new SparseIntArray();
      viewIndexMap.put(R.id.wm, 1);
      viewIndexMap.put(R.id.ss, 4);
      viewIndexMap.put(R.id.io, 5);
      viewIndexMap.put(R.id.cus_view, 6);
      viewIndexMap.put(R.id.tv_select_all, 7);
   }
}
