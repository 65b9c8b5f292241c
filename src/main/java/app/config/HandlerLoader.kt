/*
 * Picks one promo card to show, rotating through the keywords stored in AppConfig between calls.
 * selectHandler parses the keywords JSON, keeps the ones FeatureConfig enables and turns each into
 * a card through createHandler. It returns the first card that has the resource the mode needs and
 * whose isExpired is true. It saves that card's index in AppConfig.lastIndex, so the next call
 * starts just after it.
 */
package app.config

import androidx.fragment.app.FragmentActivity
import app.action2.FinishAction
import app.config3.FeatureConfig
import app.feature.ActivityPromoCard
import app.feature.BatteryPromoCard
import app.feature.BoostPromoCard
import app.feature.CleanFeatureItem
import app.feature.CleanPromoCard
import app.feature.CpuPromoCard
import app.feature.ManageFeatureItem
import app.feature.PhotoBackupPromoCard
import app.feature.PhotoCleanPromoCard
import app.feature.PhotoSharePromoCard
import app.feature.ScanFeatureItem
import app.feature.ShareFeatureItem
import app.feature.ToolFeatureItem
import com.torteren.batman.app.StringDecoder
import org.json.JSONArray

public class HandlerLoader(
  public val context: FragmentActivity,
) {
  public fun selectHandler(isIconMode: Boolean): ActivityPromoCard? {
    // Malformed or missing JSON becomes an empty list, which leads to the null return below.
    val rawKeywords = runCatching {
      val array = JSONArray(AppConfig.keywords)
      val list = ArrayList<String>()
      for (i in 0 until array.length()) {
        list.add(array.getString(i) ?: throw NullPointerException(StringDecoder.decode("", "")))
      }
      list
    }.getOrDefault(emptyList())
    val enabledKeywords = rawKeywords.filter { FeatureConfig.isEnabled(it) }
    if (enabledKeywords.isEmpty()) {
      tb.b_2.u(TAG)
      tb.b_2.a(StringDecoder.decode("", ""))
      return null
    }
    // Example: lastIndex 2 with 5 enabled keys gives offset 3, so rotated visits indices 3, 4, 0,
    // 1, 2, 3, 4. If the list has shrunk so that offset is at least its size, tail is empty and
    // the scan starts at 0. maxOf keeps the offset at 0 or above.
    val offset = maxOf(AppConfig.lastIndex + 1, 0)
    val tail = (offset until enabledKeywords.size).map { enabledKeywords[it] to it }
    // the keys after the last chosen one, followed by every enabled key with its index
    val rotated = tail + enabledKeywords.mapIndexed { i, key -> key to i }
    for ((key, index) in rotated) {
      val feature = createHandler(key) ?: continue
      // Icon mode skips cards with no icon resource, and the other mode skips cards with no
      // description resource.
      if (isIconMode && feature.getIconRes() == 0) {
        tb.b_2.u(TAG)
        tb.b_2.o("${feature.getSceneId()}${StringDecoder.decode("", "")}")
        continue
      }
      if (!isIconMode && feature.getDescRes() == 0) {
        tb.b_2.u(TAG)
        tb.b_2.o("${feature.getSceneId()}${StringDecoder.decode("", "")}")
        continue
      }
      if (feature.isExpired) {
        // index is the key's position in enabledKeywords, not in rotated, so the next offset lines
        // up with the filtered list.
        AppConfig.lastIndex = index
        tb.b_2.u(TAG)
        tb.b_2.a("${StringDecoder.decode("", "")}$key${StringDecoder.decode("", "")}$index")
        return feature
      }
    }
    // No card qualified, so lastIndex is left unchanged.
    return null
  }

  /**
   * An unknown key gives null, which selectHandler skips. Two keys both map to ShareFeatureItem,
   * each with a different second argument.
   */
  public fun createHandler(key: String): ActivityPromoCard? {
    return when (key) {
      StringDecoder.decode("", "") -> CleanFeatureItem(context)
      StringDecoder.decode("", "") -> ScanFeatureItem(context)
      StringDecoder.decode("", "") -> ToolFeatureItem(context)
      StringDecoder.decode("", "") -> CleanPromoCard(context)
      StringDecoder.decode("", "") -> PhotoSharePromoCard(context)
      StringDecoder.decode("", "") -> PhotoBackupPromoCard(context)
      StringDecoder.decode("", "") -> BoostPromoCard(context)
      StringDecoder.decode("", "") -> BatteryPromoCard(context)
      StringDecoder.decode("", "") -> CpuPromoCard(context)
      StringDecoder.decode("", "") -> ShareFeatureItem(context, StringDecoder.decode("", ""))
      StringDecoder.decode("", "") -> ShareFeatureItem(context, StringDecoder.decode("", ""))
      StringDecoder.decode("", "") -> ManageFeatureItem(context)
      StringDecoder.decode("", "") -> PhotoCleanPromoCard(context)
      StringDecoder.decode("", "") -> FinishAction(context)
      else -> null
    }
  }

  public companion object {
    public val TAG: String = StringDecoder.decode("", "")
  }
}
