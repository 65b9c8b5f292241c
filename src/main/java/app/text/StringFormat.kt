package app.text

import android.content.Context
import androidx.annotation.StringRes
import cleaner.SizeFormatter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import java.security.Security

class StringFormat {

    companion object {


        fun formatRange(start: Long, end: Long): String {
            return ContextHolder.getContext().getString(
                R.string.a6u,
                SizeFormatter.format(start),
                SizeFormatter.format(end)
            )
        }

        fun formatWithResource(context: Context, @StringRes resId: Int, pattern: String): String {
            val resourceText = context.getString(resId)
            return String.format(pattern, resourceText)
        }

    }

    val label: String = StringDecoder.decryptString("","")
    val lazyInstance = lazy { Security.getProvider(label) }
}
