// Stand-in for Firebase Remote Config's settings, under the obfuscated name the code calls
// (com.google.firebase.remoteconfig.n_2, its builder n_2.b_2 with the minimum fetch interval in field b).
package com.google.firebase.remoteconfig

class n_2(builder: b_2) {
    val minimumFetchIntervalInSeconds: Long = builder.b

    class b_2 {
        @JvmField
        var b: Long = 0L
    }
}
