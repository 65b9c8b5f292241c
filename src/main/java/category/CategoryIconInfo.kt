package category

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.torteren.scan.clean.batman.R
import java.util.Locale

/** The icon of a chat-app category row, picked by the kind of media its folder holds. */
class CategoryIconInfo(category: ProfessionalCategory) {
    val iconRes: Int

    init {
        val name = (category.desc ?: "").lowercase(Locale.ROOT)
        iconRes = when {
            name.contains("video") -> R.mipmap.c1
            name.contains("image") || name.contains("status") -> R.mipmap.bm
            else -> R.mipmap.b0
        }
    }
}
