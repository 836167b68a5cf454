/*
 * Bridges Uber's Retrofit calls to RxJava Singles and accepts MapKit Points in place of raw
 * coordinates.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.uber

import com.uber.sdk.rides.client.model.PriceEstimatesResponse
import com.uber.sdk.rides.client.model.TimeEstimatesResponse
import com.uber.sdk.rides.client.services.RidesService
import com.yandex.mapkit.geometry.Point

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import rx.Single

/**
 * Calls the member enqueue(Callback) once per subscription. Any HTTP response, error statuses
 * included, arrives as a success, so callers must check for API errors themselves.
 */
fun <T> Call<T>.enqueue(): Single<Response<T>> = Single.fromEmitter {
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) = it.onError(t)
        override fun onResponse(call: Call<T>, response: Response<T>) = it.onSuccess(response)
    })
    // Unsubscribing cancels the underlying call.
    it.setCancellation { cancel() }
}

/**
 * Coordinates are narrowed from Double to Float before the request.
 */
fun RidesService.getPickupTimeEstimate(point: Point, productId: String?): Call<TimeEstimatesResponse> =
        getPickupTimeEstimate(point.latitude.toFloat(), point.longitude.toFloat(), productId)

fun RidesService.getPriceEstimates(start: Point, end: Point): Call<PriceEstimatesResponse> =
        getPriceEstimates(start.latitude.toFloat(), start.longitude.toFloat(), end.latitude.toFloat(), end.longitude.toFloat())
