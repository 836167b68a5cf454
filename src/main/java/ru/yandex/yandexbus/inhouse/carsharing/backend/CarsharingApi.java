/*
 * Retrofit description of the carsharing backend: free cars in a map rectangle, cars changed since
 * a given value, one car's details, car models and operators. Every request sends a fixed Client
 * header plus the caller's language and city geo id headers, and each returns an Rx Observable of
 * the parsed body.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarTypeBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarsBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.DetailedCarModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;

import rx.Observable;

public interface CarsharingApi {

    @GET("cars/free/")
    @Headers("Client: MetroClient")
    Observable<CarsBackendModel> freeCars(
            @Header("Accept-Language") String language,
            @Header("City") String geoId,
            @Query("sw") String southWest,//LON,LAT
            @Query("ne") String northEast,//LON,LAT
            @Query("operators") String operators,
            @Query("limit") Integer limit
    );

    @GET("cars/delta/")
    @Headers("Client: MetroClient")
    Observable<CarsBackendModel> changedCars(
            @Header("Accept-Language") String language,
            @Header("City") String geoId,
            @Query("since") long changedFrom
    );

    @GET("cars/{car_id}/")
    @Headers("Client: MetroClient")
    Observable<DetailedCarModel> carById(
            @Header("Accept-Language") String language,
            @Header("City") String geoId,
            @Path("car_id") String carId
    );

    @GET("models/")
    @Headers("Client: MetroClient")
    Observable<List<CarTypeBackendModel>> models(
            @Header("Accept-Language") String language,
            @Header("City") String geoId
    );

    @GET("operators/")
    @Headers("Client: MetroClient")
    Observable<List<OperatorBackendModel>> operators(
            @Header("Accept-Language") String language,
            @Header("City") String geoId,
            @Query("area") boolean includeAreas
    );
}
