/*
 * Simple XML reads the reply root and skips elements it does not know. Each dir element becomes
 * one string in directions, and the field starts as an empty list.
 */
package com.valdatec.milwaukeebus.directions;

import com.valdatec.milwaukeebus.data.api.ApiResponse;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/** The getdirections reply: a route's direction names, or an error. */
@Root(name = "bustime-response", strict = false)
public class DirectionsResponse extends ApiResponse {
    @ElementList(entry = "dir", inline = true, required = false)
    private List<String> directions = new ArrayList<>();

    public List<String> getDirections() {
        return directions;
    }
}
