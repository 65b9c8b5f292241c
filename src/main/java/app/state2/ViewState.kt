/*
 * Models the states of one section's view: Success with a section and its items, Loading, and
 * Empty. Success compares by its pair. Loading and Empty keep identity equality.
 */
package app.state2

import app.menu.BaseItem
import app.menu.MenuSection
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.mvi.UiState

public sealed class ViewState : UiState {
  public class Success(
    public val result: Pair<MenuSection, List<BaseItem>>,
  ) : ViewState() {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Success) return false

      return result == other.result
    }

    public override fun hashCode(): Int = result.hashCode()

    public override fun toString(): String = StringDecoder.decode("", "") + result + ")"
  }

  public class Loading() : ViewState()

  public class Empty() : ViewState()
}
