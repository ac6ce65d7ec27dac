/*
 * Opens the local SQLite database and creates its five tables: three search tables holding a name,
 * one pairing a video path with an encryption state, and one holding per-user video play records.
 * Each table has an autoincrement _id, and every other column is TEXT, so flags and times are
 * stored as strings.
 */
package com.selritor.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selritor.entity.SQLTableParams;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "temp.db"; // 数据库名
    private final static int DB_VERSION = 1; // 数据库版本

    public RecordSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file is first created, and IF NOT EXISTS keeps a repeated run
     * from failing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 自增ID，搜索记录
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SQLTableParams.study_search + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SQLTableParams.practice_search + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SQLTableParams.practice_share_search + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SQLTableParams.video_encryption + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, path_name TEXT,encrypt_state TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SQLTableParams.video_play_record + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, video_path TEXT,video_name TEXT,play_user TEXT,play_time TEXT);");
    }

    /**
     * The body is empty, so raising DB_VERSION by itself leaves existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
