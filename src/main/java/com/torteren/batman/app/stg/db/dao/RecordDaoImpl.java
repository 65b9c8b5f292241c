package com.torteren.batman.app.stg.db.dao;

import android.database.Cursor;

import androidx.room.m1_2;
import androidx.room.p1_2;
import androidx.room.w_2;
import androidx.room.x_2;

import com.torteren.batman.app.stg.db.AppDatabase;
import com.torteren.batman.app.StringDecoder;

import entity.ClearToggleState;

import java.util.ArrayList;

import p1.i_2;

public final class RecordDaoImpl extends RecordDao {
    public final m1_2 __db;

    public final x_2<ClearToggleState> __insertionAdapterOfRecord;

    public final w_2<ClearToggleState> __deletionAdapterOfRecord;

    public RecordDaoImpl(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecord = new RecordInsertAdapter(__db);
        this.__deletionAdapterOfRecord = new RecordDeleteAdapter(__db);
    }

    @Override
    public long insert(final ClearToggleState record) {
        __db.b();
        __db.c();
        try {
            final long _result;
            final i_2 _stmt = __insertionAdapterOfRecord.a();
            try {
                __insertionAdapterOfRecord.e(_stmt, record);
                _result = _stmt.a0();
            } finally {
                __insertionAdapterOfRecord.d(_stmt);
            }
            __db.q();
            return _result;
        } finally {
            __db.f();
        }
    }

    @Override
    public int update(final ClearToggleState record) {
        int _total = 0;
        __db.b();
        __db.c();
        try {
            final i_2 _stmt = __deletionAdapterOfRecord.a();
            try {
                __deletionAdapterOfRecord.e(_stmt, record);
                _total += _stmt.F();
            } finally {
                __deletionAdapterOfRecord.d(_stmt);
            }
            __db.q();
            return _total;
        } finally {
            __db.f();
        }
    }

    @Override
    public ArrayList getAll() {
        final String _sql = StringDecoder.decryptString("", "");
        final p1_2 _statement = p1_2.b(0, _sql);
        __db.b();
        final Cursor _cursor = m1.c_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfId = m1.b_2.b(_cursor, StringDecoder.decryptString("", ""));
            final int _cursorIndexOfRecordValue = m1.b_2.b(_cursor, StringDecoder.decryptString("", ""));
            final int _cursorIndexOfRecordName = m1.b_2.b(_cursor, StringDecoder.decryptString("", ""));
            final int _cursorIndexOfFlag = m1.b_2.b(_cursor, StringDecoder.decryptString("", ""));
            final int _cursorIndexOfTimestamp = m1.b_2.b(_cursor, StringDecoder.decryptString("", ""));
            final int _cursorIndexOfIsUserClick = m1.b_2.b(_cursor, StringDecoder.decryptString("", ""));
            final int _cursorIndexOfRemark = m1.b_2.b(_cursor, StringDecoder.decryptString("", ""));
            final ArrayList<ClearToggleState> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClearToggleState _item;
                _item = new ClearToggleState();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmpRecord_value;
                if (_cursor.isNull(_cursorIndexOfRecordValue)) {
                    _tmpRecord_value = null;
                } else {
                    _tmpRecord_value = _cursor.getString(_cursorIndexOfRecordValue);
                }
                _item.recordValue = _tmpRecord_value;
                final String _tmpRecord_type_desc;
                if (_cursor.isNull(_cursorIndexOfRecordName)) {
                    _tmpRecord_type_desc = null;
                } else {
                    _tmpRecord_type_desc = _cursor.getString(_cursorIndexOfRecordName);
                }
                _item.recordTypeDesc = _tmpRecord_type_desc;
                final String _tmpRecord_detail;
                if (_cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpRecord_detail = null;
                } else {
                    _tmpRecord_detail = _cursor.getString(_cursorIndexOfFlag);
                }
                _item.recordDetail = _tmpRecord_detail;
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpIs_user_click;
                _tmpIs_user_click = _cursor.getInt(_cursorIndexOfIsUserClick);
                _item.isUserClick = _tmpIs_user_click != 0;
                _item.remark = _cursor.getLong(_cursorIndexOfRemark);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
