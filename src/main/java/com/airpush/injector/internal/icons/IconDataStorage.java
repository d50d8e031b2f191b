/*
 * Keeps one timestamp, the next icon check time, in an SQLite table reached through the shared
 * DbHelper. The constructor works out the table name and creates the table, so the read and write
 * methods can use the static name only after an instance has been built. Each method opens the
 * database and closes it in a finally block, so it is released even when a query throws.
 */
package com.airpush.injector.internal.icons;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.airpush.injector.internal.common.db.DbHelper;
import com.airpush.injector.internal.common.utils.ByteUtils;

class IconDataStorage {

    private final static String NEXT_CHECK_TIME = "b";
    private final static String ID = "_id";
    /**
     * Static, so all instances share it; each constructor stores the same value again.
     */
    private static String tableName;

    IconDataStorage() {
        tableName = genTableName();
        createTableIfNotExists(tableName);
    }


    long getNextCheckTime() {
        DbHelper dbHelper = DbHelper.getInstance();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.openDatabase();
            cursor = database.query(tableName, new String[]{NEXT_CHECK_TIME},
                    ID + " = ?", new String[]{"1"}, null,
                    null, null);
            // Only row _id 1 is ever written; when it is absent, as before the first save, 0 is
            // returned.
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex(NEXT_CHECK_TIME));
            } else {
                return 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }
    }


    void setNextCheckTime(long checkTime) {
        DbHelper dbHelper = DbHelper.getInstance();
        try {
            SQLiteDatabase database = dbHelper.openDatabase();
            // genContent always sets _id 1, so CONFLICT_REPLACE overwrites that one row instead of
            // adding new ones.
            database.insertWithOnConflict(tableName, null, genContent(checkTime),
                    SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            dbHelper.closeDatabase();
        }
    }

    private void createTableIfNotExists(String tableName) {
        String query = "CREATE TABLE IF NOT EXISTS " + tableName +
                " (" + ID + " INTEGER PRIMARY KEY , " + NEXT_CHECK_TIME + " INTEGER)";
        DbHelper dbHelper = DbHelper.getInstance();
        try {
            SQLiteDatabase database = dbHelper.openDatabase();
            database.execSQL(query);
        } finally {
            dbHelper.closeDatabase();
        }
    }

    private String genTableName() {
        String key = "lDQMGNNC7i16FyassTu2eiAG";
        // Prefix "ss" plus ByteUtils.md5 of the canonical class name with a fixed key, which
        // yields the same name on every run.
        return "ss"+ByteUtils.md5(getClass().getCanonicalName(),key);
    }

    private ContentValues genContent(long checkTime) {
        ContentValues cv = new ContentValues();
        cv.put(ID, 1);
        cv.put(NEXT_CHECK_TIME, checkTime);
        return cv;
    }

}
