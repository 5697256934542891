/*
 * Turns a prediction's timestamp and predicted time into a readable arrival message. Both strings
 * are parsed with one shared formatter, the gap is truncated to whole minutes, and one of three
 * outcomes is chosen: an hours-and-minutes message, "approaching" for zero minutes, or a
 * minutes-only message.
 */
package com.valdatec.milwaukeebus.predictions

import android.content.Context
import android.content.res.Resources

import com.squareup.phrase.Phrase
import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.minus

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class PredictionParser @Inject constructor(private val context: Context) {
    private val dateFormatter = SimpleDateFormat(DATE_FORMAT, Locale.US)

    fun format(prediction: Prediction): CharSequence {
        var timestamp: Date? = null
        // A parse failure leaves both dates null, so the gap stays 0 and the message becomes
        // "approaching".
        var arrivalTime: Date? = null
        try {
            timestamp = dateFormatter.parse(prediction.timestamp)
            arrivalTime = dateFormatter.parse(prediction.prediction)
        } catch (e: ParseException) {
            Timber.e(e, "Either the prediction field or the timestamp field of %s was not in the expected format: %s.", prediction, DATE_FORMAT)
        }

        var minutesBetween = 0
        if (timestamp != null && arrivalTime != null) {
            minutesBetween = minutesBetweenNowAndThen(timestamp, arrivalTime)
        }

        val res: Resources = context.resources
        // The test is strictly greater than 60, so a 60-minute gap takes the minutes-only branch.
        // A gap from 10:00 to 11:25 gives 85 minutes, which is 1 hour and 25 minutes.
        return if (minutesBetween > MINUTES_IN_AN_HOUR) {
            val hours = minutesBetween / MINUTES_IN_AN_HOUR
            val minutes = minutesBetween % MINUTES_IN_AN_HOUR

            // Phrase replaces the named placeholders in the resource string, and each plural form
            // is chosen from the count that goes with it.
            Phrase.from(res, R.string.hours_arrival_message)
                    .put("number_of_hours", hours)
                    .put("hours_quantity_string", res.getQuantityText(R.plurals.hours, hours))
                    .put("number_of_minutes", minutes)
                    .put("minutes_quantity_string", res.getQuantityText(R.plurals.minutes, minutes))
                    .format()
        } else if (minutesBetween == 0) {
            res.getString(R.string.approaching)
        } else {
            Phrase.from(res, R.string.minutes_arrival_message)
                    .put("number_of_minutes", minutesBetween)
                    .put("minutes_quantity_string", res.getQuantityText(R.plurals.minutes, minutesBetween))
                    .format()
        }
    }

    /**
     * The first argument is the prediction's timestamp, not the device clock, so the result is the
     * gap between the two fields.
     */
    private fun minutesBetweenNowAndThen(now: Date, then: Date): Int {
        val diffInMillis: Long = then.minus(now)
        // toMinutes truncates, so 89 minutes and 59 seconds becomes 89.
        return TimeUnit.MILLISECONDS.toMinutes(diffInMillis).toInt()
    }

    companion object {
        /**
         * kk is the 1 to 24 hour field of SimpleDateFormat.
         */
        const val DATE_FORMAT : String = "yyyyMMdd kk:mm"
        const val MINUTES_IN_AN_HOUR : Int = 60
    }
}
