/*
 * Reacts to a thumbnail checkbox toggle by reporting the image and its group to the adapter's
 * listener, then showing or hiding the selected overlay to match the new state.
 */
package app.clean.ui

import android.view.View
import android.widget.CompoundButton
import app.databinding.CompressImageItemBinding
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

class ImageCheckListener(val adapter: PhotoCompressAdapter, val image: ImageInfo, val group: PhotoCompressImageGroupInfo?, val binding: CompressImageItemBinding) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a press counts, so setting isChecked while a reused row is being bound does not
        // report a click.
        if (buttonView.isPressed) {
            adapter.listener?.onImageClick(image, group)
            buttonView.isChecked = isChecked
            binding.selectedOverlay.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }
}
