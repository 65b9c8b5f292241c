/*
 * Binds a three-slot row on a LinearLayout root, handing the text view in slot 2 and the divider
 * in slot 1 to RowBinding. Like the other variable-free bindings here, its flags only record
 * whether invalidateAll has run since executeBindings last cleared them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class TwoItemBinding extends RowBinding {
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public TwoItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Count 3 leaves slot 0 for the LinearLayout root, whose tag is cleared after the superclass
      // is set up.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexMap);
      TextView textView = (TextView)bindings[2];
      View dividerView = (View)bindings[1];
      super(bindingComponent, view, textView, dividerView);
      this.mDirtyFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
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
      // Adding a view here needs a new slot and a larger count in the constructor's mapBindings
      // call.
      viewIndexMap = new SparseIntArray();
      viewIndexMap.put(R.id.xk, 1);
      viewIndexMap.put(R.id.xi, 2);
   }
}
