/*
 * Binds one row per PhotoSimilarCategory. Each row gets a title chosen from the category's
 * similarity type, its total size formatted with FormatUtils, and a nested RecyclerView whose
 * SimilarThumbnailAdapter shows the category's single list. Every nested list uses the same
 * spacing decoration. A click on the row's header view reports the category through an
 * ActionClickListener with code 3.
 */
package app.clean.ui

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.torteren.batman.app.fc.ui.adapter.`FC14PhotoClearMainAdapter$bindData$1$1`
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils

import java.util.ArrayList

import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.activity.ActionClickListener
import app.databinding.RecyclerTextBinding

class SimilarCategoryBinder(context: Context?, title: String, data: ArrayList<PhotoSimilarCategory>?) :
    BindingListAdapter<ViewDataBinding, Any?>(context!!, data as List<Any?>?) {

    val title: String = title
    /**
     * This single decoration instance is shared by all nested lists bound by this adapter.
     */
    val spacing = SpacingDecoration(context)

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any?,
        viewHolder: ItemViewHolder,
        position: Int
    ) {
        val b: RecyclerTextBinding =
            binding as RecyclerTextBinding
        val dorlaTixCategory: PhotoSimilarCategory? = item as PhotoSimilarCategory?
        if (dorlaTixCategory != null) {
            // Types not matched below keep the oa title.
            var stringId = R.string.oa
            when (dorlaTixCategory.similarType) {
                IPhotoSimilar.EnumDorlaTixType.SIMPLE -> {
                    stringId = R.string.ob
                }
                IPhotoSimilar.EnumDorlaTixType.CONTINUOUS_SHOOTING -> {
                    stringId = R.string.o8
                }
                IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING -> {
                    stringId = R.string.o_
                }
                IPhotoSimilar.EnumDorlaTixType.SNAPSHOT -> {
                    stringId = R.string.oc
                }
                IPhotoSimilar.EnumDorlaTixType.BLUR -> {
                    stringId = R.string.o7
                }
                IPhotoSimilar.EnumDorlaTixType.DARK_BRIGHT -> {
                    stringId = R.string.o9
                }
                IPhotoSimilar.EnumDorlaTixType.BEAUTIFY_PHOTO -> {
                    stringId = R.string.o6
                }
                else -> {}
            }
            val textTitle = b.titleView
            textTitle.setText(stringId)


            val textDesc = b.countView
            val size = FormatUtils.formatTrashSize(dorlaTixCategory.totalSize)
            textDesc.text = size


            val similarItems = dorlaTixCategory.singleList

            // RecyclerView
            val layoutManager: RecyclerView.LayoutManager = `FC14PhotoClearMainAdapter$bindData$1$1`()
            // A new layout manager is created on each bind and replaces the one left by an earlier
            // bind of this recycled row.
            val recyclerView = b.recyclerView
            recyclerView.layoutManager = layoutManager
            // Recycled rows already carry the decoration, so adding it again would stack the 8dp
            // offsets on every rebind.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(spacing)
            }
            // Adapter
            val adapter: BindingListAdapter<ViewDataBinding, Any?> =
                SimilarThumbnailAdapter(
                    similarItems,
                    dorlaTixCategory.count,
                    context
                )
            // A new adapter is created for each bind. The category's count is passed separately
            // from the list, so the '+N' badge reflects the category total.
            recyclerView.adapter = adapter




            //事件
            b.headerView.setOnClickListener(
                ActionClickListener(
                    3,
                    this,
                    dorlaTixCategory
                )
            )
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.dp
    }
}
