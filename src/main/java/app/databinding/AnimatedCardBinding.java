/*
 * Binds a six-slot item layout with a ConstraintLayout root. The constructor gathers the views by
 * id through viewIndexMap, passes the icon, animation and background views to ItemBinding, then
 * calls invalidateAll. With no bound variables, the flag methods only record whether a rebind is
 * outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.scan.clean.batman.R;

public class AnimatedCardBinding extends ItemBinding {
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public AnimatedCardBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap);
      LinearLayout contentLayout = (LinearLayout)bindings[2];
      ImageView iconView = (ImageView)bindings[3];
      LottieAnimationView animationView = (LottieAnimationView)bindings[4];
      View backgroundView = (View)bindings[1];
      TextView textView = (TextView)bindings[5];
      super(bindingComponent, view, iconView, animationView, backgroundView);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      view.setTag(R.id.g9, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so clearing the flags is the whole rebind. hasPendingBindings then
         // returns false until invalidateAll sets the flags to 1 again.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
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
      viewIndexMap.put(R.id.wm, 1);
      viewIndexMap.put(R.id.ew, 2);
      viewIndexMap.put(R.id.ka, 3);
      viewIndexMap.put(R.id.ma, 4);
      viewIndexMap.put(R.id.x9, 5);
   }
}
