/*
 * Pulls every route from the bus time service, asks the service once per route for that route's
 * directions, and writes the results into the local route store, answering with a
 * GcmNetworkManager result code. Failures are classed as transient (an I/O exception or a
 * non-success HTTP response, giving RESULT_RESCHEDULE) or as rejected (an error object inside a
 * successful body, giving RESULT_FAILURE). No write happens until every route has its directions,
 * so a run stores either all fetched routes or none.
 */
package com.valdatec.milwaukeebus.data

import com.google.android.gms.gcm.GcmNetworkManager
import com.valdatec.milwaukeebus.DeveloperFeedbackException
import com.valdatec.milwaukeebus.data.api.BusTimeService
import com.valdatec.milwaukeebus.routes.Routes
import java.io.IOException
import java.util.concurrent.Callable
import javax.inject.Inject
import timber.log.Timber

/**
 * Sync the server's routes and their directions into the local database.
 */
class ServerSyncTask : Callable<Int> {
    private val busTimeService: BusTimeService
    private val routes: Routes

    /**
     * Dependencies come through this injectable constructor, so the task is built by the injector
     * and then invoked through call().
     */
    @Inject
    constructor(busTimeService: BusTimeService, routes: Routes) {
        this.busTimeService = busTimeService
        this.routes = routes
    }

    /**
     * Fetch latest routes and their directions.
     *
     * @return [GcmNetworkManager#RESULT_SUCCESS], [GcmNetworkManager#RESULT_RESCHEDULE] on a network
     * error, or [GcmNetworkManager#RESULT_FAILURE] if the bus time response reports an error.
     */
    override fun call(): Int {
        val routesResponse = try {
            busTimeService.listRoutes().execute()
        } catch (e: IOException) {
            Timber.w(e, "Network error while listing routes")
            return GcmNetworkManager.RESULT_RESCHEDULE
        }
        // A non-success HTTP status is treated like a network outage and rescheduled; the error
        // body is read only so its text can be logged.
        if (!routesResponse.isSuccess()) {
            Timber.w(DeveloperFeedbackException(), "Unexpected network error: %s",
                    routesResponse.errorBody()!!.string())
            return GcmNetworkManager.RESULT_RESCHEDULE
        }
        // An error object in a successful body means the service answered but rejected the
        // request, so FAILURE tells the network manager not to retry.
        if (routesResponse.body()!!.error != null) {
            Timber.e(DeveloperFeedbackException(), routesResponse.body()!!.error!!.message)
            return GcmNetworkManager.RESULT_FAILURE
        }
        // All directions are fetched before anything is written locally.
        val updatedRoutes = routesResponse.body()!!.routes.map { route ->
            val directionsResponse = try {
                busTimeService
                    .listDirectionsForRoute(route.id)
                    .execute()
            } catch (e: IOException) {
                Timber.w(e, "Network error while listing directions")
                // Because map is inline, this return leaves call() itself, so with three routes a
                // failure on the second one returns RESCHEDULE and none of the three is upserted.
                return GcmNetworkManager.RESULT_RESCHEDULE
            }
            if (!directionsResponse.isSuccess()) {
                Timber.w(DeveloperFeedbackException(),
                        "Unexpected network error: %s",
                        directionsResponse.errorBody()!!
                                .string())
                return GcmNetworkManager.RESULT_RESCHEDULE
            }
            if (directionsResponse.body()!!.error != null) {
                Timber.e(DeveloperFeedbackException(),
                        directionsResponse
                                .body()!!
                                .error!!
                                .message)
                return GcmNetworkManager.RESULT_FAILURE
            }
            // A route with a single direction, such as a loop, has no second direction.
            route.setDirection1(directionsResponse.body()!!.directions.get(0))
            route.setDirection2(directionsResponse.body()!!.directions.getOrNull(1))
            route
        }
        // Upserts run only after every directions request succeeded, one per route, in the order
        // the service listed them.
        updatedRoutes.map { routes.upsert(it) }
        Timber.i("Successfully completed server sync")
        return GcmNetworkManager.RESULT_SUCCESS
    }
}
