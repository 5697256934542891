package com.valdatec.milwaukeebus.stops;

import com.valdatec.milwaukeebus.data.api.ApiResponse;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/** The getstops reply: the stops of a route direction, or an error. */
@Root(name = "bustime-response", strict = false)
public class StopsResponse extends ApiResponse {
    @ElementList(entry = "stop", inline = true, required = false)
    private List<Stop> stops = new ArrayList<>();

    public List<Stop> getStops() {
        return stops;
    }
}
