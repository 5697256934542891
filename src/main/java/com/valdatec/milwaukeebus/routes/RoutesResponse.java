/*
 * Simple XML reads the reply root and skips elements it does not know. Each route element becomes
 * one Route, and the field starts as an empty list.
 */
package com.valdatec.milwaukeebus.routes;

import com.valdatec.milwaukeebus.data.api.ApiResponse;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/** The getroutes reply: the routes, or an error. */
@Root(name = "bustime-response", strict = false)
public class RoutesResponse extends ApiResponse {
    @ElementList(entry = "route", inline = true, required = false)
    private List<Route> routes = new ArrayList<>();

    public List<Route> getRoutes() {
        return routes;
    }
}
