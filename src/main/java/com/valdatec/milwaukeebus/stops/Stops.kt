/*
 * Source of the stops for one route heading in one direction.
 */
package com.valdatec.milwaukeebus.stops

import rx.Observable

interface Stops {

    fun list(route: String, direction: String): Observable<List<Stop>>
}
