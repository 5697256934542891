/*
 * Callback for choosing one of a route's two directions.
 */
package com.valdatec.milwaukeebus.routes

interface RouteDirectionSelectedListener {
    fun onDirection1Selected(route: Route)

    fun onDirection2Selected(route: Route)
}
