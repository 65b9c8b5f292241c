/*
 * Abstract PromoCard subtype built from an Activity; adds no members.
 */
package app.feature

import android.app.Activity

abstract class ActivityPromoCard(activity: Activity) : PromoCard(activity)
