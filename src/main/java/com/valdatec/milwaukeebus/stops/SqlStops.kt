/*
 * Stores bus stops in the stop table, each row tagged with the route and direction it belongs to
 * so list can filter on both. list is a live query that emits again whenever the stop table
 * changes through this BriteDatabase. The internal upsert writes a batch of stops inside one
 * transaction, calling the private per-stop writer for each.
 */
package com.valdatec.milwaukeebus.stops

import android.content.ContentValues
import android.database.Cursor
import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite
import com.valdatec.milwaukeebus.core.set
import com.valdatec.milwaukeebus.data.api.BusTimeService
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1
import rx.schedulers.Schedulers
import timber.log.Timber

class SqlStops @Inject constructor(private val db: BriteDatabase,
                                   private val service: BusTimeService) : Stops {

    override fun list(route: String, direction: String): Observable<List<Stop>> {
        Timber.d("Listing stops. Route: %s, direction: %s", route, direction)
        return db
            .createQuery("stop", "SELECT * FROM stop WHERE $COLUMN_ROUTE=? AND $COLUMN_DIRECTION=?", route, direction)
            .observeOn(Schedulers.io())
            .lift(SqlBrite.Query.mapToList(Func1<Cursor, Stop> { Stop.CURSOR_CREATOR.createFromCursor(it) }))
    }

    // All stops are written in a single transaction
    internal fun upsert(routeId: String, direction: String, stops: List<Stop>) {
        // use closes the transaction even when an insert throws; without the markSuccessful call
        // that close rolls everything back, so a batch is saved whole or not at all. Subscribers
        // of list are notified when the transaction ends rather than once per stop.
        db.newTransaction().use {
            for (stop in stops) {
                upsert(routeId, direction, stop)
            }
            it.markSuccessful()
        }
    }

    private fun upsert(routeId: String, direction: String, stop: Stop) {
        Timber.d("Upserting stop: %s on route %s heading %s", stop.name, routeId, direction)
        val values = ContentValues()
        values[COLUMN_ID] = stop.id
        values[COLUMN_NAME] = stop.name
        values[COLUMN_LATITUDE] = stop.latitude
        values[COLUMN_LONGITUDE] = stop.longitude
        // Route and direction are taken from the caller rather than from the Stop; these two
        // columns are what list filters on.
        values[COLUMN_ROUTE] = routeId
        values[COLUMN_DIRECTION] = direction
        db.insert("stop", values)
    }

    companion object {

        const val _ID = "_id"
        const val COLUMN_ID = "stop_id"
        const val COLUMN_NAME = "name"
        const val COLUMN_LATITUDE = "latitude"
        const val COLUMN_LONGITUDE = "longitude"
        const val COLUMN_ROUTE = "route_id"
        const val COLUMN_DIRECTION = "direction"
        const val COLUMN_IS_FAVORITE = "is_favorite"
    }
}
