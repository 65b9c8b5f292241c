package com.torteren.batman.lib

/** Region values the splash reads to decide whether ad consent must be asked. */
object RegionConfig {
    /** ISO codes of the European Economic Area's countries, plus the United Kingdom and Switzerland. */
    @JvmStatic
    val eeaCountries: List<String> = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
        "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
    )

    /** The device's country: the SIM's, else the locale's. */
    @JvmStatic
    val countryCode: String
        get() = AppBuildConfig.country
}
