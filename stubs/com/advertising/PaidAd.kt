// Stand-in for the in-house ad layer's paid-impression data (com.advertising, not available here).
package com.advertising

interface PaidAd {
    fun getNetwork(): String
}
