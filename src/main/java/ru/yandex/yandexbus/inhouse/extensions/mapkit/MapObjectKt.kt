/*
 * Turns taps on a map object into an Rx Observable. Each subscription adds its own tap listener,
 * which emits one event per tap. The listener is removed when that subscription is cancelled.
 */
package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import ru.yandex.yandexbus.inhouse.map.MapObjectTapEvent
import rx.Emitter
import rx.Observable

fun MapObject.tapEvents(): Observable<MapObjectTapEvent> =
        Observable.create<MapObjectTapEvent>({ emitter ->
            val listener = object : MapObjectTapListener {
                override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
                    emitter.onNext(MapObjectTapEvent(mapObject, point))

                    // Returning true reports the tap as handled by this listener.
                    return true
                }
            }
            addTapListener(listener)
            // Without this, the listener would keep the emitter alive after unsubscribe.
            emitter.setCancellation { removeTapListener(listener) }
        }, Emitter.BackpressureMode.LATEST)
