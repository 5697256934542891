/*
 * View contract for the stops list: it shows stops, a title and messages, exposes stop clicks as
 * an Observable and supplies its toolbar.
 */
package com.valdatec.milwaukeebus.stops

import android.support.annotation.StringRes
import android.support.v7.widget.Toolbar
import rx.Observable

interface StopsScreen {

    fun setStops(stops: List<Stop>)

    fun setTitle(route: String,
                 direction: String)

    fun showMessage(@StringRes message: Int)
    val stopClicks: Observable<Stop>

    val toolbar: Toolbar
}
