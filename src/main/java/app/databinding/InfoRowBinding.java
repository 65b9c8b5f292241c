/*
 * Binds a nine-slot info row of three images, four text views and a loading image. All of them are
 * found by id and passed to ImageHost in a fixed parameter order. As with the other variable-free
 * bindings here, the dirty flag only marks that a rebind was requested, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class InfoRowBinding extends ImageHost {
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public InfoRowBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Count 9 is one more than the highest slot in viewIndexMap (8), which leaves slot 0 for the
      // ConstraintLayout root.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIndexMap);
      ImageView mainImage = (ImageView)bindings[3];
      ImageView leftImage = (ImageView)bindings[1];
      ImageView rightImage = (ImageView)bindings[2];
      TextView titleText = (TextView)bindings[4];
      TextView infoText = (TextView)bindings[7];
      TextView detailText = (TextView)bindings[6];
      TextView valueText = (TextView)bindings[5];
      ImageView loadingView = (ImageView)bindings[8];
      // ImageHost receives the views in slot order 3, 1, 2, 4, 7, 6, 5, 8, so slot 3 comes first
      // and the last three texts run backwards.
      super(bindingComponent, view, mainImage, leftImage, rightImage, titleText, infoText, detailText, valueText, loadingView);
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
      viewIndexMap.put(R.id.lv, 1);
      viewIndexMap.put(R.id.li, 2);
      viewIndexMap.put(R.id.en, 3);
      viewIndexMap.put(R.id.y7, 4);
      viewIndexMap.put(R.id.zi, 5);
      viewIndexMap.put(R.id.xb, 6);
      viewIndexMap.put(R.id.x_, 7);
      viewIndexMap.put(R.id.loading_view, 8);
   }
}
