// Stand-in for the in-house wrapper of Google's UMP consent form (com.advertising): consent is never
// required here, ads may be requested, no form is shown and nothing is sent.
package com.advertising

import android.app.Activity

class ConsentManager(activity: Activity) {
    val consentInformation = ConsentInformation()

    suspend fun requestConsent(activity: Activity): ConsentResult = ConsentResult(ConsentResult.NOT_REQUIRED)

    class ConsentInformation {
        fun canRequestAds(): Boolean = true
    }

    class ConsentResult(val status: Int) {
        override fun toString(): String = "ConsentResult(status=$status)"

        companion object {
            const val NOT_REQUIRED = 1
        }
    }
}
