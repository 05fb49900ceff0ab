/*
 * Reads and writes play progress through a DBHelper built on the application instance, keeping at
 * most one row per lesson id.
 */
package com.zalvetra.jzsqtk.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvetra.jzsqtk.TGApplication;
import com.zalvetra.jzsqtk.database.DBHelper;
import com.zalvetra.jzsqtk.database.been.PlayTimeBean;

/**
 * 播放进度的读写，每个课节 id 一条
 */
public class PlayTimeDao {
    private final DBHelper helper = new DBHelper(TGApplication.getInstance());

    public void insertOrUpdate(PlayTimeBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("play_time", bean.getPlayTime());
        values.put("total_time", bean.getTotalTime());
        values.put("type", bean.getType());
        values.put("timestamp", bean.getTimestamp());
        // CONFLICT_REPLACE turns a second save for the same id into a replacement, so the row
        // always holds the latest values.
        helper.getWritableDatabase().insertWithOnConflict(DBHelper.TABLE_PLAY_TIME, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** 课节的进度，没有记录时为 null */
    public PlayTimeBean query(String id) {
        // try-with-resources closes the cursor even if reading from it throws.
        try (Cursor c = helper.getReadableDatabase().query(DBHelper.TABLE_PLAY_TIME,
                new String[]{"play_time", "total_time", "type", "timestamp"}, "id = ?",
                new String[]{id}, null, null, null)) {
            // Columns are read by their position in the projection: 0 play_time, 1 total_time, 2
            // type, 3 timestamp.
            return c.moveToFirst() ? new PlayTimeBean(id, c.getInt(0), c.getInt(1), c.getInt(2), c.getLong(3)) : null;
        }
    }
}
