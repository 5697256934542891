/*
 * View contract the routes list uses to show routes and errors.
 */
package com.valdatec.milwaukeebus.routes

interface RoutesScreen {

    fun setRoutes(routes: List<Route>)

    fun setRouteDirectionSelectedListener(listener: RouteDirectionSelectedListener)

    fun showError(message: String)
}
