// Stand-in for the in-house ad layer's ad format enum (com.advertising, not available here).
package com.advertising

enum class AdType { Native, Interstitial, Open, Banner }
