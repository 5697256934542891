/*
 * Maps a Retrofit predictions response to the list of predictions carried in its body.
 */
package com.valdatec.milwaukeebus.predictions

import retrofit2.Response
import rx.functions.Func1

internal object PredictionsFromResponse : Func1<Response<PredictionsResponse>, List<Prediction>?> {
    override fun call(it: Response<PredictionsResponse>): List<Prediction> {
        return it.body().predictions
    }
}
