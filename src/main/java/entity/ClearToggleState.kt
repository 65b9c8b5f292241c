package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One photo moved into the recycle bin (a row of the Room table that RecordDao reads and writes).
 * The row keeps where the photo came from (recordValue), its copy in the bin (recordTypeDesc), its name
 * (recordDetail), when it was binned (timestamp) and its size (remark).
 */
@Entity(tableName = "record")
class ClearToggleState() {
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int = 0

    @ColumnInfo(name = "record_value")
    @JvmField
    var recordValue: String? = null

    @ColumnInfo(name = "record_type_desc")
    @JvmField
    var recordTypeDesc: String? = null

    @ColumnInfo(name = "record_detail")
    @JvmField
    var recordDetail: String? = null

    @JvmField
    var timestamp: Long = 0

    @ColumnInfo(name = "is_user_click")
    @JvmField
    var isUserClick: Boolean = false

    @JvmField
    var remark: Long = 0

    /** Chosen in the bin's lists. */
    @Ignore
    @JvmField
    var selected: Boolean = false

    @Ignore
    @JvmField
    var visible: Boolean = false

    constructor(time: Long, size: Long, originalPath: String?, binPath: String?, name: String?) : this() {
        timestamp = time
        remark = size
        recordValue = originalPath
        recordTypeDesc = binPath
        recordDetail = name
    }

    /** The photo's file now: its copy in the bin. */
    val path get() = recordTypeDesc
    val imagePath get() = recordTypeDesc

    /** Where the photo goes back to when it is restored. */
    val trashPath get() = recordValue
    val name get() = recordDetail
    val time get() = timestamp
    val size get() = remark
    var checked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
