package app.clean.ui

import android.widget.CompoundButton
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

/** A photo's check box in the one-screen grid: a tap by the user selects or clears the photo. */
class PhotoCheckedChangeListener(val adapter: SimilarPhotoAdapter, val info: PhotoSimilarItemInfo, val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            adapter.listener.onItemSelect(info)
        }
    }
}
