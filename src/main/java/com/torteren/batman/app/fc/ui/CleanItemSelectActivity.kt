/*
 * Shows a three-column grid of selectable string items and keeps the user's choices in a list
 * loaded from a cache. The adapter starts empty and is filled by LoadItemsRunnable, which runs on
 * a background thread and is given this activity. Each check or uncheck from the adapter's
 * ClickListener updates selectedItems, and the action button q is enabled only while that list is
 * non-empty. setupContent must load selectedItems before the listener can fire and before the
 * button state is set, because both dereference it with !!.
 */
package com.torteren.batman.app.fc.ui

import app.clean.ui.CleanItemAdapter
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.DataBindingActivity
import app.ralvorio.JsonListLoader
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import app.databinding.RecyclerBaseBinding
import app.scan.ClickListener
import com.torteren.batman.app.clean.ui.LoadItemsRunnable

class CleanItemSelectActivity : DataBindingActivity<RecyclerBaseBinding>() {
   /**
    * Null until setupContent loads it; duplicates are kept out because an item is only added when
    * it is not already present.
    */
   var selectedItems: ArrayList<String>? = null

   var adapter: CleanItemAdapter? = null

   override fun getLayoutId(): Int {
      return R.layout.b1
   }

   override fun getTitleResId(): Int {
      return R.string.qg
   }

   override fun setupContent(savedInstanceState: Bundle?) {
      val currentTimeMillis: Long = System.currentTimeMillis()
      val elapsedRealtime: Long = SystemClock.elapsedRealtime()
      // Wall-clock time minus time since boot, which is roughly the boot moment as epoch millis,
      // e.g. 1,000,000 - 400,000 = 600,000.
      val offset: Long = currentTimeMillis - elapsedRealtime
      Log.d(
         offset.toString(),
         StringBuilder().append(currentTimeMillis).append(' ').append(elapsedRealtime).append(' ')
            .append(offset)
            .toString()
      )
      this.getIntent().getStringExtra(StringDecoder.decryptString("", ""))
      this.selectedItems = JsonListLoader.loadCachedList()
      this.adapter = CleanItemAdapter(ArrayList(), this.getApplicationContext(), object : ClickListener {
         override fun onItemChecked(item: String?, selected: Boolean) {
            if (selected) {
               // Checking an item that is already selected leaves the list unchanged; unchecking
               // removes only its first occurrence.
               if (!selectedItems!!.contains(item)) {
                  selectedItems!!.add(item!!)
               }
            } else {
               selectedItems!!.remove(item)
            }

            // The action button is only usable while something is selected
            binding!!.q.setEnabled(selectedItems!!.size > 0)
         }
      })
      this.binding!!.p.setLayoutManager(GridLayoutManager(this, 3))
      // With no animator, item changes redraw immediately instead of animating.
      this.binding!!.p.setItemAnimator(null)
      this.binding!!.p
         .addItemDecoration(
            object : RecyclerView.ItemDecoration() {
               // Each cell gets 10dp left, right and bottom and no top space, so two neighbouring
               // cells end up 20dp apart horizontally.
               override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                  super.getItemOffsets(outRect, view, parent, state)
                  outRect.left = DensityUtils.dpToPx(this@CleanItemSelectActivity, 10.0F)
                  outRect.top = DensityUtils.dpToPx(this@CleanItemSelectActivity, 0.0F)
                  outRect.right = DensityUtils.dpToPx(this@CleanItemSelectActivity, 10.0F)
                  outRect.bottom = DensityUtils.dpToPx(this@CleanItemSelectActivity, 10.0F)
               }
            }
         )
      this.binding!!.p.setAdapter(this.adapter)
      this.binding!!.q.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 7))
      // Sets the button state from the cached selection before any user interaction.
      this.binding!!.q.setEnabled(this.selectedItems!!.size > 0)
      // The grid is emptied before the background load fills it.
      this.adapter!!.items.clear()
      this.adapter!!.notifyDataSetChanged()

      ThreadUtils.execute(LoadItemsRunnable(ArrayList(), this))
   }

   companion object
}
