/*
 * Binds a three-slot layout of an icon and a text on a ConstraintLayout root, passing only the
 * text view to IconBinding. The constructor clears the root's tag, stores this binding on the
 * root, and calls invalidateAll so that hasPendingBindings reports true until executeBindings
 * runs.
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

public class IconTextBinding extends IconBinding {
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public IconTextBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Count 3 covers the root in slot 0, the icon id in slot 1 and the text id in slot 2.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexMap);
      ImageView iconView = (ImageView)bindings[1];
      super(bindingComponent, view, (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      view.setTag(com.torteren.scan.clean.batman.R.id.g9, this);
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
      // The rebind is requested after the synchronized block, so it runs without this object's
      // monitor held.
      this.requestRebind();
   }

   static {
      viewIndexMap = new SparseIntArray();
      viewIndexMap.put(R.id.icon, 1);
      viewIndexMap.put(com.torteren.scan.clean.batman.R.id.a02, 2);
   }
}
