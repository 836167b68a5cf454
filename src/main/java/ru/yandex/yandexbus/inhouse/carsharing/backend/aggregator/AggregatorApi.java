/*
 * Retrofit description of five GET endpoints on the car-sharing aggregator backend: one car by id,
 * cars changed since a point, free cars inside a box, car models, and operators. Retrofit builds
 * the implementation, and each call returns an rx Single holding the decoded JSON. Every request
 * sends the fixed Client header plus Authorization, Accept-Language and City headers, and the
 * uuid, deviceId and userId query parameters. Retrofit skips a header or query whose value is
 * null, so a null userId simply drops that parameter.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

public interface AggregatorApi {

    /**
     * An interface field is implicitly public static final, so this exposes the single Companion
     * instance through the interface type.
     */
    Companion instance = Companion.instance;

    /**
     * carId replaces {car_id} in the path and is URL-encoded by Retrofit, so "a/b" becomes "a%2Fb"
     * and stays one path segment.
     */
    @GET("cars/{car_id}/")
    @Headers("Client: Yandex.Transport")
    Single<DetailedCarJson> carById(@Header("Authorization") String token,
                                    @Header("Accept-Language") String locale,
                                    @Header("City") String cityName,
                                    @Path("car_id") String carId,
                                    @Query("uuid") String uuid,
                                    @Query("deviceId") String deviceId,
                                    @Query("userId") Long userId);

    /**
     * since is a primitive long, so it is always sent and can never be omitted the way the boxed
     * userId can.
     */
    @GET("cars/delta/")
    @Headers("Client: Yandex.Transport")
    Single<CarsJson> changedCars(@Header("Authorization") String token,
                                 @Header("Accept-Language") String locale,
                                 @Header("City") String cityName,
                                 @Query("since") long since,
                                 @Query("uuid") String uuid,
                                 @Query("deviceId") String deviceId,
                                 @Query("userId") Long userId);

    /**
     * The box is given as two opaque strings, sw and ne, with operators as one string; the caller
     * formats all three. limit is a primitive int and is always sent.
     */
    @GET("cars/free/")
    @Headers("Client: Yandex.Transport")
    Single<CarsJson> freeCars(@Header("Authorization") String token,
                              @Header("Accept-Language") String locale,
                              @Header("City") String cityName,
                              @Query("sw") String swLatLon,
                              @Query("ne") String neLatLon,
                              @Query("operators") String operators,
                              @Query("limit") int limit,
                              @Query("uuid") String uuid,
                              @Query("deviceId") String deviceId,
                              @Query("userId") Long userId);

    @GET("models/")
    @Headers("Client: Yandex.Transport")
    Single<List<CarTypeJson>> models(@Header("Authorization") String token,
                                     @Header("Accept-Language") String locale,
                                     @Header("City") String cityName,
                                     @Query("uuid") String uuid,
                                     @Query("deviceId") String deviceId,
                                     @Query("userId") Long userId);

    /**
     * Retrofit writes the boolean as the text true or false in the area parameter.
     */
    @GET("operators/")
    @Headers("Client: Yandex.Transport")
    Single<List<OperatorJson>> operators(@Header("Authorization") String token,
                                         @Header("Accept-Language") String locale,
                                         @Header("City") String cityName,
                                         @Query("area") boolean includeAreaForEachOperator,
                                         @Query("uuid") String uuid,
                                         @Query("deviceId") String deviceId,
                                         @Query("userId") Long userId);

    /**
     * With a private constructor, the static instance is the only Companion that can exist.
     */
    final class Companion {
        static final Companion instance = new Companion();

        private Companion() {}
    }
}
