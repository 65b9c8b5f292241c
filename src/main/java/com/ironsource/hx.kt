package com.ironsource

import app.clean.flow.CategoryLoadTask
import app.clean.flow.CleanFragment
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo

/** The app's merged worker task: the case number [a] picks the work on the captured values. */
class hx(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (a) {
            5 -> {
                // chat-app clean: delete the whole categories and the single files, then report the clean done
                val fragment = b as CleanFragment
                val categories = c as ArrayList<ProfessionalCategory>
                val infos = d as ArrayList<ProfessionalInfo>
                fragment.scanner!!.clearImpl.clear(categories, infos)
                CategoryLoadTask(fragment, 1).run()
            }
            else -> {}
        }
    }
}
