/*
 * Dispatches one click to one of many handlers chosen by kind, each casting target and payload to
 * the types that kind expects and then opening a screen, changing selection, dismissing a dialog
 * or forwarding the click to a stored listener. Callers create one instance per view and choose
 * the kind when they attach it. A target or payload of the wrong type is only found at click time,
 * where the cast throws ClassCastException. Several kinds check DoubleClickGuard before acting so
 * that rapid repeat taps are dropped. The file-opening kinds set openedExternally on the host
 * activity before launching.
 */
package app.activity

import app.analytics.StatisticsReporter
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.media3.common.v0_2
import app.clean.flow.CleanFragment
import app.clean.flow.ClearPresenter
import app.clean.flow.TrashClearPresenter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.dialog.TextListAdapter
import com.torteren.batman.app.fc.helper.FileOpener
import com.torteren.batman.app.fc.ui.OneScanCleanActivity
import com.torteren.batman.app.fc.ui.RepeatFileCleanActivity
import com.torteren.batman.app.fc.ui.TrashCleanActivity
import com.torteren.batman.app.cleanup.ui.photo.BasePhotoActivity
import com.torteren.batman.app.fc.ui.photo.PhotoCompressPreviewActivity
import com.torteren.batman.app.fc.ui.photo.PhotoPreviewActivity
import com.torteren.batman.app.fc.ui.photo.PhotoListActivity
import com.torteren.batman.app.cleanup.ui.photo.SimilarPhotoPreviewActivity
import com.torteren.batman.app.main.HomeFragment2
import com.torteren.batman.app.main.adapter.FileGroupAdapter
import com.torteren.batman.app.main.adapter.RepeatFileItem
import com.torteren.batman.app.rcmd.RecommendONESCANCLEAN
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.batman.lib.utils.ToastUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import java.io.File
import app.menu.MenuSection
import app.clean.ui.PhotoCompressAdapter
import app.clean.ui.SimilarCategoryBinder
import app.clean.ui.SimilarPhotoAdapter
import app.clean.ui.SimilarPhotoCategoryAdapter
import app.clean.ui.SimilarPhotoGroupAdapter
import model.SimilarGroup
import entity.ClearToggleState
import app.config.EventTracker

