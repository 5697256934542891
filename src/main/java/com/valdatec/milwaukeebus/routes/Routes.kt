/*
 * Reads and writes bus routes in the route table through a BriteDatabase. Both queries are live:
 * they emit the current rows and emit again whenever the route table changes through the same
 * BriteDatabase, with cursor mapping on the IO scheduler. Writes go through upsert, which turns a
 * Route into column values keyed by the companion's column names.
 */
package com.valdatec.milwaukeebus.routes

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1
import rx.schedulers.Schedulers
import timber.log.Timber

class Routes @Inject constructor(private val db: BriteDatabase) {

    operator fun get(routeId: String): Observable<Route> {
        Timber.d("Getting route: %s", routeId)
        return db.createQuery("route", "SELECT * FROM route WHERE $COLUMN_ID = ?", routeId)
            .observeOn(Schedulers.io())
            .lift(SqlBrite.Query.mapToOneOrDefault(Func1<Cursor, Route> { Route.CURSOR_CREATOR.createFromCursor(it) }, null))
    }

    fun list(): Observable<List<Route>> {
        Timber.d("Listing routes")
        return db.createQuery("route", "SELECT * FROM route")
            .observeOn(Schedulers.io())
            .lift(SqlBrite.Query.mapToList(Func1<Cursor, Route> { Route.CURSOR_CREATOR.createFromCursor(it) }))
    }

    fun upsert(route: Route): Boolean {
        Timber.d("Upserting route")
        // insert returns the new row id or -1 on failure; CONFLICT_REPLACE deletes any row that
        // clashes on a unique key before inserting, so when route_id is unique, saving the same
        // route again overwrites it.
        return db.insert("route", routeToContentValues(route), SQLiteDatabase.CONFLICT_REPLACE) > -1
    }

    private fun routeToContentValues(route: Route): ContentValues {
        val values = ContentValues()
        values.put(COLUMN_ID, route.id)
        values.put(COLUMN_NAME, route.name)
        values.put(COLUMN_COLOR, route.color)
        values.put(COLUMN_SHORT_NAME, route.shortName)
        values.put(COLUMN_DIRECTION_1, route.direction1)
        values.put(COLUMN_DIRECTION_2, route.direction2)
        return values
    }

    companion object {

        const val _ID = "_id"
        const val COLUMN_ID = "route_id"
        const val COLUMN_NAME = "name"
        const val COLUMN_COLOR = "color"
        const val COLUMN_SHORT_NAME = "short_name"
        const val COLUMN_DIRECTION_1 = "direction_1"
        const val COLUMN_DIRECTION_2 = "direction_2"
    }
}
