/*
 * Binds a six-slot titled item on a ConstraintLayout root, looking up its views by id and passing
 * the subtitle, title, divider and top view to TitleBinding. The binding holds no variables.
 * invalidateAll sets the flag to 1 and schedules a rebind, and executeBindings only resets it.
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

public class TitledItemBinding extends TitleBinding {
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public TitledItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap);
      ImageView iconView = (ImageView)bindings[4];
      TextView subtitleText = (TextView)bindings[5];
      TextView titleText = (TextView)bindings[2];
      View dividerView = (View)bindings[3];
      View topView = (View)bindings[1];
      // TitleBinding takes slots 5, 2, 3 and 1 in that order, while the icon in slot 4 stays a
      // local.
      super(bindingComponent, view, subtitleText, titleText, dividerView, topView);
      // The value -1 marks every bit dirty until invalidateAll below replaces it with 1.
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
      // Slots start at 1 because slot 0 holds the root.
      viewIndexMap.put(R.id.a01, 1);
      viewIndexMap.put(R.id.zh, 2);
      viewIndexMap.put(R.id.zz, 3);
      viewIndexMap.put(R.id.m4, 4);
      viewIndexMap.put(R.id.zf, 5);
   }
}
