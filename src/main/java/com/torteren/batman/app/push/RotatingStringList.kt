/*
 * Holds a list of strings and iterates over it starting from a stored index, wrapping around to
 * the front. updateItems replaces the list and picks the start from a preferred item. Iterating
 * never changes rotationIndex.
 */
package com.torteren.batman.app.push

import com.torteren.batman.app.StringResolver
import tb.AppLogger

object RotatingStringList : Iterable<String> {

    var items: List<String> = emptyList()
        private set
    var rotationIndex: Int = 0

    fun updateItems(s: String, newItems: ArrayList<String>) {
        // An equal list leaves both the items and rotationIndex unchanged.
        if (items == newItems) return
        AppLogger.i(
            StringResolver.decryptString("", "") + newItems.joinToString() +
                StringResolver.decryptString("", "") + s
        )
        items = ArrayList(newItems)
        val index = items.indexOf(s)
        // An item that isn't in the list starts the rotation at 0.
        rotationIndex = if (index >= 0) index else 0
    }

    override fun iterator(): Iterator<String> {
        if (items.isEmpty()) {
            return RotatingIterator(emptyList())
        }
        // The modulo keeps any index in range. With items [a, b, c] and rotationIndex 4, the start
        // is 1 and iteration gives b, c, a.
        val startIndex = rotationIndex % items.size
        val rotated = items.subList(startIndex, items.size) + items.subList(0, startIndex)
        return RotatingIterator(rotated)
    }

    private class RotatingIterator(private val source: List<String>) : Iterator<String> {
        private var position = 0

        override fun hasNext(): Boolean = position in source.indices

        /**
         * Calling next after the last item throws IndexOutOfBoundsException from the list access.
         */
        override fun next(): String = source[position++]
    }
}
