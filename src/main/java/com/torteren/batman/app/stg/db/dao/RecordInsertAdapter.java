/*
 * Room insertion adapter that supplies the INSERT statement and binds the seven fields of a
 * ClearToggleState to its placeholders in column order.
 */
package com.torteren.batman.app.stg.db.dao;

import androidx.room.EntityInsertionAdapter;

import com.torteren.batman.app.stg.db.AppDatabase;
import com.torteren.batman.app.StringDecoder;

import entity.ClearToggleState;

import androidx.sqlite.db.SupportSQLiteStatement;

class RecordInsertAdapter extends EntityInsertionAdapter<ClearToggleState> {
    public RecordInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return RecordDaoImpl.INSERT;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ClearToggleState o) {
        ClearToggleState entity = o;
        // Index 1 is the id, which nullif in the SQL turns into NULL when it is 0.
        statement.bindLong(1, entity.id);
        String record_value = entity.recordValue;
        // A null string has to go through bindNull, because bindString rejects null with
        // IllegalArgumentException.
        if (record_value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, record_value);
        }
        String record_type_desc = entity.recordTypeDesc;
        if (record_type_desc == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, record_type_desc);
        }
        String record_detail = entity.recordDetail;
        if (record_detail == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, record_detail);
        }
        statement.bindLong(5, entity.timestamp);
        // The boolean is stored as 1 or 0, which matches getAll, where any non-zero value reads
        // back as true.
        statement.bindLong(6, (long)(entity.isUserClick ? 1 : 0));
        statement.bindLong(7, entity.remark);
    }
}
