/*
 * Models the states of a list screen: Ready with sections and a hasMore flag, Loading, and Done.
 * Ready compares by value. Loading and Done do not override equals, so two separate instances are
 * never equal.
 */
package app.state2

import app.menu.MenuSection
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.mvi.UiState

public sealed class ListState : UiState {
  public class Ready(
    items: ArrayList<MenuSection>,
    public val hasMore: Boolean,
  ) : ListState() {
    /**
     * The passed ArrayList is stored by reference, so later changes the caller makes to it show
     * through items.
     */
    public val items: List<MenuSection> = items

    public override fun toString(): String =
      StringDecoder.decode("", "") + items + StringDecoder.decode("", "") + hasMore + ")"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ready) return false

      return items == other.items && hasMore == other.hasMore
    }

    public override fun hashCode(): Int {
      var result = items.hashCode()
      // Combines both fields in the usual 31-multiplier way, matching equals.
      result = 31 * result + hasMore.hashCode()
      return result
    }
  }

  public class Loading() : ListState()

  public class Done() : ListState()
}
