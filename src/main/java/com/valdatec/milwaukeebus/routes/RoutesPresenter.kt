/*
 * Hands the live route list to the UI, retrying a failed load and delivering results on the
 * Android main thread.
 */
package com.valdatec.milwaukeebus.routes

import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class RoutesPresenter @Inject constructor(private val routes: Routes) {

    fun listRoutes(): Observable<List<Route>> =
        with(routes) {
            // Logs every failure and gives up once the second attempt has failed
            list().retry { count, throwable ->
                Timber.e(throwable, "Unexpected error loading routes")
                count < 2
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

}
