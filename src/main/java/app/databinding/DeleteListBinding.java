/*
 * Binds a list layout with a ConstraintLayout root and six slots. The constructor looks up the
 * delete button, the title and count texts and the RecyclerView by id, hands them to ListBinding,
 * then marks the binding dirty. No variables are bound, so executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.scan.clean.batman.R;

public class DeleteListBinding extends ListBinding {
   @Nullable
   public static final SparseIntArray viewIndexMap;
   public long mDirtyFlags;

   public DeleteListBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap);
      Button deleteButton = (Button)bindings[5];
      TextView titleText = (TextView)bindings[2];
      TextView countText = (TextView)bindings[3];
      ImageView iconView = (ImageView)bindings[1];
      RecyclerView recyclerView = (RecyclerView)bindings[4];
      // ListBinding takes the button first, then the title, the count and the RecyclerView, so the
      // argument order is slots 5, 2, 3, 4 rather than slot order.
      super(bindingComponent, view, deleteButton, titleText, countText, recyclerView);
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
      viewIndexMap.put(R.id.kb, 1);
      viewIndexMap.put(R.id.j0, 2);
      viewIndexMap.put(R.id.j1, 3);
      viewIndexMap.put(R.id.mw, 4);
      viewIndexMap.put(R.id.delete_btn, 5);
   }
}
