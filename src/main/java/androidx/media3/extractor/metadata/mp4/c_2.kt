/*
 * Compares two objects by one of several orderings, chosen by the mode in a. It casts both objects
 * to the type that mode expects, so an object of any other type throws ClassCastException.
 */
package androidx.media3.extractor.metadata.mp4

import com.applovin.impl.r7_2
import com.applovin.impl.s7_2
import entries.LabeledEntry
import guard.CrashGuard
import listing.ListEntry
import records.KeyedRecord
import scoring.ScoredItem
import sorting.ItemSorter

class c_2(@JvmField val a: Int) : Comparator<Any?> {
  override fun compare(first: Any?, second: Any?): Int =
      when (a) {
        1 -> r7_2.b(first as s7_2, second as s7_2)
        2 -> {
          val firstItem = first as ScoredItem
          val secondItem = second as ScoredItem
          // Falls back to 0 while the crash guard has blocked ItemSorter or the comparison throws.
          if (!CrashGuard.isBlocked(ItemSorter::class.java)) {
            try {
              firstItem.compareWith(secondItem)
            } catch (e: Throwable) {
              CrashGuard.handleThrowable(ItemSorter::class.java, e)
              0
            }
          } else {
            0
          }
        }
        // Same comparison as mode 2 but without the guard, so any exception reaches the caller of
        // the sort.
        3 -> (first as ScoredItem).compareWith(second as ScoredItem)
        4 -> {
          val firstRecord = first as KeyedRecord
          val secondRecord = second as KeyedRecord
          // Records without a key sort first, the rest by key in descending order.
          val firstKey = firstRecord.sortKey
          if (firstKey != null) {
            val secondKey = secondRecord.sortKey
            // For keys 3 and 7, 7.compareTo(3) is positive, so the record keyed 3 sorts after the
            // one keyed 7; a missing second key returns 1 and puts the keyless record first.
            if (secondKey != null) secondKey.compareTo(firstKey) else 1
          } else {
            if (secondRecord.sortKey != null) -1 else 0
          }
        }
        // Modes 5 and 6 order alike, ascending by label; any other mode sorts ListEntry by
        // sortName.
        5 -> (first as LabeledEntry).label.compareTo((second as LabeledEntry).label)
        6 -> (first as LabeledEntry).label.compareTo((second as LabeledEntry).label)
        else -> (first as ListEntry).sortName.compareTo((second as ListEntry).sortName)
      }
}
