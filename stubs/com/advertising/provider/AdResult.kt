// Stand-in for the in-house ad layer's load state (com.advertising.provider): Hit with the loaded data
// or Failure with a code.
package com.advertising.provider

sealed class AdResult {
    class Hit(val data: Any?) : AdResult()

    class Failure(val code: Int) : AdResult()
}
