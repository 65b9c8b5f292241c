/*
 * Shows one category of similar photos, chosen by a photo type read from the launching intent, as
 * an expandable list whose groups are always expanded, and lets the user select photos and delete
 * them. getTitleResId stores photoType, so it has to run before proceed, which looks up the
 * category on dorlaTix, picks padding and adapter columns by type and wires the select-all
 * checkboxes. Selection changes from the checkboxes or onSelectStateChanged end in refreshUi,
 * which matches the button text, bars, menu item and checkboxes to the category's counts. The
 * clean button sums the selected file sizes into trashSize before the size dialog, and
 * onDeleteCompleted later finishes with a message built from that sum.
 */
package com.torteren.batman.app.fc.ui.photo

import com.torteren.batman.app.cleanup.ui.photo.BasePhotoActivity
import app.clean.ui.SimilarPhotoGroupAdapter
import app.analytics.StatisticsReporter
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.ExpandableListView.OnGroupClickListener
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.media3.common.v0_2
import com.torteren.batman.app.StringDecoder
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import com.torteren.scan.clean.batman.R.id
import com.torteren.scan.clean.batman.R.string
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.ExpandableBaseBinding
import app.databinding.FooterPanelBinding
import app.databinding.IncludedCardBinding
import app.databinding.IncludedHeaderBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import app.clean.flow.BasePresenter
import viewmodel.BaseViewModel

class PhotoListActivity : BasePhotoActivity<ExpandableBaseBinding, BaseViewModel>() {
    /**
     * Stays null until proceed finds a category, and refreshUi returns early while it is null.
     */
    private var adapter: SimilarPhotoGroupAdapter? = null
    /**
     * Set in proceed; most methods dereference it with !!, so calling them before proceed has
     * found a category throws.
     */
    var category: PhotoSimilarCategory? = null
    /**
     * Filled by getTitleResId from the intent extra; proceed's photoType!! throws if the extra was
     * missing.
     */
    private var photoType: IPhotoSimilar.EnumDorlaTixType? = null
    /**
     * Only exists once the options menu is inflated, which happens only for types other than
     * MORE_SHOOTING.
     */
    private var selectAllCheckBox: CheckBox? = null
    var actionTitleView: TextView? = null
    /**
     * Kept so refreshUi can hide or show the select-all menu item as the category empties or
     * fills.
     */
    private var menu: Menu? = null
    /**
     * A 1/0 flag from hasNonBestItem, computed only for MORE_SHOOTING; when it is 0, refreshUi
     * hides the select bar.
     */
    private var hasNonBest = 0

