/*
 * Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) similar-photo finder: the interface, its photo
 * kinds (EnumDorlaTixType is the same enum under its other name), the scan option and the UI callback. The work
 * is in mobilesmart.PhotoSimilar; the callbacks come on the main thread.
 */
package com.qihoo.cleandroid.sdk.i

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

interface IPhotoSimilar {
    enum class EnumPhotoSimilarType {
        SIMPLE, CONTINUOUS_SHOOTING, MORE_SHOOTING, SNAPSHOT, BLUR, DARK_BRIGHT, BEAUTIFY_PHOTO, OTHER
    }

    typealias EnumDorlaTixType = EnumPhotoSimilarType

    /** The kinds to look for; none = all. */
    class DorlaTixOption {
        @JvmField
        val scanTypes: MutableSet<EnumPhotoSimilarType> = LinkedHashSet()

        fun addScanType(type: EnumPhotoSimilarType) {
            scanTypes.add(type)
        }
    }

    interface UiCallback {
        fun onScanStart()

        fun onScanProgress(current: Int, total: Int, groups: Int, size: Long)

        fun onScanFoundOneGroup(type: EnumPhotoSimilarType)

        fun onScanFinishedAll()

        fun onSelectStateChanged()

        fun onDeleteCompleted(success: Boolean)
    }

    fun setOption(option: DorlaTixOption)

    fun setUseCache(useCache: Boolean)

    fun setCacheExpireTime(ms: Long)

    fun setCacheOccurTime(ms: Long)

    fun registerUiCallback(callback: UiCallback)

    fun unregisterUiCallback(callback: UiCallback)

    /** Scans the device's photos anew on a worker thread. */
    fun startForceScan()

    fun isScanning(): Boolean

    fun stop()

    fun destroy()

    /** The photos of that kind found by the last scan; empty when none. */
    fun getCategory(type: EnumPhotoSimilarType): PhotoSimilarCategory

    fun selectItem(item: PhotoSimilarItemInfo?, selected: Boolean)

    fun selectAll(category: PhotoSimilarCategory?, selected: Boolean)

    /** Deletes the selected photos of the category (through the delete hook) on a worker thread. */
    fun deleteItems(category: PhotoSimilarCategory?)
}
