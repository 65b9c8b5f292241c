/*
 * Changes which duplicate files are selected when a view is clicked, reading the target from the
 * view's tag as chosen by type. It then refreshes the FileGroupAdapter and the RepeatFileActivity
 * size label, so the adapter's context must be that activity.
 */
package com.torteren.batman.app.main.adapter

import android.view.View
import com.torteren.batman.app.clean.ui.RepeatFileActivity

class SelectListener constructor(val node: FileGroupAdapter, val type: Int) :

    View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            // The view's selected state is flipped first and then copied to every item, so all
            // items end up matching the view.
            1 -> {
                v.tag.also {group->
                    group as RepeatFileGroupItem
                    v.isSelected = !v.isSelected
                    group.items.forEach {
                        it.fileInfo?.isSelected = v.isSelected
                    }
                    node.notifySelectionChanged()
                    (node.context as RepeatFileActivity).updateSizeLabel()
                }
            }
            0->{
                // Unlike type 1, the view is not flipped; each file is set to the opposite of the
                // view's current selection.
                v.tag.also {group->
                    group as ArrayList<RepeatFileItem>
                    group.forEach {
                        it.fileInfo.isSelected = !v.isSelected
                    }
                    node.notifySelectionChanged()
                    (node.context as RepeatFileActivity).updateSizeLabel()
                }
            }
            else -> {
                // Any other type treats the tag as one item and flips only its own selection.
                v.tag.also { child ->
                    child as RepeatFileItem
                    child.fileInfo.isSelected = !child.fileInfo.isSelected
                    node.notifySelectionChanged()
                    (node.context as RepeatFileActivity).updateSizeLabel()
                }
            }
        }


    }
}
