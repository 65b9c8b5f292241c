/*
 * Room database over one entity, ClearToggleState, shared as a single lazily built instance per
 * process; getInstance builds it on the first call and returns that same object afterwards.
 */
package com.torteren.batman.app.stg.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.log.AppLog;

import dbconfig.DbConfig;

@Database(entities = {entity.ClearToggleState.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public static volatile AppDatabase instance;

    public abstract com.torteren.batman.app.stg.db.dao.RecordDao recordDao();

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: with the volatile field, only the caller that first wins the
        // lock builds the database, and later calls skip the lock.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    DbConfig.Companion.init();
                    String dbName = DbConfig.getDbName();
                    AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + dbName);
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, dbName);
                    // Allows DAO calls on the main thread, which Room otherwise rejects with
                    // IllegalStateException.
                    builder.allowMainThreadQueries();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }
}
