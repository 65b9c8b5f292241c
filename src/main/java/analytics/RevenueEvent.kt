package analytics

/**
 * One paid ad impression: its revenue and where it came from.
 */
class RevenueEvent {
    var revenue: Double = 0.0
    var adUnitName: String = ""
    var adNetwork: String = ""
    var adFormat: String = ""
    var mediation: String = ""
    var currency: String = ""
}
