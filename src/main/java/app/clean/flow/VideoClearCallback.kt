/*
 * Engine callback for the clear that VideoCleanPresenter.cleanSelected starts; start and progress
 * events are ignored. When clearing finishes, it removes the cleared items from the presenter's
 * groups and recomputes each group's totals and selection state. It then starts the scan image
 * animation and adds a listener to the animation view; when that animation ends, it finishes the
 * activity with the presenter's selectedSize.
 */
package app.clean.flow

import android.animation.Animator
import android.view.animation.AnimationUtils
import app.databinding.BaseFrameContentBinding
import com.torteren.batman.app.main.adapter.VideoItem
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo

class VideoClearCallback(
    val presenter: VideoCleanPresenter,
    val items: List<VideoItem>
) : ICallbackVideoClear {
    override fun onProgress(progress: Int, max: Int, info: VideoInfo) {
    }

    override fun onStart() {
    }

    /**
     * Returns before touching any UI if the presenter is unbound or the activity is finishing; if
     * the presenter is bound with no activity, the !! throws.
     */
    override fun onFinished(code: Int) {
        if (!presenter.isBound) {
            return
        }
        val activity = presenter.activity
        if (activity!!.isFinishing) {
            return
        }
        if (items.size != 0) {
            val videoClassifyEntityList = presenter.groups!!
            if (videoClassifyEntityList.size != 0) {
                for (entity in videoClassifyEntityList) {
                    // Matching uses VideoItem equality; a group whose items were all cleared stays
                    // in the list with no items.
                    entity.items.removeAll(items)
                }
                if (videoClassifyEntityList.size != 0) {
                    // Each group is rebuilt from its remaining items. For example, items of 4 and
                    // 6 bytes with only the 4 selected give totalSize 10, selectedCount 1 and
                    // allSelected false.
                    for (entity in videoClassifyEntityList) {
                        entity.id = 0
                        entity.totalSize = 0
                        entity.allSelected = false
                        entity.selectedCount = 0
                        for (videoItem in entity.items) {
                            entity.totalSize += videoItem.videoInfo.size
                            if (videoItem.videoInfo.isSelected) {
                                entity.selectedCount++
                            }
                        }
                        // An empty group has a count of 0, so it never counts as all selected.
                        if (entity.selectedCount != 0 && entity.selectedCount == entity.items.size) {
                            entity.allSelected = true
                        }
                    }
                }
            }
        }
        (activity.binding as BaseFrameContentBinding).itemBinding.scanImage.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.m
            )
        )
        (activity.binding as BaseFrameContentBinding).itemBinding.animationView.setRepeatCount(1)
        (activity.binding as BaseFrameContentBinding).itemBinding.animationView.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // The activity is finished only after the animation view reports its end.
            override fun onAnimationEnd(animator: Animator) {
                presenter.activity.saveAndFinish(presenter.selectedSize)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }
}
