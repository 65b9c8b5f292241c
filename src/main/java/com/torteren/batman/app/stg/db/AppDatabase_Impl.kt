/*
 * Implements the Room database for the single `record` table and hands out its DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate (schema version 1) that creates, drops and
 * validates the table, and forwards each lifecycle event to any registered callbacks. The
 * configured SupportSQLiteOpenHelper factory then builds the real helper. recordDao lazily creates
 * one RecordDaoImpl per database instance, and clearAllTables empties the table inside a
 * transaction.
 */
package com.torteren.batman.app.stg.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.stg.db.dao.RecordDao
import com.torteren.batman.app.stg.db.dao.RecordDaoImpl
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class AppDatabase_Impl : AppDatabase() {
    /**
     * Holds the cached DAO. It is volatile so the unlocked read in recordDao sees an instance
     * fully built by another thread.
     */
    @JvmField
    @Volatile
    var recordDaoImpl: RecordDaoImpl? = null

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            configuration,
            object : RoomOpenHelper.Delegate(1) {
                // Room calls this for a destructive migration. The table is dropped first, so
                // callbacks see the database without it.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL(DROP_QUERY)
                    if (mCallbacks != null) {
                        for (item in mCallbacks!!) {
                            item.onDestructiveMigration(db);
                        }
                    }
                }

                // Room calls this once, after createAllTables, when the database file is first
                // created. Here it only notifies callbacks.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        for (item in mCallbacks!!) {
                            item.onCreate(db);
                        }
                    }
                }

                // mDatabase is assigned before the invalidation tracker is initialised and before
                // callbacks run, so both see an open database.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        for (item in mCallbacks!!) {
                            item.onOpen(db);
                        }
                    }
                }

                // The schema SQL is hidden (""): the table the entity implies, then Room's identity table.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL(CREATE_QUERY)
                    db.execSQL(RoomMasterTable.CREATE_QUERY)
                    // Writes the identity row to Room's master table. On later opens
                    // RoomOpenHelper compares this row with the identity hash given at the end of
                    // the constructor.
                    db.execSQL(RoomMasterTable.createInsertQuery(StringResolver.resolve("", "")))
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {}

                // Runs before any migration is applied and removes FTS sync triggers, so a
                // migration does not trip over leftover triggers.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    DBUtil.dropFtsSyncTriggers(db)
                }

                // Builds the expected table description and reads the actual one with
                // TableInfo.read, then compares them. The seven columns follow CREATE_QUERY's
                // pattern: one NOT NULL primary key at position 1, three nullable columns, then
                // three NOT NULL columns.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsRecord = HashMap<String, TableInfo.Column>(7)
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            true,
                            1,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            false,
                            0,
                            null,
                            1
                        )
                    )

                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            false,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            false,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            StringResolver.resolve(
                                "", ""
                            ),
                            StringResolver.resolve(
                                "", ""
                            ),
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            StringResolver.resolve(
                                "", ""
                            ),
                            StringResolver.resolve(
                                "", ""
                            ),
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            StringResolver.resolve(
                                "", ""
                            ),
                            StringResolver.resolve(
                                "", ""
                            ),
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    // Empty sets mean the expected table has no foreign keys and no indices. Any
                    // difference from the read table fails the comparison.
                    val _foreignKeysRecord = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesRecord = HashSet<TableInfo.Index>(0)
                    val _infoRecord = TableInfo(
                        StringResolver.resolve("", ""),
                        _columnsRecord,
                        _foreignKeysRecord,
                        _indicesRecord
                    )
                    val _existingRecord = TableInfo.read(
                        db,
                        StringResolver.resolve("", "")
                    )
                    // On a mismatch the result is false and the message joins the expected and the
                    // found descriptions. Room treats a false result as a failed open or
                    // migration.
                    if (!_infoRecord.equals(_existingRecord)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            StringResolver.resolve("", "") + _infoRecord + StringResolver.resolve(
                                "", ""
                            ) + _existingRecord
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "")
        )
        // The helper gets the configured database name and the callback above. The factory from
        // the Room configuration decides which SQLite implementation backs it.
        val _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        _builder.name(configuration.name)
        _builder.callback(_openCallback)
        val _config = _builder.build()
        val _h = configuration.sqliteOpenHelperFactory.create(_config)
        return _h
    }

    /**
     * Throws if called on the main thread unless Room allows it. endTransaction runs in finally,
     * so a failed DELETE rolls back and the transaction is always closed.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.getOpenHelper().writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL(CLEAR_QUERY)
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
        }
    }

    /**
     * RecordDao is registered with an empty list, so Room has no type converters to supply for it.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(RecordDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * The tracker gets no shadow tables and no view tables. Only the table named by the resolved
     * string is watched for changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, StringResolver.resolve("", ""))
    }

    /**
     * No auto-migrations exist, so Room relies only on manual migrations or destructive fallback
     * for version changes.
     */
    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList(*arrayOf<Migration>())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _specsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _specsSet
    }

    /**
     * Double-checked locking: the fast path avoids the lock once the DAO exists. The re-check
     * inside synchronized ensures concurrent first calls still create only one RecordDaoImpl.
     */
    override fun recordDao(): RecordDao {
        if (recordDaoImpl != null) {
            return recordDaoImpl!!
        }
        synchronized(this) {
            if (recordDaoImpl == null) {
                recordDaoImpl = RecordDaoImpl(this)
            }
            return recordDaoImpl!!
        }
    }

    companion object {
        const val VERSION: Int = 0

        // New SQL for the entity's table (ClearToggleState), in place of the hidden schema SQL
        const val CREATE_QUERY = "CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_value` TEXT, `record_type_desc` TEXT, `record_detail` TEXT, `timestamp` INTEGER NOT NULL, `is_user_click` INTEGER NOT NULL, `remark` INTEGER NOT NULL)"
        /**
         * IF EXISTS lets dropAllTables run on a database where the table was never created.
         */
        const val DROP_QUERY = "DROP TABLE IF EXISTS `record`"
        /**
         * DELETE removes the rows but keeps the table. SQLite's AUTOINCREMENT counter for `id` is
         * not reset, so new ids continue past the largest used before.
         */
        const val CLEAR_QUERY = "DELETE FROM `record`"
    }
}
