/*
 * Supplies the root view for a fragment class. A view registered in overrides wins; otherwise the
 * class's layout is inflated without attaching it to the container. The overrides map is shared
 * companion state, so an entry affects every later call until it is removed.
 */
package com.valdatec.milwaukeebus.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.main.MainFragment
import com.valdatec.milwaukeebus.routes.RoutesFragment
import com.valdatec.milwaukeebus.stops.StopsFragment

class ViewFactory {
    companion object {
        /**
         * Views keyed by fragment class; getView returns these
         * in place of inflating the fragment's layout.
         */
        val overrides: LinkedHashMap<Class<*>, View?> = linkedMapOf()

        fun getView(controller: Class<*>, inflater: LayoutInflater, container: ViewGroup?)
            : View? {

            // The check uses containsKey rather than a null check, so an entry mapped to null
            // makes getView return null without inflating.
            if (overrides.containsKey(controller)) {
                return overrides[controller]
            }

            val layout = when (controller) {
                               MainFragment::class.java -> R.layout.view_main
                               RoutesFragment::class.java -> R.layout.view_routes
                               StopsFragment::class.java -> R.layout.view_stops
                               else -> -1
                           }

            return if (layout != -1) inflater.inflate(layout, container, false)
                   else null
        }
    }
}
