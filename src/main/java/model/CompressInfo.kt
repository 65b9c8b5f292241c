/*
 * Carries a feature's type string and byte count to the result page as a Parcelable, with display
 * fields that callers fill in. writeToParcel and CREATOR must keep the same field order, because
 * the parcel holds values only, not names.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import cleaner.SizeFormatter

/** What a feature freed or found, handed to the result page: the feature's type and the bytes. */
class CompressInfo(val type: String, val sizeBytes: Long) : Parcelable {
    /**
     * Computed once from sizeBytes at construction; a parcel read overwrites it with the title
     * that was written.
     */
    var title: String = SizeFormatter.format(sizeBytes)
    var titleResId: Int = 0
    var subtitle: String = ""
    var summary: String = ""

    val filePath get() = type
    val name get() = type

    override fun describeContents() = 0

    /**
     * Type and size go first because createFromParcel passes them to the constructor, then the
     * four display fields in the order they are read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeLong(sizeBytes)
        dest.writeString(title)
        dest.writeInt(titleResId)
        dest.writeString(subtitle)
        dest.writeString(summary)
    }

    companion object {
        @JvmStatic
        fun create(bytes: Long, type: String): CompressInfo = CompressInfo(type, bytes)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CompressInfo> {
            override fun createFromParcel(source: Parcel) =
                CompressInfo(source.readString().orEmpty(), source.readLong()).apply {
                    title = source.readString().orEmpty()
                    titleResId = source.readInt()
                    subtitle = source.readString().orEmpty()
                    summary = source.readString().orEmpty()
                }

            override fun newArray(size: Int) = arrayOfNulls<CompressInfo>(size)
        }
    }
}
