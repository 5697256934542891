/*
 * Declares the bus-time endpoints as Retrofit calls. Each method issues a GET whose path is
 * resolved against the base URL, and its arguments become query parameters.
 */
package com.valdatec.milwaukeebus.data.api;

import com.valdatec.milwaukeebus.bulletins.BulletinsResponse;
import com.valdatec.milwaukeebus.directions.DirectionsResponse;
import com.valdatec.milwaukeebus.predictions.PredictionsResponse;
import com.valdatec.milwaukeebus.routes.RoutesResponse;
import com.valdatec.milwaukeebus.stops.StopsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API for communicating with MCTS Realtime.
 */
public interface BusTimeService {

    /**
     * Paths have no leading slash, so they append to the base URL's path instead of replacing it.
     * For example, getBulletins("12") requests getservicebulletins?rt=12 under the base, and a
     * null argument drops its parameter.
     */
    @GET("getservicebulletins")
    Call<BulletinsResponse> getBulletins(@Query("rt") String routeId);

    @GET("getdirections")
    Call<DirectionsResponse> listDirectionsForRoute(@Query("rt") String routeId);

    @GET("getstops")
    Call<StopsResponse> listStopsForRoute(@Query("rt") String routeId,
                                          @Query("dir") String directionId);

    /**
     * Parameters go out in declaration order: listPredictionsForStop("100", "12") yields
     * getpredictions?stpid=100&rt=12.
     */
    @GET("getpredictions")
    Call<PredictionsResponse> listPredictionsForStop(@Query("stpid") String stopId,
                                                     @Query("rt") String routeId);

    @GET("getroutes")
    Call<RoutesResponse> listRoutes();
}