    /**
     * Scene 0 is the menu checkbox and also reports an event on each change; scene 1 is the
     * select-bar checkbox used for MORE_SHOOTING.
     */
    private class PhotoSelectAllListener(
        private val activity: PhotoListActivity,
        private val scene: Int
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            val activity = activity
            // Changes that arrive before dorlaTix exists are ignored.
            if (activity.dorlaTix == null) {
                return
            }
            if (scene == 0) {
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    if (isChecked) StringDecoder.decryptString("", "") else StringDecoder.decryptString("", "")
                )
            }
            val category = activity.category!!
            val booleanValue = category.isSelectAllDirty
            // An uncheck that arrives while isSelectAllDirty is set clears the flag and calls
            // selectAll with true, not false; every other change passes isChecked straight
            // through.
            if (!isChecked && booleanValue) {
                activity.category!!.isSelectAllDirty = false
                activity.dorlaTix!!.selectAll(activity.category, true)
            } else {
                activity.dorlaTix!!.selectAll(activity.category, isChecked)
            }
            // refreshUi sets this checkbox's state again; CompoundButton calls the listener only
            // when the state actually changes, so an equal value does not re-enter here.
            activity.refreshUi()
        }
    }

    // Consumes group clicks so the groups stay expanded
    private class GroupClickListener(private val activity: PhotoListActivity) :
        OnGroupClickListener {
        override fun onGroupClick(
            parent: ExpandableListView,
            v: View,
            groupPosition: Int,
            id: Long
        ): Boolean {
            return true
        }
    }

    override fun onDeleteCompleted(finish: Boolean) {
        Log.d(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        // For MORE_SHOOTING the flag is recomputed because the deletion may have removed the
        // non-best items.
        val category = category!!
        if (category.similarType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING) {
            hasNonBest = hasNonBestItem()
        }
        // Finish after a short pause, once the activity is resumed
        lifecycleScope.launch {
            delay(1000)
            // The empty block is enough because only the wait matters; lifecycleScope cancels the
            // coroutine if the activity is destroyed first, so finishing then never runs.
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) { }
            val logger = AppLogger
            val builder = v0_2.q("", "", logger)
                .append(StringDecoder.decryptString("", ""))
                .append(resumed)
                .append(StringDecoder.decryptString("", ""))
            // topBinding must be set by now or the !! throws inside the coroutine.
            logger.log(builder.append(topBinding!!.cardLayout.visibility == View.VISIBLE).toString())
            // trashSize is the sum of selected file sizes computed in onClick when the clean
            // button was pressed.
            val message = getString(string.n4, FormatUtils.formatTrashSize(trashSize))
            StatisticsReporter.getInstance().trackEventWithValue(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""),
                logKeys[0]
            )
            finishWithAnimation(message)
        }
    }

    override fun initData() {
        // Deletes the category's items through dorlaTix, so category must already be set by
        // proceed.
        dorlaTix!!.deleteItems(category)
    }

    override fun proceed() {
        super.proceed()
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            logKeys[0]
        )
        // If no category exists for this type, the list is left without an adapter, but the clean
        // button is still wired below.
        category = dorlaTix!!.getCategory(photoType!!)
        if (category != null) {
            val similarType = category!!.similarType
            // Three grouped types use scanType 0, 10dp side padding and adapter argument 3; the
            // rest use scanType 1, 2dp on every side and 4. onClick reads scanType to decide
            // whether to sum over groups or over singleList.
            if (similarType == IPhotoSimilar.EnumDorlaTixType.BEAUTIFY_PHOTO || similarType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING || similarType == IPhotoSimilar.EnumDorlaTixType.CONTINUOUS_SHOOTING) {
                scanType = 0
                val px = DensityUtils.dpToPx(this, 10.0f)
                binding!!.listView.setPadding(px, 0, px, 0)
                adapter = SimilarPhotoGroupAdapter(
                    this,
                    category!!.mGroupList,
                    3,
                    dorlaTix!!,
                    photoType!!,
                    titleText
                )
            } else {
                scanType = 1
                val px = DensityUtils.dpToPx(this, 2.0f)
                binding!!.listView.setPadding(px, px, px, px)
                adapter = SimilarPhotoGroupAdapter(
                    this,
                    category!!.mGroupList,
                    4,
                    dorlaTix!!,
                    photoType!!,
                    titleText
                )
            }
            // The group arrow is removed since every group is expanded and group clicks are
            // consumed.
            binding!!.listView.setGroupIndicator(null)
            binding!!.listView.setAdapter(adapter)
            val groupCount = adapter!!.groupCount
            // Each group is expanded once up front; refreshUi repeats this after every data
            // change.
            for (i in 0 until groupCount) {
                binding!!.listView.expandGroup(i)
            }
            binding!!.listView.setOnGroupClickListener(GroupClickListener(this))
        }
        binding!!.cleanButton.setOnClickListener(this)
        // Only MORE_SHOOTING gets the select bar, and only when a category was found.
        if (photoType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING && category != null) {
            hasNonBest = hasNonBestItem()
            if (binding!!.selectBar.visibility != View.VISIBLE) {
                binding!!.selectBar.visibility = View.VISIBLE
                binding!!.selectBar.setOnClickListener(
                    ClickDispatcher(this, 12)
                )
            }
            // The state is set before the listener is attached, so this initial value does not
            // trigger selectAll.
            binding!!.selectCheckBox.isChecked = category!!.isSelectAllDirty
            binding!!.selectCheckBox.setOnCheckedChangeListener(
                PhotoSelectAllListener(
                    this,
                    SELECT_ALL_SCENE_1
                )
            )
        }
    }

    override fun createModel(): BaseViewModel? {
        return null
    }

    override fun createController(): BasePresenter<*>? {
        return null
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    /**
     * The three included sections handed to the base class come from this layout's binding, so
     * binding must be inflated before they are requested.
     */
    override fun createTopBinding(): IncludedCardBinding {
        return binding!!.topInclude
    }

    override fun createBottomBinding(): FooterPanelBinding {
        return binding!!.bottomInclude
    }

    override fun createContentBinding(): IncludedHeaderBinding {
        return binding!!.contentInclude
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer
    }

    override fun onScanStart2() {
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            logKeys[3]
        )
    }

    override fun onScanStop() {
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            logKeys[4]
        )
    }

    override fun onDialogShown() {
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            logKeys[2]
        )
    }

    override fun onActionClicked() {
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            logKeys[5]
        )
    }

    /**
     * Does nothing until proceed has created the adapter; afterwards it can be called after any
     * selection or deletion change.
     */
    fun refreshUi() {
        if (adapter == null) {
            return
        }
        // Expanding again after notifyDataSetChanged keeps groups open if the data set changed.
        adapter!!.notifyDataSetChanged()
        val groupCount = adapter!!.groupCount
        for (i in 0 until groupCount) {
            binding!!.listView.expandGroup(i)
        }
        binding!!.selectCheckBox.isChecked = category!!.isSelectAllDirty
        // The bottom bar is visible only while at least one photo is selected.
        if (category!!.selectedCount <= 0) {
            if (binding!!.bottomBar.visibility != View.GONE) {
                binding!!.bottomBar.visibility = View.GONE
            }
        } else if (binding!!.bottomBar.visibility != View.VISIBLE) {
            binding!!.bottomBar.visibility = View.VISIBLE
        }
        if (category!!.selectedCount > 0) {
            val text: String
            // A count above 1 picks one format string and exactly 1 another, both filled with the
            // count; e.g. 3 selected uses the first with 3, while 0 falls through to the plain
            // label below.
            if (category!!.selectedCount > 1) {
                text = getString(string.mj, category!!.selectedCount)
            } else {
                text = getString(string.mi, category!!.selectedCount)
            }
            binding!!.cleanButton.text = text
        } else {
            binding!!.cleanButton.text = getString(string.jv)
        }
        // With no non-best item there is nothing for the select bar to act on, so it is hidden.
        if ((category!!.similarType === IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING
                    && hasNonBest == 0)
        ) {
            binding!!.selectBar.visibility = View.GONE
        }
        val selectAll: Boolean
        // An empty category hides the list, both bars and the menu item, shows a view from
        // bottomBinding, and forces the menu checkbox off.
        if (category!!.count <= 0) {
            selectAll = false
            binding!!.bottomBar.visibility = View.GONE
            binding!!.selectBar.visibility = View.GONE
            binding!!.listView.visibility = View.GONE
            if (bottomBinding != null && bottomBinding!!.p.visibility != View.VISIBLE) {
                bottomBinding!!.p.visibility = View.VISIBLE
            }
            if (menu != null) {
                menu!!.findItem(id.b8).setVisible(false)
            }
        } else {
            if (menu != null) {
                menu!!.findItem(id.b8).setVisible(true)
            }
            // With items left, the menu checkbox follows the category's own select-all state.
            selectAll = category!!.isSelectAll
        }
        if (selectAllCheckBox != null) {
            selectAllCheckBox!!.isChecked = selectAll
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall clock minus elapsed time since boot gives the boot moment; e.g. 1,000,000 ms minus
        // 400,000 ms is 600,000 ms. It is only logged.
        val currentAt = currentTimeMillis - elapsedRealtime
        Log.d("$currentAt", "$currentTimeMillis $elapsedRealtime $currentAt")
        // MORE_SHOOTING uses the select bar instead, so no menu is inflated for it and menu stays
        // null.
        if (photoType !== IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING) {
            menuInflater.inflate(R.menu.g, menu)
            this.menu = menu
            actionTitleView = this.menu!!.findItem(id.b8).actionView!!
                .findViewById<TextView>(id.xn)
            selectAllCheckBox = this.menu!!.findItem(id.b8).actionView!!
                .findViewById<CheckBox>(id.e8)
            // Attached before refreshUi, so the state refreshUi sets next can fire this listener
            // and call selectAll if it differs.
            selectAllCheckBox?.setOnCheckedChangeListener(
                PhotoSelectAllListener(
                    this,
                    SELECT_ALL_SCENE_0
                )
            )
        }
        // Runs after the menu exists so the new checkbox and menu item get the current state.
        refreshUi()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onScanStart() {
        Log.d(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
    }

    override fun onScanProgress(state: Int, progress: Int, groups: Int, current: Long) {
        Log.d(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumDorlaTixType) {
        Log.d(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
    }

    override fun onScanFinishedAll() {
        Log.d(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
    }

    override fun onSelectStateChanged() {
        Log.d(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        // For MORE_SHOOTING the dirty flag is true only when every non-best item is selected; e.g.
        // [best, selected] gives true, [best, selected, unselected] stops at the third item with
        // false, and an empty list gives true.
        if (category!!.similarType === IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING) {
            var isDirty = true
            val size = category!!.singleList.size
            for (i in 0 until size) {
                val info = category!!.singleList[i]
                if (!info.isBest && !info.isSelected) {
                    isDirty = false
                    break
                }
            }
            category!!.isSelectAllDirty = isDirty
        }
        refreshUi()
    }

    override fun getTitleResId(): Int {
        // Besides returning the title, this stores photoType, which proceed and logKeys rely on; a
        // missing or unlisted type falls to the default title.
        photoType = intent.getSerializableExtra(StringDecoder.decryptString("", "")) as IPhotoSimilar.EnumDorlaTixType?
        when (photoType) {
            IPhotoSimilar.EnumDorlaTixType.BEAUTIFY_PHOTO -> return string.o6
            IPhotoSimilar.EnumDorlaTixType.BLUR -> return string.o7
            IPhotoSimilar.EnumDorlaTixType.CONTINUOUS_SHOOTING -> return string.o8
            IPhotoSimilar.EnumDorlaTixType.DARK_BRIGHT -> return string.o9
            IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING -> return string.o_
            IPhotoSimilar.EnumDorlaTixType.SIMPLE -> return string.ob
            IPhotoSimilar.EnumDorlaTixType.SNAPSHOT -> return string.oc
            else -> return string.oa
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ab
    }

    override fun getFunctionType(): String {
        return StringDecoder.decryptString("", "")
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the clean button is handled here; other views are left to the base class.
        if (v === (binding as ExpandableBaseBinding).cleanButton) {
            StatisticsReporter.getInstance().trackEventWithValue(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""),
                logKeys[1]
            )
            // Reset first so repeated clicks recompute the total instead of adding to it.
            trashSize = 0L
            // scanType 0 sums selected items across every group's item list; e.g. selected sizes
            // of 2 MB in one group and 3 MB in another give 5 MB. Otherwise only singleList is
            // summed.
            if (scanType == 0) {
                val list = category!!.mGroupList
                var i = 0
                val size = list.size
                while (i < size) {
                    val mItemList = list[i].mItemList
                    var j = 0
                    val size2 = mItemList.size
                    while (j < size2) {
                        val info = mItemList[j]
                        if (info.isSelected) {
                            trashSize += info.fileSize
                        }
                        j++
                    }
                    i++
                }
            } else {
                val list = category!!.singleList
                var i = 0
                val size = list.size
                while (i < size) {
                    val info = list[i]
                    if (info.isSelected) {
                        trashSize += info.fileSize
                    }
                    i++
                }
            }
            showSizeDialog(getString(string.m9))
        }
    }

    override fun onDestroy() {
        com.mbridge.msdk.video.bt.component.e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.onDestroy()
        // Clears the category's selection on the shared dorlaTix after the base class is torn
        // down.
        dorlaTix?.selectAll(category, false)
    }

    override fun onBackPressed() {
        val intent = Intent("com.torteren.batman.app.intent")
        intent.putExtra("context", "com.torteren.batman.app")
        intent.putExtra("index", 72000)
        // Back does not call super; it shows the scan dialog, and the guard drops a press that
        // follows too quickly.
        if (DoubleClickGuard.getInstance().isNotDoubleClick) {
            showScanDialog()
        }
    }

    /**
     * Six event values per photo type, rebuilt on each access; indices are used as 0 for proceed
     * and delete done, 1 for the clean click, 2 for the dialog, 3 for onScanStart2, 4 for
     * onScanStop and 5 for the action click.
     */
    private val logKeys: Array<String>
        get() {
            var result: Array<String>
            if (photoType === IPhotoSimilar.EnumDorlaTixType.SIMPLE) {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            } else if (photoType === IPhotoSimilar.EnumDorlaTixType.BLUR) {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            } else if (photoType === IPhotoSimilar.EnumDorlaTixType.SNAPSHOT) {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            } else if (photoType === IPhotoSimilar.EnumDorlaTixType.CONTINUOUS_SHOOTING) {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            } else if (photoType === IPhotoSimilar.EnumDorlaTixType.DARK_BRIGHT) {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            } else if (photoType === IPhotoSimilar.EnumDorlaTixType.BEAUTIFY_PHOTO) {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            } else if (photoType === IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING) {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            } else {
                result = arrayOf(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
            }
            return result
        }

    // 1 if any item in the single list is not marked as best, else 0
    private fun hasNonBestItem(): Int {
        // An empty single list returns 0, so the select bar is hidden for it.
        for (i in 0 until category!!.singleList.size) {
            if (!category!!.singleList[i].isBest) {
                return 1
            }
        }
        return 0
    }

    companion object {
        /**
         * Scene 0 marks the menu checkbox, whose changes are reported as events; scene 1 marks the
         * select-bar checkbox.
         */
        private const val SELECT_ALL_SCENE_0 = 0
        private const val SELECT_ALL_SCENE_1 = 1
    }
}
