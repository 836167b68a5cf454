/*
 * Declares the mass transit backend requests, all of them GETs on paths relative to the base URL
 * the service is built with. Every request sends uuid, lang and origin first; the route, thread
 * and vehicle calls add an id and return SimpleXML roots, while the hotspot call returns the raw
 * body for separate parsing.
 */
package ru.yandex.yandexbus.inhouse.backend;

import android.support.annotation.NonNull;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.yandex.yandexbus.inhouse.model.simplexml.XmlThread;
import ru.yandex.yandexbus.inhouse.model.simplexml.XmlVehicle;

import rx.Observable;

interface MassTransitApi {

    /**
     * Looks up by route id; the response shares XmlThread.XmlRoot with getThreads, so both are
     * parsed the same way.
     */
    @GET("route")
    Observable<XmlThread.XmlRoot> getRoute(@Query("uuid") @NonNull String uuid,
                                           @Query("lang") @NonNull String lang,
                                           @Query("origin") @NonNull String origin,
                                           @Query("id") @NonNull String routeId);

    /**
     * Takes the same parameters and returns the same response type as getRoute, but the id names a
     * thread and the path differs.
     */
    @GET("thread")
    Observable<XmlThread.XmlRoot> getThreads(@Query("uuid") @NonNull String uuid,
                                                              @Query("lang") @NonNull String lang,
                                                              @Query("origin") @NonNull String origin,
                                                              @Query("id") @NonNull String threadId);

    /**
     * Stops around a point ("ll", longitude first) within a span, as the older hotspot overlay
     * asks for them.
     */
    @GET("hotspots")
    Observable<ResponseBody> getHotspots(@Query("uuid") @NonNull String uuid,
                                         @Query("lang") @NonNull String lang,
                                         @Query("origin") @NonNull String origin,
                                         @Query("l") @NonNull String transportType,
                                         @Query("ll") @NonNull String location,
                                         @Query("spn") @NonNull String span,
                                         @Query("results") int results);

    /**
     * Returns XmlVehicle.XmlRoot, an XML root separate from the one the thread requests use.
     */
    @GET("vehicle")
    Observable<XmlVehicle.XmlRoot> getVehicle(@Query("uuid") @NonNull String uuid,
                                              @Query("lang") @NonNull String lang,
                                              @Query("origin") @NonNull String origin,
                                              @Query("id") @NonNull String vehicleId);
}
