/*
 * Forwards each predictions list for one stop and route to the service's notifications, and logs
 * any error after the base SimpleSubscriber handling.
 */
package com.valdatec.milwaukeebus.predictions

import com.valdatec.milwaukeebus.SimpleSubscriber
import com.valdatec.milwaukeebus.routes.Route
import com.valdatec.milwaukeebus.stops.Stop
import timber.log.Timber

internal class PredictionsServiceSubscriber(private val service: PredictionsService, private val stop: Stop, private val route: Route) : SimpleSubscriber<List<Prediction>>() {
    override fun onNext(predictions: List<Prediction>) {
        Timber.d("Notifying for stop %s", stop.name)
        service.notifications.showPredictionsNotification(stop, route, predictions)
    }

    /**
     * super.onError is called first, so the base handling still runs before this log.
     */
    override fun onError(t: Throwable?) {
        super.onError(t)
        Timber.e(t, "Error while updating predictions")
    }
}
