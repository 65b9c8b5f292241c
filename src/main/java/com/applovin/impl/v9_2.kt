package com.applovin.impl

import android.view.View
import app.config.EventTracker
import app.feature.PromoCard
import com.torteren.batman.app.rcmd.RecommendONESCANCLEAN

/** The app's merged click listener: the case number [a] picks the action on the captured values. */
class v9_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) : View.OnClickListener {
  public override fun onClick(view: View) {
    when (a) {
      6 -> {
        // recommendation page: open the card's feature, then close the page
        val card = b as PromoCard
        val activity = c as RecommendONESCANCLEAN
        val key = d as String
        card.submit {
          EventTracker.trackClick(key, true)
          activity.finish()
        }
      }
      else -> {}
    }
  }
}
