/*
 * Builds and posts a status notification listing upcoming arrival predictions for one route at one
 * stop. The injected parser turns each prediction into display text. The first prediction becomes
 * the collapsed line, and all of them, one per line, fill the expanded text. Dismissing the
 * notification sends the stop's intent to PredictionsService, and tapping it opens the main
 * activity.
 */
package com.valdatec.milwaukeebus

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import com.squareup.phrase.Phrase
import com.valdatec.milwaukeebus.main.MainActivity
import com.valdatec.milwaukeebus.predictions.Prediction
import com.valdatec.milwaukeebus.predictions.PredictionParser
import com.valdatec.milwaukeebus.predictions.PredictionsService
import com.valdatec.milwaukeebus.routes.Route
import com.valdatec.milwaukeebus.stops.Stop
import javax.inject.Inject

class Notifications @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val parser: PredictionParser) {

    fun showPredictionsNotification(
        stop: Stop,
        route: Route,
        predictions: List<Prediction>) {

        // Phrase fails if the string resource lacks the route_name or stop_name key, or has
        // placeholders left unfilled.
        val title = Phrase.from(context, R.string.title_notification)
            .put("route_name", route.id)
            .put("stop_name", stop.name)
            .format()

        // Each formatted prediction gets a trailing newline, so the big text ends with one; an
        // empty list leaves it empty.
        var predictionMessage = ""
        predictions.forEach({
            predictionMessage += parser.format(it).toString() + "\n"
        })

        // route.color must be a string Color.parseColor accepts, or it throws; the collapsed text
        // falls back to the no-predictions message, which also avoids reading predictions[0] on an
        // empty list.
        val builder = NotificationCompat.Builder(context)
            .setContentTitle(title)
            .setColor(Color.parseColor(route.color))
            .setSmallIcon(R.drawable.ic_stat_bus)
            .setCategory(Notification.CATEGORY_STATUS)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setStyle(NotificationCompat.BigTextStyle().bigText(predictionMessage))
            .setDeleteIntent(PendingIntent.getService(context, 0,
                                                      PredictionsService.newStopIntent(context,
                                                                                       stop), 0))
            .setContentIntent(PendingIntent.getActivity(context, 0,
                                                        MainActivity.newIntent(context), 0))
            .setTicker(
                Phrase.from(context, R.string.notification_ticker_new_predictions)
                    .put("route_name", route.id)
                    .format())
            .setContentText(if (predictions.isEmpty())
                                context.getString(R.string.error_no_predictions)
                            else
                                parser.format(predictions[0]))

        // The id is the stop's hash code, so a later call for any route at an equal stop replaces
        // this notification instead of adding one.
        notificationManager.notify(stop.hashCode(), builder.build())
    }
}
