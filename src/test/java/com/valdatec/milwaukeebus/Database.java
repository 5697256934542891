package com.valdatec.milwaukeebus;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valdatec.milwaukeebus.data.SqlOpenHelper;

import org.robolectric.RuntimeEnvironment;

/** The app's database as the tests read and set it. */
final class Database {
    private Database() {
    }

    static void exec(String sql, Object... args) {
        try (SQLiteDatabase db = new SqlOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()) {
            db.execSQL(sql, args);
        }
    }

    /** The first column of the query's first row as text, or null when it has no row. */
    static String query(String sql, String... args) {
        try (SQLiteDatabase db = new SqlOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
             Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
