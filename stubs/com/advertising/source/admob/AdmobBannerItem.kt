// Stand-in for the in-house ad layer's AdMob banner item (com.advertising.source.admob); never loaded here.
package com.advertising.source.admob

import com.advertising.AdType
import com.advertising.item.AdItem

class AdmobBannerItem(unitId: String) : AdItem(AdType.Banner, unitId, "admob")
