package settings

/**
 * The home and tools lists of feature keys that FeatureConfig reads from the remote config or from its
 * defaults. The readers' names stand for FeatureConfig's lists: tools = quickTools, homeTools = iconItems,
 * and one card list each (the pairing of the cards with the remote lists cannot be read from the code).
 */
data class ItemConfig(
    val quickTools: List<String>,
    val iconItems: List<String>,
    val nativeTools: List<Int>,
    val homeCard1: List<String>,
    val homeCard2: List<String>,
    val toolsCard1: List<String>,
    val toolsCard2: List<String>,
    val toolsCard3: List<String>,
    val toolsCard4: List<String>,
    val green: List<String>,
    val media: List<String>,
    val usefulTools: List<String>
) {
    val tools get() = quickTools
    val homeTools get() = iconItems
    val listItemKeys get() = homeCard1
    val gridItemKeys get() = homeCard2
    val items get() = toolsCard1
    val toolListItems get() = toolsCard2
    val pages get() = toolsCard3
    val shortcuts get() = toolsCard4
    val lights get() = green
    val converters get() = media
    val calculators get() = usefulTools
}
