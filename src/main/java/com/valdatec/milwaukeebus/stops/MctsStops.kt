package com.valdatec.milwaukeebus.stops

import com.valdatec.milwaukeebus.data.api.BusTimeService
import java.io.IOException
import rx.Observable

/**
 * Stops from the local database. A route direction that it holds none of is fetched from the bus
 * time API and stored, and the stored stops then come through the local query; a failed fetch
 * ends the list with onError.
 */
class MctsStops(private val localStops: SqlStops,
                private val service: BusTimeService) : Stops {

    override fun list(route: String, direction: String): Observable<List<Stop>> =
        localStops.list(route, direction)
            .flatMap { stops ->
                if (stops.isEmpty()) Observable.fromCallable { fetch(route, direction) }
                else Observable.just(stops)
            }

    private fun fetch(route: String, direction: String): List<Stop> {
        val response = service.listStopsForRoute(route, direction).execute()
        if (!response.isSuccess) {
            throw IOException("Unexpected HTTP ${response.code()} listing stops")
        }
        val body = response.body()
        if (body.error != null) {
            throw IOException(body.error.message)
        }
        localStops.upsert(route, direction, body.stops)
        return body.stops
    }
}
