package com.torteren.batman.app.stg.db.dao;

import androidx.room.w_2;

import com.torteren.batman.app.stg.db.AppDatabase;
import com.torteren.batman.app.StringDecoder;

import entity.ClearToggleState;

import p1.i_2;

class RecordDeleteAdapter extends w_2 {
    public RecordDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return StringDecoder.decryptString("", "");
    }

    @Override
    public final void e(i_2 statement, Object o) {
        statement.n0(1, ((ClearToggleState) o).id);
    }
}
