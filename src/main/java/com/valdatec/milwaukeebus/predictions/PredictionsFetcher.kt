/*
 * Fetches predictions for one stop and route with a blocking call, run as the mapping step on each
 * polling tick. Every failure returns null rather than throwing. API errors reach the service's
 * error toast, lost connections and timeouts toast a no-connection message on the main thread, and
 * other failures are only logged.
 */
package com.valdatec.milwaukeebus.predictions

import android.widget.Toast
import com.valdatec.milwaukeebus.DeveloperFeedbackException
import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.stops.Stop
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import timber.log.Timber

internal class PredictionsFetcher(private val service: PredictionsService, private val stop: Stop) : Func1<Long, List<Prediction>?> {
    /**
     * The tick value is ignored, and execute() blocks the calling scheduler thread until the
     * request finishes.
     */
    override fun call(it: Long): List<Prediction>? {
        var predictions: List<Prediction>? = null
        try {
            val response = service.busService.listPredictionsForStop(stop.id, stop.route).execute()
            if (response.isSuccess) {
                val body = response.body()
                // A successful HTTP response can still carry an API error object, so success alone
                // does not mean predictions are present.
                if (body.error == null) {
                    predictions = body.predictions
                } else {
                    service.showErrorToast(body.error.message)
                    Timber.i("Error reported by MCTS while getting predictions for stop %s, route: %s, direction: %s. Message: %s",
                            stop.id, stop.route, stop.direction, body.error.message)
                }
            } else {
                Timber.w(DeveloperFeedbackException(), "Error getting predictions for stop %s, route: %s, direction: %s. Body: %s",
                        stop.id, stop.route, stop.direction, response.errorBody().string())
            }
        } catch (e: UnknownHostException) {
            // These two handlers must stay ahead of the IOException catch. UnknownHostException
            // and SocketTimeoutException are IOExceptions and would otherwise fall into the
            // log-only branch.
            AndroidSchedulers.mainThread().createWorker().schedule { Toast.makeText(service, R.string.error_no_connection, Toast.LENGTH_LONG).show() }
        } catch (e: SocketTimeoutException) {
            AndroidSchedulers.mainThread().createWorker().schedule { Toast.makeText(service, R.string.error_no_connection, Toast.LENGTH_LONG).show() }
        } catch (e: IOException) {
            Timber.w(e, "Error getting predictions for stop %s, route: %s, direction: %s", stop.id, stop.route, stop.direction)
        }
        return predictions
    }
}
