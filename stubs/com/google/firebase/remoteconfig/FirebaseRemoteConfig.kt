// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): one instance per process;
// its members are in h_2, the obfuscated name some callers use for the same class.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() : h_2() {
    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
