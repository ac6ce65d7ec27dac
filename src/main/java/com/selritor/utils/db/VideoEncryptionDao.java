/*
 * Keeps one encryption flag per video path, stored as the text "true" or "false". Every method
 * opens the database from the shared helper into the recordsDb field, does its work and closes it
 * again, so calls are not meant to overlap on one instance. modifyState is the public write path:
 * it looks up the path with isHasRecord, then updates or inserts.
 */
package com.selritor.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritor.entity.SQLTableParams;
import com.selritor.entity.VideoEncryptionBean;

import java.util.ArrayList;
import java.util.List;

public class VideoEncryptionDao {

    SQLiteDatabase recordsDb;
    RecordSQLiteOpenHelper recordHelper = null;
    private String table;

    public VideoEncryptionDao(Context context) {
        table = SQLTableParams.video_encryption;

        recordHelper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * 添加
     */
    private void add(String pathAndName) {

        // Always writes encrypt_state "true", and modifyState follows up with an update when false
        // is wanted.
        recordsDb = recordHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("path_name", pathAndName);
        values.put("encrypt_state", "true");
        recordsDb.insert(table, null, values);
        recordsDb.close();
    }

    /**
     * If the record is missing it is inserted, and then holds the state that
     * isEncryption gives.
     */
    public void modifyState(String pathAndName, boolean isEncryption) {
        boolean hasRecord = isHasRecord(pathAndName);
        if (hasRecord) {
            recordsDb = recordHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("encrypt_state", isEncryption ? "true" : "false");
            // Every row whose path_name matches is updated, so duplicate rows for one path all
            // take the new state.
            recordsDb.update(table, values, "path_name=?", new String[]{pathAndName});
            recordsDb.close();
        } else {
            add(pathAndName);
            if (!isEncryption) {
                // The recursive call now finds the freshly inserted row and takes the update
                // branch, so a new path with false ends as one row holding "false" instead of
                // "true".
                modifyState(pathAndName, false);
            }
        }
    }

    public void delete(String pathAndName) {
        recordsDb = recordHelper.getReadableDatabase();
        recordsDb.delete(table, "path_name=?", new String[]{pathAndName});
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
    public List<VideoEncryptionBean> getAllVideoList() {
        List<VideoEncryptionBean> data = new ArrayList<>();
        recordsDb = recordHelper.getReadableDatabase();
        Cursor cursor = recordsDb.query(table, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            VideoEncryptionBean title = new VideoEncryptionBean();
            String pathAndName = cursor.getString(cursor.getColumnIndexOrThrow("path_name"));
            // Any stored value other than exactly "true", including null, reads as not encrypted.
            boolean isEncryption = "true".equals(cursor.getString(cursor.getColumnIndexOrThrow("encrypt_state")));
            title.setPathAndName(pathAndName);
            title.setEncryption(isEncryption);
            data.add(title);
        }
        recordsDb.close();
        cursor.close();
        return data;
    }

    public boolean isHasRecord(String pathAndName) {
        boolean isHaveRecord = false;
        recordsDb = recordHelper.getReadableDatabase();
        // The whole table is scanned and paths are compared in Java, not in the query, so a null
        // pathAndName throws NullPointerException as soon as one row exists.
        Cursor cursor = recordsDb.query(table, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndexOrThrow("path_name"));
            if (pathAndName.equals(title)) {
                isHaveRecord = true;
            }
        }
        recordsDb.close();
        cursor.close();
        return isHaveRecord;
    }
}
