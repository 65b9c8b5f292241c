// Stand-in for the in-house ad layer's ad placement (com.advertising, not available here).
package com.advertising

class AdSlot(val slotId: String, val type: AdType) {
    val name: String get() = slotId

    override fun equals(other: Any?): Boolean = other is AdSlot && other.slotId == slotId && other.type == type

    override fun hashCode(): Int = slotId.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "AdSlot($slotId, $type)"
}
