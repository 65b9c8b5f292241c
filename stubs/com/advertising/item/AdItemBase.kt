// Stand-in for the in-house ad layer's loaded-ad base type (com.advertising.item, not available here).
package com.advertising.item

import com.advertising.AdType

abstract class AdItemBase(val type: AdType, private val unitId: String, private val network: String) {
    fun getUnitId(): String = unitId

    fun getNetwork(): String = network
}
