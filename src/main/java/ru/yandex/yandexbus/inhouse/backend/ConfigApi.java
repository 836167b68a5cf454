/*
 * Declares the config request: a GET on a path relative to the service's base URL, with uuid, app
 * version and app id as query parameters, returning ConfigProtos.Config.
 */
package ru.yandex.yandexbus.inhouse.backend;

import android.support.annotation.NonNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.yandex.yandexbus.inhouse.proto.ConfigProtos;

import rx.Observable;

interface ConfigApi {
    @GET("transport/config/1.x")
    Observable<ConfigProtos.Config> getConfig(@Query("uuid") @NonNull String uuid,
                                              @Query("app_v") @NonNull String version,
                                              @Query("app_id") @NonNull String appId);
}
