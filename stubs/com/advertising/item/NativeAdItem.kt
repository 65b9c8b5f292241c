// Stand-in for the in-house ad layer's native ad item (com.advertising.item, not available here).
package com.advertising.item

import com.advertising.AdType

abstract class NativeAdItem(unitId: String, network: String) : AdItem(AdType.Native, unitId, network)
