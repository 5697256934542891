/*
 * Posts bus predictions for each monitored stop through Notifications. Start and stop intents
 * built by the companion functions reach onStartCommand, which adds or removes stops. addStop
 * loads the route on an io worker, then polls through PredictionsFetcher and records the
 * subscription in a shared map. When removeStop empties that map, the service stops itself.
 */
package com.valdatec.milwaukeebus.predictions

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.widget.Toast
import com.squareup.phrase.Phrase
import com.valdatec.milwaukeebus.App
import com.valdatec.milwaukeebus.Notifications
import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.SimpleSubscriber
import com.valdatec.milwaukeebus.data.api.BusTimeService
import com.valdatec.milwaukeebus.routes.Routes
import com.valdatec.milwaukeebus.stops.Stop
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class PredictionsService : Service() {

    @Inject
    lateinit var busService: BusTimeService
    @Inject
    lateinit var routes: Routes
    @Inject
    lateinit var notifications: Notifications
    /**
     * Maps each monitored stop to its polling subscription. It is written from the io worker in
     * addStop and cleared from other threads, hence the concurrent map.
     */
    private val stopsBeingMonitored = ConcurrentHashMap<Stop, Subscription>(2)

    override fun onCreate() {
        super.onCreate()
        App.get(this).inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("Received command")
        // START_STICKY lets the system restart the service with a null intent, so the extras are
        // read only when an intent exists.
        if (intent != null) {
            val stop = intent.getParcelableExtra<Stop>(ARG_STOP)
            val type = intent.getStringExtra(ARG_TYPE)
            Timber.i("Intent extras: stop=%s, type=%s", stop, type)

            when {
                type == TYPE_START -> addStop(stop)
                type == TYPE_STOP -> removeStop(stop)
            }
        }
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException()
    }

    private fun addStop(stop: Stop) {
        Timber.i("Monitoring stop %s", stop.name)
        // This check runs before the route loads asynchronously, so two quick start commands for
        // one stop can both pass it. The put below handles that case.
        if (!stopsBeingMonitored.containsKey(stop)) {
            val worker = Schedulers.io().createWorker()
            worker.schedule {
                // This blocks the io worker while the route loads. If there is no route, the stop
                // is never monitored. Either way the worker's thread then goes back to the pool.
                val route = routes.get(stop.route).toBlocking().first()
                worker.unsubscribe()
                route ?: return@schedule

                // Poll for predictions right away and then every 30 seconds
                val subscription = Observable.interval(0, 30, TimeUnit.SECONDS)
                        .map(PredictionsFetcher(this, stop))
                        .subscribe(object : SimpleSubscriber<List<Prediction>>() {
                            override fun onNext(predictions: List<Prediction>?) {
                                if (predictions != null) {
                                    Timber.d("Notifying for stop %s", stop.name)
                                    notifications.showPredictionsNotification(stop, route, predictions)
                                } else {
                                    // A null list means the fetch failed in some way, so one
                                    // failed poll ends monitoring for this stop and may stop the
                                    // service.
                                    removeStop(stop)
                                }
                            }

                            // An error terminates the interval, so no further polls happen for
                            // this stop.
                            override fun onError(t: Throwable?) {
                                super.onError(t)
                                Timber.e(t, "This is VERY BAD! No more updates will be fed to the user!!")
                            }
                        })

                // put returns any subscription already stored for this stop. That subscription is
                // unsubscribed so that only one poll loop per stop keeps running.
                stopsBeingMonitored.put(stop, subscription)?.unsubscribe()
            }
        }
    }

    internal fun removeStop(stop: Stop) {
        Timber.i("No longer monitoring stop %s", stop.name)
        stopsBeingMonitored.remove(stop)?.unsubscribe()

        // The service stops once the last stop is removed, including when a fetch failure removes
        // it.
        if (stopsBeingMonitored.isEmpty()) {
            Timber.i("Stopping service")
            stopSelf()
        }
    }

    internal fun showErrorToast(message: String) {
        val text = Phrase.from(this, R.string.template_mcts_says).put("message", message).format()
        // Callers such as PredictionsFetcher run on background threads, so the toast is posted to
        // the main thread.
        AndroidSchedulers.mainThread().createWorker().schedule { Toast.makeText(this@PredictionsService, text, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        const val TYPE_START = "start"
        const val TYPE_STOP = "stop"
        const val ARG_TYPE = "type"
        const val ARG_STOP = "stop"

        fun newStartIntent(context: Context, stop: Stop): Intent {
            return Intent(context, PredictionsService::class.java).apply {
                putExtra(ARG_TYPE, TYPE_START)
                putExtra(ARG_STOP, stop)
            }
        }

        fun newStopIntent(context: Context, stop: Stop): Intent {
            return Intent(context, PredictionsService::class.java).apply {
                // Intent.filterEquals ignores extras, so a per-stop action keeps stop intents for
                // different stops from being treated as equal.
                action = stop.hashCode().toString()
                putExtra(ARG_TYPE, TYPE_STOP)
                putExtra(ARG_STOP, stop)
            }
        }
    }
}
