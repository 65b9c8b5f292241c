package app.permission

import android.annotation.TargetApi
import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ReflectUtils

class NotificationItem : Parcelable, Comparable<Any> {
    @JvmField
    val packageName: String?
    val tag: String?
    val notificationId: Int
    @JvmField
    var title: String? = null
    @JvmField
    var text: String? = null
    @JvmField
    var postTime: Long = 0
    @JvmField
    var contentIntent: PendingIntent? = null
    var hidden: Boolean = false

    @TargetApi(18)
    constructor(notification: StatusBarNotification) {
        this.packageName = notification.packageName
        this.tag = null
        this.notificationId = notification.id

        val notification1 = notification.notification

        val contentView = notification1.contentView

        val remoteTextList = ArrayList<String>()

        if (contentView != null) {
            try {
                val actions = ReflectUtils.getFieldValue(
                    contentView,
                    StringDecoder.decryptString("", "")
                ) as List<*>
                for (action in actions) {
                    val value: String = when (val fieldValue = ReflectUtils.getFieldValue(
                        action, StringDecoder.decryptString("", "")
                    )) {
                        null -> ""
                        is String -> fieldValue
                        else -> fieldValue.toString() ?: ""
                    }

                    if (StringDecoder.decryptString("", "") == value) {
                        this.hidden = true
                        remoteTextList.clear()
                        break
                    }

                    if (StringDecoder.decryptString(
                            "",
                            ""
                        ) == value
                    ) {
                        var actionId: Int?
                        try {
                            actionId = ReflectUtils.getFieldValue(action, StringDecoder.decryptString("", "")) as Int
                        } catch (e: ClassCastException) {
                            actionId = null
                            e.printStackTrace()
                        }

                        if (actionId == null) {
                            continue
                        }
                        if (remoteTextList.size >= 2) break

                        val textValue = ReflectUtils.getFieldValue(action, StringDecoder.decryptString("", ""))
                        val text: String?
                        if (textValue != null) {
                            text = if (textValue is String) textValue else textValue.toString()
                        } else {
                            text = ""
                        }

                        if (!TextUtils.isEmpty(text) && !Regex(ignoredText).containsMatchIn(text)) {
                            remoteTextList.add(text)
                        }
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        if (!this.hidden) {
            val extras: Bundle = notification1.extras

            this.text = if (remoteTextList.size > 0) remoteTextList.get(0) else extras.get(
                StringDecoder.decryptString("", "")
            )?.toString()

            if (remoteTextList.size > 1) {
                this.title = remoteTextList.get(1)
            } else {
                val tickerText = notification1.tickerText
                if (tickerText is String) {
                    this.title = tickerText
                }
            }

            if (!TextUtils.isEmpty(this.text) && !TextUtils.isEmpty(this.title)) {
                if (this.text!!.length > this.title!!.length) {
                    val tmp = this.title
                    this.title = this.text
                    this.text = tmp
                }

                if (this.text == this.title) {
                    this.title = null
                }
            }

            this.postTime = notification1.`when`
            if (this.postTime == 0L) {
                this.postTime = System.currentTimeMillis()
            }

            this.contentIntent = notification1.contentIntent
        }
    }

    constructor(`in`: Parcel) {
        this.packageName = `in`.readString()
        this.tag = `in`.readString()
        this.notificationId = `in`.readInt()
        this.title = `in`.readString()
        this.text = `in`.readString()
        this.postTime = `in`.readLong()
        this.contentIntent = `in`.readParcelable<PendingIntent?>(PendingIntent::class.java.getClassLoader())
    }

    override fun compareTo(o: Any): Int {
        val another = o as NotificationItem?
        return if (another != null && this.postTime <= another.postTime) 1 else -1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.packageName)
        dest.writeString(this.tag)
        dest.writeInt(this.notificationId)
        dest.writeString(this.title)
        dest.writeString(this.text)
        dest.writeLong(this.postTime)
        dest.writeParcelable(this.contentIntent, flags)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }

        val that = obj as NotificationItem?
        if (this.notificationId != that!!.notificationId) {
            return false
        }
        if (this.packageName != that.packageName) {
            return false
        }
        return this.tag == that.tag
    }

    override fun hashCode(): Int {
        var result = if (this.packageName != null) this.packageName.hashCode() else 0
        result = 31 * result + (if (this.tag != null) this.tag.hashCode() else 0)
        result = 31 * result + this.notificationId
        return result
    }

    companion object CREATOR : Parcelable.Creator<NotificationItem?> {
        @JvmField
        val ignoredText = StringDecoder.decryptString("", "")

        override fun createFromParcel(`in`: Parcel): NotificationItem {
            return NotificationItem(`in`)
        }

        override fun newArray(size: Int): Array<NotificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
