/*
 * Wraps the map kit's callback-based ride info request in an Rx Single. The Single emits the
 * received info or a wrapped error, and it cancels the session when the subscriber unsubscribes.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.yandex

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.transport.taxi.RideInfo
import com.yandex.mapkit.transport.taxi.RideInfoSession
import com.yandex.mapkit.transport.taxi.TaxiManager
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.Single
import rx.SingleEmitter

fun TaxiManager.rideInfo(
        startPoint: Point, endPoint: Point
): Single<RideInfo> {
    return Single.fromEmitter<RideInfo> { emitter: SingleEmitter<RideInfo> ->
        val listener = object : RideInfoSession.RideInfoListener {
            override fun onRideInfoError(error: Error) {
                // Wrapping the error lets requestRide's retry recognise it as a map kit error.
                emitter.onError(YandexRuntimeException(error))
            }

            override fun onRideInfoReceived(rideInfo: RideInfo) {
                emitter.onSuccess(rideInfo)
            }
        }
        // A new request starts on every subscription. Cancelling the session on unsubscribe also
        // stops it when the timeout fires.
        val session = requestRideInfo(startPoint, endPoint, listener)
        emitter.setCancellation { session.cancel() }
    }
}
