package com.torteren.batman.app.stg.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.stg.db.dao.RecordDao
import com.torteren.batman.app.stg.db.dao.RecordDaoImpl
import migration.AutoMigrationSpec
import migration.Migration
import sqlite.SupportSQLiteOpenHelper
import util.DBUtil
import util.TableInfo
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class AppDatabase_Impl : AppDatabase() {
    @JvmField
    @Volatile
    var recordDaoImpl: RecordDaoImpl? = null

    override fun e(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            configuration,
            object : RoomOpenHelper.Delegate(1) {
                override fun b(db: FrameworkSQLiteDatabase) {
                    db.D(StringResolver.resolve("", ""))
                    if (f != null) {
                        for (item in f) {
                            item.javaClass;
                        }
                    }
                }

                override fun c(db: FrameworkSQLiteDatabase) {
                    if (f != null) {
                        for (item in f) {
                            item.javaClass;
                        }
                    }
                }

                override fun d(db: FrameworkSQLiteDatabase) {
                    a = db
                    m(db)
                    if (f != null) {
                        for (item in f) {
                            item.a(db);
                        }
                    }
                }

                override fun a(db: FrameworkSQLiteDatabase) {
                    db.D(StringResolver.resolve("", ""))
                    db.D(StringResolver.resolve("", ""))
                    db.D(StringResolver.resolve("", ""))
                }

                override fun e(db: FrameworkSQLiteDatabase) {}

                override fun f(db: FrameworkSQLiteDatabase) {
                    DBUtil.dropFtsSyncTriggers(db)
                }

                override fun g(db: FrameworkSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsRecord = HashMap<String, TableInfo.Column>(7)
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            1,
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            null,
                            true,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            0,
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            null,
                            false,
                            1
                        )
                    )

                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            0,
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            null,
                            false,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            0,
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", ""),
                            null,
                            false,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            0,
                            StringResolver.resolve(
                                "", ""
                            ),
                            StringResolver.resolve(
                                "", ""
                            ),
                            null,
                            true,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            0,
                            StringResolver.resolve(
                                "", ""
                            ),
                            StringResolver.resolve(
                                "", ""
                            ),
                            null,
                            true,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringResolver.resolve("", ""),
                        TableInfo.Column(
                            0,
                            StringResolver.resolve(
                                "", ""
                            ),
                            StringResolver.resolve(
                                "", ""
                            ),
                            null,
                            true,
                            1
                        )
                    )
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
        val _builder = SupportSQLiteOpenHelper.Configuration.Builder(configuration.a)
        _builder.b = configuration.b
        _builder.c = _openCallback
        val _config = _builder.a()
        val _h = configuration.c.a(_config)
        return _h
    }

    override fun j(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(RecordDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun d(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, StringResolver.resolve("", ""))
    }

    override fun g(autoMigrationSpecsMap: LinkedHashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList(*arrayOf<Migration>())
    }

    override fun i(): Set<Class<out AutoMigrationSpec>> {
        val _specsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _specsSet
    }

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
    }
}