/**
 * target is the object whose state the branch reads or changes (adapter, activity, fragment,
 * presenter or dialog); payload is the per-click data, such as a view holder, a model item or a
 * callback.
 */
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind outside 0 to 15 falls to the else branch, which expects a RecommendONESCANCLEAN
        // target and a String payload.
        when (kind) {
            0 -> {
                val adapter = target as BindingListAdapter<ViewDataBinding, Any?>
                val holder = payload as ItemViewHolder
                val listener = adapter.itemClickListener
                // The position is read from the holder when the click happens, not when it was
                // bound, so it follows moves made since binding; NO_POSITION (-1) or a position at
                // or past the current list size skips the click.
                if (listener != null && holder.bindingAdapterPosition >= 0 &&
                    holder.bindingAdapterPosition < adapter.items.size &&
                    DoubleClickGuard.getInstance().isNotDoubleClick
                ) {
                    listener.onItemClick(
                        holder,
                        holder.bindingAdapterPosition,
                        adapter.items[holder.bindingAdapterPosition]
                    )
                }
            }
            1 -> {
                val adapter = target as TextListAdapter
                val holder = payload as TextListAdapter.TextViewHolder
                val listener = adapter.listener
                // This listener receives only the position, not the holder or the model.
                if (listener != null && holder.bindingAdapterPosition >= 0) {
                    val position = holder.bindingAdapterPosition
                    adapter.items!![holder.bindingAdapterPosition]
                    listener.onItemClick(position)
                }
            }
            2 -> {
                val activity = target as DataBindingActivity<*>
                val item = payload as MenuSection
                // The app is launched only when an installed app in AppListManager's list has a
                // packageName equal to the section key; otherwise a short toast with R.string.ag
                // is shown.
                if (AppListManager.getInstance().getApps().any { it.packageName == item.key }) {
                    v0_2.B(
                        "",
                        "",
                        StatisticsReporter.getInstance(),
                        StringDecoder.decryptString("", "")
                    )
                    // The flag is set before the launch, so it stays true even if starting the
                    // activity fails inside runCatching.
                    activity.openedExternally = true
                    // runCatching swallows any exception from building or starting the intent,
                    // such as no activity handling it, so the click cannot crash the screen.
                    runCatching {
                        // The intent data is a URI made from a scheme, the package name as the
                        // scheme-specific part and no fragment.
                        Intent(StringDecoder.decryptString("", "")).also { intent ->
                            intent.data = Uri.fromParts(
                                StringDecoder.decryptString("", ""),
                                item.key,
                                null
                            )
                            activity.startActivity(intent)
                        }
                    }
                } else {
                    val context = ContextHolder.getContext()
                    val message = activity.getString(R.string.ag)
                    // Nothing is shown if ContextHolder has no context. Otherwise the previous
                    // toast is cancelled and the new one replaces it in ToastUtils.sToast, so
                    // repeated taps do not queue toasts.
                    if (context != null) {
                        ToastUtils.sToast?.cancel()
                        ToastUtils.sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
                    }
                }
            }
            3 -> {
                val binder = target as SimilarCategoryBinder
                val category = payload as PhotoSimilarCategory
                // PhotoListActivity receives the binder title and the category's similarType as
                // extras.
                if (DoubleClickGuard.getInstance().isNotDoubleClick) {
                    val context = binder.context
                    val similarType = category.similarType
                    val intent =
                        Intent(context, PhotoListActivity::class.java)
                    // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an
                    // activity; an AppCompatActivity context launches into its own task without
                    // it.
                    if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(
                        StringDecoder.decryptString("", ""),
                        binder.title
                    )
                    intent.putExtra(StringDecoder.decryptString("", ""), similarType)
                    context.startActivity(intent)
                }
            }
            4 -> {
                val adapter = target as SimilarPhotoGroupAdapter
                val item = payload as PhotoSimilarItemInfo
                if (DoubleClickGuard.getInstance().isNotDoubleClick) {
                    // Starts the preview for the tapped photo, using the adapter's context and
                    // title and the item's similarType and imagePath.
                    SimilarPhotoPreviewActivity.Launcher.start(
                        adapter.context,
                        adapter.title,
                        item.similarType,
                        item.imagePath,
                        StringDecoder.decryptString("", "")
                    )
                }
            }
            5 -> {
                // This branch has no DoubleClickGuard check. It starts PhotoPreviewActivity with
                // the adapter title, the item name as scan type and the adapter subtitle as title.
                val adapter = target as SimilarPhotoCategoryAdapter
                val item = payload as ClearToggleState
                val context = adapter.context
                val name = item.name
                val subtitle = adapter.subtitle
                val intent = Intent(context, PhotoPreviewActivity::class.java)
                if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decryptString("", ""), adapter.title)
                intent.putExtra(BasePhotoActivity.KEY_SCAN_TYPE, name)
                intent.putExtra(BasePhotoActivity.KEY_TITLE, subtitle)
                context.startActivity(intent)
            }
            6 -> {
                val adapter = target as SimilarPhotoCategoryAdapter
                val item = payload as SimilarGroup
                val category = adapter.category
                val photos = item.photos
                // Select every photo unless all are already selected, in which case clear them
                val allChecked = photos.all { it.checked }
                // Example: two checked photos and one unchecked give allChecked false and newState
                // true, so all three end up checked; a second tap sees all checked and clears all
                // three.
                val newState = !allChecked
                val indices = photos.indices
                for (index in indices) {
                    item.photos[index].checked = newState
                }
                // The selected count is recomputed before the callbacks fire, so listeners read
                // the updated total.
                category.recountSelected()
                category.notifyCallbacks()
            }
            7 -> {
                val adapter = target as PhotoCompressAdapter
                val item = payload as ImageInfo
                if (DoubleClickGuard.getInstance().isNotDoubleClick) {
                    PhotoCompressPreviewActivity.start(adapter.context, item)
                }
            }
            8 -> {
                val adapter = target as SimilarPhotoAdapter
                val item = payload as PhotoSimilarItemInfo
                if (DoubleClickGuard.getInstance().isNotDoubleClick) {
                    // The preview is left to the adapter's listener rather than started here.
                    adapter.listener.onItemPreview(item)
                }
            }
            9 -> {
                val activity = target as BasePhotoActivity<*, *>
                // The array is shared with whoever created this listener, so setting its first
                // element to true lets that code see after the click that this stop path ran.
                val handled = payload as BooleanArray
                // Scanning stops before the size dialog is dismissed and the data reloaded.
                // sizeDialog must be non-null here or the !! throws.
                activity.onScanStop()
                handled[0] = true
                activity.sizeDialog!!.dismissAllowingStateLoss()
                activity.showTopPanel()
                activity.initData()
            }
            10 -> {
                val dialog = target as CommonDialog
                val callback = payload as (Boolean) -> Unit
                // dismissAllowingStateLoss does not throw IllegalStateException when the host has
                // already saved its state. The callback then receives false, and an event is
                // reported.
                dialog.dismissAllowingStateLoss()
                callback.invoke(false)
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            }
            11 -> {
                val fragment = target as CleanFragment
                val item = payload as ProfessionalInfo
                StatsReporter.reportInfoEighth(fragment.activity)
                (fragment.activity as OneScanCleanActivity).let {
                    it.openedExternally = true
                    FileOpener.openFile(
                        it, item.path,
                        it.getFunctionType(),
                        it.entrySource,
                        it.entryTag
                    )
                }
                // progressDialog must be non-null when this runs. The reference is cleared after
                // dismissal so the fragment no longer holds the closed dialog.
                fragment.progressDialog!!.dismissAllowingStateLoss()
                fragment.progressDialog = null
            }
            12 -> {
                val presenter = target as ClearPresenter
                val item = payload as RepeatFileItem
                (presenter.activity as RepeatFileCleanActivity).let {
                    it.openedExternally = true
                    StatsReporter.reportInfoEighth(presenter.activity)
                    // The full path joins directory and file name with the platform separator; for
                    // example, path "dir" and filename "a.txt" give "dir/a.txt" on Android.
                    FileOpener.openFile(
                        presenter.activity,
                        item.fileInfo.path + File.separator + item.fileInfo.filename,
                        presenter.activity.getFunctionType(),
                        presenter.activity.entrySource,
                        presenter.activity.entryTag
                    )
                }
                // openDialog must be non-null here. It is cleared after dismissal, as in the other
                // file-opening kinds.
                presenter.openDialog!!.dismissAllowingStateLoss()
                presenter.openDialog = null
            }
            13 -> {
                val presenter = target as TrashClearPresenter
                val item = payload as TrashInfo
                StatsReporter.reportInfoEighth(presenter.activity)
                (presenter.activity as TrashCleanActivity).let {
                    it.openedExternally = true
                    // Here item.path is passed as it stands, with no file name appended.
                    // warnDialog is then dismissed and cleared.
                    FileOpener.openFile(
                        presenter.activity,
                        item.path,
                        presenter.activity.getFunctionType(),
                        presenter.activity.entrySource,
                        presenter.activity.entryTag
                    )
                }
                presenter.warnDialog!!.dismissAllowingStateLoss()
                presenter.warnDialog = null
            }
            14 -> {
                val fragment = target as HomeFragment2
                val list = payload as List<String>
                // Only the first string is used; an empty list throws IndexOutOfBoundsException.
                fragment.showScanResult(list[0])
            }
            15 -> {
                val adapter = target as FileGroupAdapter
                val item = payload as RepeatFileItem
                // Nothing happens when listener2 is null.
                adapter.listener2?.onItemClick(item)
            }
            else -> {
                val activity = target as RecommendONESCANCLEAN
                val item = payload as String
                // The activity finishes first, and then the view event is tracked with the payload
                // string and true.
                activity.finish()
                EventTracker.trackView(item, true)
            }
        }
    }
}
