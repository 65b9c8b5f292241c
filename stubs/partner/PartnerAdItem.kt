// Stand-in for the in-house partner ad network's ad item (partner, not available here); never loaded.
package partner

import com.advertising.AdType
import com.advertising.item.AdItem

class PartnerAdItem(type: AdType, unitId: String) : AdItem(type, unitId, "partner")
