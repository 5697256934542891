/*
 * Builds a localized screen title for a route and direction by filling a string template with a
 * route name and a direction text.
 */
package com.valdatec.milwaukeebus.stops

import android.content.Context
import com.squareup.phrase.Phrase
import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.directions.DirectionConverter

object RouteDirectionTitleFormatter {

    @JvmStatic
    fun format(context: Context,
               route: String,
               direction: String): CharSequence {
        // The five colored line codes use the color template; anything else, for example "30",
        // falls to the numeric template.
        val templateId = if (listOf("GOL", "GRE", "BLU", "RED", "PUR").contains(route))
            R.string.template_route_direction_color
        else
            R.string.template_route_direction_numeric
        // Colored codes become their localized names and others are shown as given: "RED" yields
        // the route_red string, while "30" stays "30".
        val routeName = when (route) {
            "GOL" -> context.getString(R.string.route_gold)
            "GRE" -> context.getString(R.string.route_green)
            "BLU" -> context.getString(R.string.route_blue)
            "RED" -> context.getString(R.string.route_red)
            "PUR" -> context.getString(R.string.route_purple)
            else -> route
        }
        val directionName = DirectionConverter.getDirectionText(context, direction)
        return Phrase.from(context, templateId)
            .put("route", routeName)
            .put("direction", directionName)
            .format()
    }
}
