// Stand-in for the in-house ad layer's full-screen ad item (com.advertising.item, not available here).
package com.advertising.item

import com.advertising.AdType

abstract class AdItem2(type: AdType, unitId: String, network: String) : AdItem(type, unitId, network)
