/*
 * Stores the next time notifications may be checked, as a single row in an SQLite table reached
 * through the shared DbHelper. Building an instance sets the static table name and creates the
 * table if it does not exist. Reads and writes then open and close the database around each call.
 * A missing row reads as 0.
 */
package com.airpush.injector.internal.pushes;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.airpush.injector.internal.common.Logger;
import com.airpush.injector.internal.common.db.DbHelper;
import com.airpush.injector.internal.common.utils.ByteUtils;

class NotificationsDataStorage {

    private static final String NEXT_CHECK_TIME = "b";
    private static final String ID = "_id";
    /**
     * Static, and reassigned with the same derived name by every constructor.
     */
    private static String tableName;

    NotificationsDataStorage() {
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
        // Logs the offset from now in whole seconds; a checkTime 90000 ms ahead logs 90 secs, and
        // a time in the past logs a negative figure.
        Logger.logInternalEvent("Notification delay setted to current moment + " +
                ((checkTime-System.currentTimeMillis())/1000) +
                " secs");
        DbHelper dbHelper = DbHelper.getInstance();
        try {
            SQLiteDatabase database = dbHelper.openDatabase();
            // Row _id 1 is replaced on every call, so the table holds at most one row.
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
        String key = "lDQMGNNC7i16FyTu2eiAG";
        // Prefix "n" plus ByteUtils.md5 of this class's canonical name with a fixed key, so the
        // name stays the same across runs.
        return "n"+ByteUtils.md5(getClass().getCanonicalName(),key);
    }

    private ContentValues genContent(long checkTime) {
        ContentValues cv = new ContentValues();
        cv.put(ID, 1);
        cv.put(NEXT_CHECK_TIME, checkTime);
        return cv;
    }

}
