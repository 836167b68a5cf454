/*
 * Declares the remote call that fetches stations by id, returned as a list wrapped in an rx
 * Single.
 */
package ru.yandex.yandexbus.inhouse.velobike.backend;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.yandex.yandexbus.inhouse.model.VelobikeStation;

import rx.Single;

public interface VelobikeApi {

    @GET("velobike/")
    Single<List<VelobikeStation>> requestVelobikeStation(@Query("id") String id);

}
