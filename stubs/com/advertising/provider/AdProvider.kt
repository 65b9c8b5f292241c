// Stand-in for the in-house ad layer's request result (com.advertising.provider): a loaded value or a
// failure with a code and detail. Here every request ends in ProviderFailure(NO_FILL).
package com.advertising.provider

sealed class AdProvider<out T> {
    class AdProviderLoaded<out T>(val value: T) : AdProvider<T>()

    class ProviderFailure<out T>(val code: Int, val detail: String = "") : AdProvider<T>() {
        override fun toString(): String = "ProviderFailure($code, $detail)"

        companion object {
            const val NO_FILL = 3
        }
    }

    typealias AdProviderFailure<T> = ProviderFailure<T>
}
