/*
 * Reads and changes the favorite flag on rows of the "stop" table through a BriteDatabase. list()
 * is a live query: the updates made by add() and remove() on the same database make it emit a
 * fresh list, so callers watch list() rather than waiting on the writes. monitor() hands a stop to
 * the predictions service.
 */
package com.valdatec.milwaukeebus.favorites

import android.content.ContentValues
import android.content.Context
import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite
import com.valdatec.milwaukeebus.predictions.PredictionsService
import com.valdatec.milwaukeebus.stops.SqlStops
import com.valdatec.milwaukeebus.stops.Stop
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

class Favorites @Inject
constructor(private val context: Context,
            private val db: BriteDatabase) {

    fun list(): Observable<List<Stop>> {
        Timber.d("Listing stops")
        // Only rows flagged as favorite are selected, sorted by route, then direction, then name;
        // the query is tied to the "stop" table so it emits again after each update to it.
        return db.createQuery("stop", "SELECT * FROM stop WHERE "
                + SqlStops.COLUMN_IS_FAVORITE
                + "=1 ORDER BY "
                + SqlStops.COLUMN_ROUTE
                + ", "
                + SqlStops.COLUMN_DIRECTION
                + ", "
                + SqlStops.COLUMN_NAME)
                .observeOn(Schedulers.io())
                .lift(SqlBrite.Query.mapToList<Stop>(
                        { cursor -> Stop.CURSOR_CREATOR.createFromCursor(cursor) }))

    }

    fun add(stop: Stop) {
        Timber.d("Adding stop %s to favorites", stop.name)
        // Returns at once; the update runs on an io worker, and callers see the change through a
        // new list() emission. Unsubscribing the worker afterwards returns its thread to the pool.
        val worker = Schedulers.io().createWorker()
        worker.schedule {
            val updatedValues = ContentValues(1)
            updatedValues.put(SqlStops.COLUMN_IS_FAVORITE, true)
            db.update("stop",
                    updatedValues,
                    SqlStops.COLUMN_ID + "=?",
                    stop.id)
            worker.unsubscribe()
        }
    }

    // Works like add() but clears the flag; a stop id that matches no row updates nothing and
    // list() shows no change.
    fun remove(stop: Stop) {
        Timber.d("Removing stop %s from favorites", stop.name)
        val worker = Schedulers.io().createWorker()
        worker.schedule {
            val updatedValues = ContentValues(1)
            updatedValues.put(SqlStops.COLUMN_IS_FAVORITE, false)
            db.update("stop",
                    updatedValues,
                    SqlStops.COLUMN_ID + "=?",
                    stop.id)
            worker.unsubscribe()
        }
    }

    // Starts the predictions service with an intent built for this stop; nothing is written to the
    // database.
    fun monitor(stop: Stop) {
        context.startService(PredictionsService.newStartIntent(context, stop))
    }
}
