/*
 * SQLite helper for the app database at schema version 1, holding one table of lesson play
 * progress keyed by a text id.
 */
package com.zalvetra.jzsqtk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：课节播放进度表
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String TABLE_PLAY_TIME = "play_time";

    public DBHelper(Context context) {
        super(context, "jzsqtk.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on id lets PlayTimeDao keep a single row per lesson by replacing rows on
        // conflict.
        db.execSQL("CREATE TABLE " + TABLE_PLAY_TIME + " (id TEXT PRIMARY KEY, play_time INTEGER,"
                + " total_time INTEGER, type INTEGER, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
