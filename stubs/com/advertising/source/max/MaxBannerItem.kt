// Stand-in for the in-house ad layer's MAX banner item (com.advertising.source.max); never loaded here.
package com.advertising.source.max

import com.advertising.AdType
import com.advertising.item.AdItem

class MaxBannerItem(unitId: String) : AdItem(AdType.Banner, unitId, "max")
