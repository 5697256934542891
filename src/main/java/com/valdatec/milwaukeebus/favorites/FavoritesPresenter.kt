/*
 * Connects the favorites UI to Favorites: it supplies the favorites list on the main thread with
 * one retry, flips a stop's favorite state when the adapter reports a tap, and starts monitoring
 * of a stop. Each toggle and each monitor request is also logged as an Answers event.
 */
package com.valdatec.milwaukeebus.favorites

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.RatingEvent
import com.valdatec.milwaukeebus.stops.Stop
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class FavoritesPresenter @Inject
constructor(private val favorites: Favorites, private val answers: Answers) : FavoritesAdapter.OnFavoriteStateChangeListener {

    fun loadFavorites(): Observable<List<Stop>> {
        return favorites.list()
                .retry { i: Int, throwable: Throwable ->
                    Timber.e(throwable, "Unexpected error loading favorites")
                    // The retry predicate gets the attempt count starting at 1, so the first error
                    // resubscribes (1 < 2) and the second one (2 < 2 is false) reaches the
                    // subscriber.
                    i < 2
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun onFavoriteStateChange(stop: Stop) {
        // The decision uses the stop's flag as the adapter passed it, that is, the state before
        // this toggle.
        if (stop.isFavorite) {
            Timber.d("Stop is favorite. Removing...")
            favorites.remove(stop)
        } else {
            Timber.d("Stop is not favorite. Adding...")
            favorites.add(stop)
        }
        // The rating is taken from the same pre-toggle flag, so a stop that was a favorite and is
        // being removed logs 1, and one being added logs 0.
        answers.logRating(RatingEvent()
                .putRating(if (stop.isFavorite) 1 else 0)
                .putContentName(stop.route + ", " + stop.direction + ", " + stop.id)
                .putContentType("Favorite stop")
                .putContentId("stop-" + stop.id))
    }

    // The content-view event is logged before the predictions service is started for the stop.
    fun monitorStop(stop: Stop) {
        answers.logContentView(ContentViewEvent()
                .putContentName(stop.route + ", " + stop.direction + ", " + stop.id)
                .putContentType("Stop predictions")
                .putContentId("predictions-" + stop.id))
        favorites.monitor(stop)
    }
}
