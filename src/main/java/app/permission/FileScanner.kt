package app.permission

/**
 * The notifications the notification cleaner has taken from the status bar, in one list for the whole
 * app; whoever changes the list locks on the store.
 */
class FileScanner private constructor() {

    @JvmField
    val items: MutableList<NotificationItem> = ArrayList()

    fun getFiles(): MutableList<NotificationItem> = items

    fun getNotificationItems(): MutableList<NotificationItem> = items

    companion object {
        private val store = FileScanner()

        @JvmStatic
        fun getInstance(): FileScanner = store

        @JvmStatic
        fun instance(): FileScanner = store
    }
}
