/*
 * Simple XML reads the reply root and skips elements it does not know. Each prd element becomes
 * one Prediction, and the field starts as an empty list.
 */
package com.valdatec.milwaukeebus.predictions;

import com.valdatec.milwaukeebus.data.api.ApiResponse;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/** The getpredictions reply: a stop's predicted arrivals, or an error. */
@Root(name = "bustime-response", strict = false)
public class PredictionsResponse extends ApiResponse {
    @ElementList(entry = "prd", inline = true, required = false)
    private List<Prediction> predictions = new ArrayList<>();

    public List<Prediction> getPredictions() {
        return predictions;
    }
}
