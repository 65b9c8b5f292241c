/*
 * Presenter for WhatsAppCleanActivity. On construction it makes sure the WhatsAppCleaner singleton
 * exists and picks the supported app whose package name matches a fixed value. Each resume starts
 * CategoryLoadTask with id 0 to rescan that app, and detaching dismisses whichever of its two
 * dialogs is still visible. cleanSelected runs on confirmation: it moves selected categories and
 * items out of the model's loaded list, then either finishes the screen when nothing was chosen or
 * hands the selections on for cleaning.
 */
package app.clean.flow

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.ironsource.hx
import com.torteren.batman.app.StringDecoder
import app.databinding.BaseContentBinding
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.helper.whatsapp.ClearSdkHolder
import com.torteren.batman.app.fc.helper.whatsapp.WhatsAppCleaner
import com.torteren.batman.app.clean.ui.WhatsAppCleanActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo

public class CleanFragment(owner: WhatsAppCleanActivity) :
    BasePresenter<WhatsAppCleanActivity>(owner) {

    override public fun onResume() {
        super.onResume()
        // This runs on every resume, so the category list is rescanned each time the screen comes
        // back.
        ThreadUtils.execute(CategoryLoadTask(this, 0))
    }

    override public fun onDetach() {
        val progress = progressDialog
        // Only visible dialogs are dismissed, and allowing state loss lets this run even after the
        // host has saved its state.
        if (progress != null && progress.isVisible) {
            progress.dismissAllowingStateLoss()
        }
        val confirm = confirmDialog
        if (confirm != null && confirm.isVisible) {
            confirm.dismissAllowingStateLoss()
        }
    }

    public companion object {
        @JvmField
        val TAG: String = StringDecoder.decryptString("", "")

        /**
         * Reports the confirmation, closes the confirm dialog and starts the scan animation before
         * sorting the selection. It requires confirmDialog, activity and its binding to be
         * non-null, or the !! calls throw.
         */
        public fun cleanSelected(presenter: CleanFragment) {
            StatsReporter.reportCleanConfirmed(presenter.activity)
            presenter.confirmDialog!!.dismissAllowingStateLoss()

            val baseActivity = presenter.activity!!
            val binding = baseActivity.binding!!

            val itemBinding = binding.itemBinding
            itemBinding.cardLayout.visibility = View.VISIBLE
            presenter.onPause()
            itemBinding.scanImage.startAnimation(
                AnimationUtils.loadAnimation(baseActivity, R.anim.m)
            )
            itemBinding.animationView.visibility = View.VISIBLE

            val selectedCategories = ArrayList<ProfessionalCategory>()
            val selectedInfos = ArrayList<ProfessionalInfo>()
            val model = baseActivity.createModel()
            val cleanCategories = model.loadedCategories()!!.iterator()
            // Selected whole categories and selected single items are taken out of the list for cleaning.
            while (cleanCategories.hasNext()) {
                val category = cleanCategories.next()

                // A clearType 2 category is cleaned as a whole: if it is selected, it leaves the
                // loaded list entirely.
                if (category.clearType == 2 && category.isSelected) {
                    selectedCategories.add(category)
                    // Removing through the iterator, not the list, keeps the loop from failing
                    // with ConcurrentModificationException.
                    cleanCategories.remove()
                }
                // A clearType 1 category stays in the list, and only its selected items leave with
                // their sizes subtracted. Example: size 300 with a selected 120 item and an
                // unselected 180 item ends at 180, and the 120 item goes to selectedInfos.
                if (category.clearType == 1) {
                    val infos = category.professionalInfoList.iterator()
                    while (infos.hasNext()) {
                        val info = infos.next()
                        if (info.isSelected) {
                            category.size -= info.size
                            selectedInfos.add(info)
                            infos.remove()
                        }
                    }
                }
            }

            // When nothing is selected, the model goes to state 5 and the activity finishes with
            // 0L, skipping the clean step.
            if (selectedCategories.isEmpty() && selectedInfos.isEmpty()) {
                model.updateState(5)
                baseActivity.saveAndFinish(0L)
            } else {
                // Both lists are passed on together, and the loaded list no longer holds any of
                // their entries at this point.
                ThreadUtils.execute(
                    hx(5, presenter, selectedCategories, selectedInfos)
                )
            }
        }
    }

    var progressDialog: CommonDialog? = null
    var confirmDialog: CommonDialog? = null
    /**
     * Acquired once at construction; CategoryLoadTask reads it with !!, so it must not be null
     * when a scan runs.
     */
    var scanner: ClearSdkHolder? = ClearSdkHolder.acquire(ContextHolder.context)
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * It stays null when no supported app matches. Because it is declared before the init block,
     * its initializer runs first and cannot reset the match found there.
     */
    var selectedApp: ProfessionalApp? = null

    init {
        // Double-checked locking: the second check under the class lock keeps two threads from
        // both creating an instance.
        if (WhatsAppCleaner.instance == null) {
            synchronized(WhatsAppCleaner::class.java) {
                if (WhatsAppCleaner.instance == null) {
                    WhatsAppCleaner.instance = WhatsAppCleaner()
                }
            }
        }
        // Pick the supported app with the wanted package name, if there is one.
        val wantedPackage = StringDecoder.decryptString("", "")
        for (candidate in WhatsAppCleaner.instance!!.apps) {
            if (TextUtils.equals(candidate.packageName, wantedPackage)) {
                selectedApp = candidate
                break
            }
        }
    }
}
