package com.torteren.batman.app.stg.db.dao;

import androidx.room.x_2;

import com.torteren.batman.app.stg.db.AppDatabase;
import com.torteren.batman.app.StringDecoder;

import entity.ClearToggleState;

import p1.i_2;

class RecordInsertAdapter extends x_2 {
    public RecordInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return StringDecoder.decryptString("", "");
    }

    @Override
    public final void e(i_2 statement, Object o) {
        ClearToggleState entity = (ClearToggleState) o;
        statement.n0(1, entity.id);
        String record_value = entity.recordValue;
        if (record_value == null) {
            statement.B0(2);
        } else {
            statement.e0(2, record_value);
        }
        String record_type_desc = entity.recordTypeDesc;
        if (record_type_desc == null) {
            statement.B0(3);
        } else {
            statement.e0(3, record_type_desc);
        }
        String record_detail = entity.recordDetail;
        if (record_detail == null) {
            statement.B0(4);
        } else {
            statement.e0(4, record_detail);
        }
        statement.n0(5, entity.timestamp);
        statement.n0(6, (long)(entity.isUserClick ? 1 : 0));
        statement.n0(7, entity.remark);
    }
}
