/*
 * Builds one c_2 instance at construction from the app context and stores it in holder.scanner.
 */
package app.ralvorio

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder
import com.trustlook.sdk.ralvorio.c_2
import com.trustlook.sdk.data.i_2
import java.util.Objects

class RalvoRioConfig(val enabled: Boolean) {
    val region: String = StringDecoder.decryptString("", "")
    val holder: ScannerHolder = ScannerHolder()

    /**
     * Runs after region and holder are initialized, so holder is non-null here.
     */
    init {
        val builder = ContextHolder.context.let {
            c_2.a_2(it)
        }
        Objects.toString(i_2.INTL)
        builder.b = i_2.INTL
        builder.c = 30000
        builder.d = 30000
        holder.scanner = c_2(builder)
    }
}
