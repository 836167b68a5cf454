/*
 * Declares the Retrofit endpoint that requests offers for one chain and shop, with extra query
 * parameters taken from a map, and emits the parsed OffersRoot once as an RxJava Single.
 */
package ru.yandex.yandexbus.inhouse.edadeal.backend;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Single;

public interface EdadealApi {
    @GET("edadeal/")
    Single<OffersRoot> requestOffers(
            @Query("chain_id") String chainId,
            @Query("shop_id") String shopId,
            @QueryMap Map<String, String> options
    );
}
