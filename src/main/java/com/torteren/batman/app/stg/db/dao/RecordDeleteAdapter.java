/*
 * Room deletion adapter that supplies the DELETE statement and binds only the record's id to its
 * single placeholder, so RecordDaoImpl.update removes the row with that id.
 */
package com.torteren.batman.app.stg.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.torteren.batman.app.stg.db.AppDatabase;
import com.torteren.batman.app.StringDecoder;

import entity.ClearToggleState;

import androidx.sqlite.db.SupportSQLiteStatement;

class RecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<ClearToggleState> {
    public RecordDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return RecordDaoImpl.DELETE;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ClearToggleState o) {
        statement.bindLong(1, o.id);
    }
}
