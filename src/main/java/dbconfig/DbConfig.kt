package dbconfig

/** The file name of the app's Room database (AppDatabase). */
class DbConfig {
    companion object {
        private var dbName: String? = null

        fun init() {
            if (dbName == null) {
                dbName = "record.db"
            }
        }

        @JvmStatic
        fun getDbName(): String? = dbName
    }
}
