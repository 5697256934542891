/*
 * Compares a dump of the database made two ways: first by opening SqlOpenHelper on a fresh
 * install, then by building a version-301 database by hand and letting the helper open it.
 * contents() dumps sqlite_master's tables and indexes plus the route and stop rows in a fixed
 * order, so any leftover table, column or row makes the two strings differ.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valdatec.milwaukeebus.data.SqlOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seeded database: an upgrade from 301 ends as a fresh install does. */
@RunWith(RobolectricTestRunner.class)
public class SqlOpenHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void upgradeFrom301EndsAsAFreshInstall() {
        String fresh = contents();
        context.deleteDatabase(SqlOpenHelper.NAME);

        // The hand-built schema differs from the fresh one: route lacks short_name and the
        // direction columns, and extra tables and an index exist that must be gone after the
        // upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(SqlOpenHelper.NAME), null);
        old.execSQL("CREATE TABLE route(_id INTEGER PRIMARY KEY AUTOINCREMENT, route_id TEXT UNIQUE, name TEXT, color TEXT)");
        old.execSQL("CREATE TABLE stop(_id INTEGER PRIMARY KEY AUTOINCREMENT, stop_id TEXT, name TEXT, latitude REAL,"
                + " longitude REAL, is_favorite INTEGER, route_id TEXT, direction TEXT,"
                + " UNIQUE(stop_id, route_id, direction) ON CONFLICT IGNORE)");
        old.execSQL("CREATE TABLE bulletins(_id TEXT PRIMARY KEY, title TEXT, artist TEXT, album TEXT, image_url TEXT)");
        old.execSQL("CREATE TABLE direction(_id INTEGER PRIMARY KEY, name TEXT)");
        old.execSQL("CREATE INDEX idx_route_id ON route(route_id)");
        // The old GOL row has another name and colour, and OLD has no fresh counterpart, so the
        // dumps match only if the routes are replaced; the favourite stop likewise has to end as
        // the fresh row does.
        old.execSQL("INSERT INTO route(route_id, name, color) VALUES (?, ?, ?), (?, ?, ?)",
                new Object[] {"GOL", "Old gold", "#000000", "OLD", "Gone", "#ffffff"});
        old.execSQL("INSERT INTO stop(stop_id, name, route_id, direction, is_favorite) VALUES (?, ?, ?, ?, ?)",
                new Object[] {"724", "Old stop", "GRE", "NORTH", 1});
        // The stored version is what makes the next SqlOpenHelper run its upgrade instead of its
        // create.
        old.setVersion(301);
        old.close();

        assertEquals(fresh, contents());
    }

    /** The routes and stops, and the schema's tables and indexes. */
    private String contents() {
        SqlOpenHelper helper = new SqlOpenHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        StringBuilder contents = new StringBuilder();
        for (String sql : new String[] {
                "SELECT type, name FROM sqlite_master ORDER BY name",
                "SELECT route_id, name, short_name, color, direction_1, direction_2 FROM route ORDER BY route_id",
                "SELECT stop_id, name, route_id, direction, latitude, longitude, is_favorite FROM stop"
                        + " ORDER BY route_id, direction, stop_id"}) {
            try (Cursor cursor = db.rawQuery(sql, null)) {
                while (cursor.moveToNext()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // A NULL column comes back from getString as null, which append writes as
                        // the text null, so empty values still show in the dump.
                        contents.append(cursor.getString(i)).append('|');
                    }
                    contents.append('\n');
                }
            }
        }
        helper.close();
        return contents.toString();
    }
}
