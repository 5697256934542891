/*
 * Shows the stops for one route and direction and lets the user toggle a stop as a favorite.
 * newInstance packs the route id and direction into the arguments. onViewCreated reads them back,
 * injects dependencies, subscribes to the live stop list and to stop clicks, and sets the title
 * and toolbar. Both subscriptions live in one CompositeSubscription, which onDestroyView
 * unsubscribes before dropping the view.
 */
package com.valdatec.milwaukeebus.stops

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.RatingEvent
import com.valdatec.milwaukeebus.App
import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.SimpleSubscriber
import com.valdatec.milwaukeebus.core.ViewFactory
import com.valdatec.milwaukeebus.core.set
import com.valdatec.milwaukeebus.core.setActionBar
import com.valdatec.milwaukeebus.favorites.Favorites
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class StopsFragment : Fragment() {

    /**
     * The injected fields stay null until App injects them in onViewCreated, so they must not be
     * touched earlier.
     */
    @Inject
    @JvmField
    var answers: Answers? = null

    @Inject
    @JvmField
    var stops: Stops? = null

    @Inject
    @JvmField
    var favorites: Favorites? = null

    private var subscriptions: CompositeSubscription? = null

    private var screen: StopsScreen? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return ViewFactory.getView(javaClass, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated root view must implement StopsScreen, or this cast throws
        // ClassCastException.
        screen = view as StopsScreen

        App[context].inject(this)
        subscriptions = CompositeSubscription()

        // A fragment built without newInstance has no arguments and fails here with a
        // NullPointerException.
        val routeId = arguments!!.getString(ROUTE_ID)
        val direction = arguments!!.getString(DIRECTION)

        subscriptions!!.add(stops!!
                .list(routeId, direction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<Stop>>() {
                    override fun onNext(stops: List<Stop>) {
                        screen!!.setStops(stops)
                    }

                    override fun onError(t: Throwable) {
                        Timber.e(t, "Unable to load stops")
                        screen!!.showMessage(R.string.error_cant_load_stops)
                        super.onError(t)
                    }
                }))

        subscriptions!!.add(screen!!.stopClicks
            .subscribe(Action1 { stop ->

                if (stop.isFavorite) {
                    favorites!!.remove(stop)
                } else {
                    favorites!!.add(stop)
                }
                // Each click logs one rating event; the content id is "stop-" plus the stop id, so
                // stop 1234 becomes "stop-1234".
                answers!!.logRating(RatingEvent()
                    .putRating(if (stop.isFavorite) 0 else 1)
                    .putContentName("${stop.route}, ${stop.direction}, ${stop.id}")
                    .putContentType("Favorite stop")
                    .putContentId("stop-${stop.id}"))
            }))

        screen!!.setTitle(routeId, direction)

        setActionBar(screen!!.toolbar)
    }

    override fun onDestroyView() {
        // Unsubscribing before clearing screen keeps late emissions or clicks from reaching a null
        // screen through its !! calls.
        subscriptions?.unsubscribe()
        subscriptions = null
        // stops is injected again in the next onViewCreated, so a recreated view gets it back.
        stops = null
        screen = null
        super.onDestroyView()
    }

    companion object {

        private const val ROUTE_ID = "route_id"
        private const val DIRECTION = "direction"

        fun newInstance(routeId: String, direction: String): StopsFragment {
            val args = Bundle()
            args[ROUTE_ID] = routeId
            args[DIRECTION] = direction
            val fragment = StopsFragment()
            fragment.arguments = args
            return fragment
        }

        fun tag() = StopsFragment::class.java.name
    }
}
