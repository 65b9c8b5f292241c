/*
 * Room DAO that declares insert, a delete under the name update, and a read of every record row.
 */
package com.torteren.batman.app.stg.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import entity.ClearToggleState;

import java.util.ArrayList;

@Dao
public abstract class RecordDao {
    @Insert
    public abstract long insert(ClearToggleState record);
    @Delete
    public abstract int update(ClearToggleState record);
    @Query(RecordDaoImpl.SELECT_ALL)
    public abstract ArrayList<ClearToggleState> getAll();

    // The deletion callers name
    public int delete(ClearToggleState record) {
        return update(record);
    }
}
