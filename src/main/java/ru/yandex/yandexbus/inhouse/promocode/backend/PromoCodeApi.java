/*
 * Declares a Retrofit call that POSTs to the dispenser endpoint with the given query parameters
 * and emits one parsed promo-code list or an error.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Single;

public interface PromoCodeApi {
    @POST("api/dispenser/")
    Single<List<PromoCodeInternal>> promoCodes(@QueryMap Map<String, String> queryParams);
}
