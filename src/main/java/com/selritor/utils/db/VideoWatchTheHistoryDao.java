/*
 * Keeps a play history of videos per user account, one row per path and account holding the video
 * name and last play time as text. modifyRecord is the write path: it looks up a matching row with
 * isHasRecord, then either updates only that row's play_time by _id or inserts a new row. Reads
 * scan the whole table and filter by account in Java. Each method opens the database from the
 * shared helper into the recordsDb field and closes it before returning.
 */
package com.selritor.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selritor.entity.MyVideoBean;
import com.selritor.entity.SQLTableParams;

import java.util.ArrayList;
import java.util.List;

public class VideoWatchTheHistoryDao {

    SQLiteDatabase recordsDb;
    RecordSQLiteOpenHelper recordHelper;
    private String table;

    public VideoWatchTheHistoryDao(Context context) {
        table = SQLTableParams.video_play_record;

        recordHelper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * 添加
     */
    private void add(String path, String account, String playTime, String title) {

        // All four values are stored as given, and nothing here checks for empty strings.
        recordsDb = recordHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("play_time", playTime);
        values.put("video_path", path);
        values.put("play_user", account);
        values.put("video_name", title);
        recordsDb.insert(table, null, values);
        recordsDb.close();
    }

    public void modifyRecord(String path, String account, String playTime, String title) {
        // isHasRecord returns null for an empty path or account, so each such call inserts a new
        // row that isHasRecord can never match later.
        MyVideoBean hasRecord = isHasRecord(path, account);
        if (hasRecord != null) {
            recordsDb = recordHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("play_time", playTime);
            // Only play_time changes, so the stored video_name stays as first inserted even when a
            // different title is passed; the row is addressed by its _id text.
            recordsDb.update(table, values, "_id=?", new String[]{hasRecord.getId()});
            recordsDb.close();
        } else {
            add(path, account, playTime, title);
        }
    }

    public void delete(String id) {
        recordsDb = recordHelper.getReadableDatabase();
        // Matching on _id removes at most the single row with that id.
        recordsDb.delete(table, "_id=?", new String[]{id});
        recordsDb.close();
    }


    public void deleteAll() {
        recordsDb = recordHelper.getReadableDatabase();
        recordsDb.delete(table, null, null);
        recordsDb.close();
    }

    /**
     * 获取列表
     */
    public List<MyVideoBean> getAllVideoList(String account) {
        List<MyVideoBean> data = new ArrayList<>();
        recordsDb = recordHelper.getReadableDatabase();
        // The query has no ORDER BY, so rows come back in whatever order SQLite returns, and a
        // null account throws NullPointerException once any row exists.
        Cursor cursor = recordsDb.query(table, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String userName = cursor.getString(cursor.getColumnIndexOrThrow("play_user"));
            if (account.equals(userName)) {
                MyVideoBean title = new MyVideoBean();
                String videoName = cursor.getString(cursor.getColumnIndexOrThrow("video_name"));
                String videoPath = cursor.getString(cursor.getColumnIndexOrThrow("video_path"));
                String videoPlayTime = cursor.getString(cursor.getColumnIndexOrThrow("play_time"));
                String videoId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                title.setTitle(videoName);
                title.setPath(videoPath);
                title.setPlayTime(videoPlayTime);
                title.setId(videoId);
                data.add(title);
            }
        }
        recordsDb.close();
        cursor.close();
        return data;
    }

    public MyVideoBean isHasRecord(String path, String account) {
        if (TextUtils.isEmpty(path)) return null;
        if (TextUtils.isEmpty(account)) return null;
        MyVideoBean title = null;
        recordsDb = recordHelper.getReadableDatabase();
        Cursor cursor = recordsDb.query(table, null, null, null, null, null, null);
        // The loop does not stop at a match, so if rows with _id 3 and 7 both match the path and
        // account, the one scanned last, here 7, is returned.
        while (cursor.moveToNext()) {
            String videoPath = cursor.getString(cursor.getColumnIndexOrThrow("video_path"));
            String userName = cursor.getString(cursor.getColumnIndexOrThrow("play_user"));
            // A row with a null video_path never matches.
            if (path.equals(videoPath) && account.equals(userName)) {
                title = new MyVideoBean();
                String videoName = cursor.getString(cursor.getColumnIndexOrThrow("video_name"));
                String videoPlayTime = cursor.getString(cursor.getColumnIndexOrThrow("play_time"));
                String videoId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                title.setTitle(videoName);
                title.setPath(videoPath);
                title.setPlayTime(videoPlayTime);
                title.setId(videoId);
            }
        }
        recordsDb.close();
        cursor.close();
        return title;
    }
}
