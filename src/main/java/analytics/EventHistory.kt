package analytics

/**
 * Keys of the 5 day-revenue thresholds (top 50% to top 10%) in the default preferences.
 */
object EventHistory {
    val events: Iterable<String> = listOf(
        "AdLTV_OneDay_Top50Percent",
        "AdLTV_OneDay_Top40Percent",
        "AdLTV_OneDay_Top30Percent",
        "AdLTV_OneDay_Top20Percent",
        "AdLTV_OneDay_Top10Percent",
    )
}
