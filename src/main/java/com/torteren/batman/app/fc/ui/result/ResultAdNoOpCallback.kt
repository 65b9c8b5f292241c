/*
 * Serves as a shared ad-show callback that ignores the Boolean result it is given.
 */
package com.torteren.batman.app.fc.ui.result

internal object ResultAdNoOpCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {}
}
