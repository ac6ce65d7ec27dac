package com.selritor.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept in one of the search tables of temp.db (SQLTableParams.study_search, ...).
 * Each text is kept once; searching it again makes it the newest.
 */
public class RecordsDao {

    /**
     * Each call to a DAO method opens the database and closes it again, so no connection is held
     * between calls.
     */
    private final RecordSQLiteOpenHelper recordHelper;
    private final String table;

    public RecordsDao(Context context, String table) {
        this.recordHelper = new RecordSQLiteOpenHelper(context);
        this.table = table;
    }

    /**
     * Stores the text as the newest entry, removing an older entry with the same text.
     */
    public void addRecords(String record) {
        SQLiteDatabase db = recordHelper.getWritableDatabase();
        // Deleting before inserting gives the text a new, higher _id, which moves it to the top of
        // the "_id DESC" list.
        db.delete(table, "name = ?", new String[]{record});
        ContentValues values = new ContentValues();
        values.put("name", record);
        db.insert(table, null, values);
        db.close();
    }

    /**
     * All stored texts, newest first.
     */
    public List<String> getRecordsList() {
        List<String> records = new ArrayList<>();
        SQLiteDatabase db = recordHelper.getReadableDatabase();
        // Newest first relies on _id growing with each insert. An empty table gives an empty list.
        Cursor cursor = db.query(table, new String[]{"name"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            records.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return records;
    }

    public void deleteAllRecords() {
        SQLiteDatabase db = recordHelper.getWritableDatabase();
        // A null where clause removes every row, but only in this DAO's table.
        db.delete(table, null, null);
        db.close();
    }
}
