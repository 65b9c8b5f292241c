/*
 * Binds a layout whose root is itself a single TextView, so there is no index map and mapBindings
 * is given one slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

public class SingleTextBinding extends TextBinding {
   public long mDirtyFlags;

   public SingleTextBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
      // Slot 0 is the root, which is the TextView passed to TextBinding, so the setTag below
      // clears the root's own tag.
      super(bindingComponent, view, (TextView)bindings[0]);
      this.mDirtyFlags = -1L;
      this.textView.setTag((Object)null);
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
      // The flags stay at 1 from here until executeBindings resets them to 0.
      this.requestRebind();
   }
}
