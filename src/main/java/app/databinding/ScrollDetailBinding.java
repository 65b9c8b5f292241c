/*
 * Binds an eleven-slot scrolling detail layout on a ConstraintLayout root. The constructor looks
 * up ten views by id through viewIndexMap, hands six of them to ScrollBinding, then calls
 * invalidateAll. No variables are bound, so the dirty flag is set to 1 on invalidation and cleared
 * by executeBindings, and hasPendingBindings only reports that state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.scan.clean.batman.R;

public class ScrollDetailBinding extends ScrollBinding {
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public ScrollDetailBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Count 11 is one more than the highest mapped slot, 10, which holds the label text.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap);
      TextView labelText = (TextView)bindings[10];
      ScrollView scrollView = (ScrollView)bindings[5];
      View dividerView = (View)bindings[7];
      ImageView iconView = (ImageView)bindings[2];
      LottieAnimationView animationView = (LottieAnimationView)bindings[4];
      LinearLayout headerLayout = (LinearLayout)bindings[1];
      ConstraintLayout contentLayout = (ConstraintLayout)bindings[6];
      TextView titleText = (TextView)bindings[3];
      TextView subtitleText = (TextView)bindings[9];
      TextView detailText = (TextView)bindings[8];
      // ScrollBinding's order is label (slot 10), scroll view (5), divider (7), animation (4),
      // content layout (6) and detail text (8).
      super(bindingComponent, view, labelText, scrollView, dividerView, animationView, contentLayout, detailText);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      view.setTag(R.id.g9, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // This lock pairs with the ones in executeBindings and invalidateAll, so reads and writes of
      // the 64-bit flag from different threads stay consistent.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   static {
      viewIndexMap = new SparseIntArray();
      viewIndexMap.put(R.id.nf, 1);
      viewIndexMap.put(R.id.lj, 2);
      viewIndexMap.put(R.id.x4, 3);
      viewIndexMap.put(R.id.ne, 4);
      viewIndexMap.put(R.id.gg, 5);
      viewIndexMap.put(R.id.r0, 6);
      viewIndexMap.put(R.id.kj, 7);
      viewIndexMap.put(R.id.xz, 8);
      viewIndexMap.put(R.id.xq, 9);
      viewIndexMap.put(R.id.dh, 10);
   }
}
