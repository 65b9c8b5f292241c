package com.torteren.batman.app

import app.activity.DataBindingActivity
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.torteren.batman.app.cleanup.ui.photo.DorlaTixViewModel
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.DensityUtils

/**
 * Lazy initialisers by case number. 3: the battery screen's binding; 6: the bottom padding (px) of the
 * last permission row in the permission detail list; 12: the similar-photo finder of a photo view model,
 * set to its photo kinds and reporting to it.
 */
class BindingInitializer<T>(private val owner: Any, private val case: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val value: Any? = when (case) {
            3 -> (owner as DataBindingActivity<*>).binding
            6 -> DensityUtils.dpToPx(16f)
            12 -> {
                val viewModel = owner as DorlaTixViewModel
                val service = MobileSmart.getInstance(ContextHolder.context).queryInterface(IPhotoSimilar::class.java) as IPhotoSimilar
                val option = IPhotoSimilar.DorlaTixOption()
                for (type in viewModel.types) {
                    option.addScanType(type)
                }
                service.setOption(option)
                service.registerUiCallback(viewModel.uiCallback)
                service
            }
            else -> null
        }
        return value as T
    }
}
