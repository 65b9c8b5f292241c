/*
 * Implements RecordDao against the record table. insert and update each take a reusable compiled
 * statement from their adapter, bind one ClearToggleState, execute it inside a transaction and
 * then release the statement; getAll runs SELECT_ALL and maps each cursor row into a new
 * ClearToggleState. Every method asserts that no suspending transaction is active before touching
 * the database.
 */
package com.torteren.batman.app.stg.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.batman.app.stg.db.AppDatabase;
import com.torteren.batman.app.StringDecoder;

import entity.ClearToggleState;

import java.util.ArrayList;

public final class RecordDaoImpl extends RecordDao {
    // New SQL for the entity's table, in place of the hidden SQL (values go in as parameters)
    static final String SELECT_ALL = "SELECT * FROM `record`";
    /**
     * nullif(?, 0) binds an id of 0 as NULL and any other id unchanged, so id 7 goes in as 7; OR
     * ABORT makes a constraint failure, such as a duplicate id, fail this statement.
     */
    static final String INSERT = "INSERT OR ABORT INTO `record` (`id`,`record_value`,`record_type_desc`,`record_detail`,`timestamp`,`is_user_click`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    /**
     * Rows are matched on id alone, so the other fields of the record play no part in what gets
     * deleted.
     */
    static final String DELETE = "DELETE FROM `record` WHERE `id` = ?";

    public final RoomDatabase __db;

    public final RecordInsertAdapter __insertionAdapterOfRecord;

    public final RecordDeleteAdapter __deletionAdapterOfRecord;

    public RecordDaoImpl(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecord = new RecordInsertAdapter(__db);
        this.__deletionAdapterOfRecord = new RecordDeleteAdapter(__db);
    }

    @Override
    public long insert(final ClearToggleState record) {
        // Fails fast if called while a suspending transaction is active, before any statement is
        // acquired.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result;
            // acquire hands out the adapter's compiled statement, and the inner finally returns it
            // even when bind or executeInsert throws.
            final SupportSQLiteStatement _stmt = __insertionAdapterOfRecord.acquire();
            try {
                __insertionAdapterOfRecord.bind(_stmt, record);
                _result = _stmt.executeInsert();
            } finally {
                __insertionAdapterOfRecord.release(_stmt);
            }
            // Without this call, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final ClearToggleState record) {
        // _total starts at 0 and gains the rows that executeUpdateDelete reports, so an id that
        // matches no row returns 0.
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = __deletionAdapterOfRecord.acquire();
            try {
                __deletionAdapterOfRecord.bind(_stmt, record);
                _total += _stmt.executeUpdateDelete();
            } finally {
                __deletionAdapterOfRecord.release(_stmt);
            }
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<ClearToggleState> getAll() {
        final String _sql = SELECT_ALL;
        // Zero arguments, since SELECT_ALL has no placeholders; the pooled query is handed back in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, so rows are read from the live
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException here instead of yielding wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordValue = CursorUtil.getColumnIndexOrThrow(_cursor, "record_value");
            final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type_desc");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "record_detail");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsUserClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_click");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final ArrayList<ClearToggleState> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClearToggleState _item;
                _item = new ClearToggleState();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmpRecord_value;
                // The NULL check comes before getString so the entity field stays null rather than
                // depending on what getString gives for NULL.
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
                // Stored as an integer: 0 reads back as false and any other value as true, so 1
                // gives true.
                _item.isUserClick = _tmpIs_user_click != 0;
                _item.remark = _cursor.getLong(_cursorIndexOfRemark);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if a column lookup throws, so the cursor is closed and the pooled query is
            // released on every exit path.
            _cursor.close();
            _statement.release();
        }
    }
}
