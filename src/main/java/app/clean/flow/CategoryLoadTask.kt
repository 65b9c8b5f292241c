/*
 * Runnable that does one of two steps for a CleanFragment, picked by actionId. Id 0 scans the
 * fragment's selected app through its scanner, keeps the result on the scanner and posts it to the
 * activity model's category data. Every other id walks the model's loaded categories, sends
 * message 4096 through the activity handler and sets the model state to 5.
 */
package app.clean.flow

import com.torteren.batman.app.clean.ui.WhatsAppCleanActivity
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory

class CategoryLoadTask(
    val owner: CleanFragment,
    val actionId: Int
) : Runnable {
    override fun run() {
        val fragment = owner
        when (actionId) {
            0 -> {
                val scanner = fragment.scanner!!
                scanner.categories = scanner.clearImpl.scanApp(fragment.selectedApp)
                // A missing activity or category data ends the run quietly, but the scan result is
                // already stored on the scanner by then.
                val activity = fragment.activity ?: return
                val model = activity.createModel()
                val liveData = model.categoryData ?: return
                // A null scan result is posted as an empty list, so observers never receive null
                // from this path.
                liveData.postValue(fragment.scanner!!.categories ?: ArrayList<ProfessionalCategory>())
            }
            else -> {
                val categories = fragment.activity!!.createModel().loadedCategories()!!
                // Each size is read but not used.
                for (i in categories.indices) {
                    val bytes = categories[i].size
                }
                val activity = fragment.activity
                val handler = activity.handler
                // The safe call skips the message when there is no handler, but the state update
                // below still runs.
                handler?.sendEmptyMessage(4096)
                activity.createModel().updateState(5)
            }
        }
    }
}
