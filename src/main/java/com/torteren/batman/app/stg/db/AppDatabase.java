package com.torteren.batman.app.stg.db;

import android.content.Context;

import androidx.room.l1_2;
import androidx.room.m1_2;
import androidx.room.n_2;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.log.AppLog;

import dbconfig.DbConfig;

@n_2
public abstract class AppDatabase extends m1_2 {

    public static volatile AppDatabase instance;

    public abstract com.torteren.batman.app.stg.db.dao.RecordDao recordDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    DbConfig.Companion.init();
                    String dbName = DbConfig.getDbName();
                    AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + dbName);
                    m1_2.a_2 builder = l1_2.a(context.getApplicationContext(), AppDatabase.class, dbName);
                    builder.j = true;
                    instance = (AppDatabase) builder.b();
                }
            }
        }
        return instance;
    }
}
