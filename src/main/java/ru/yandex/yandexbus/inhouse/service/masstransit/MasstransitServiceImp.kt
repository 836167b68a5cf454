/*
 * Wraps the callback sessions of MapKit's MasstransitInfoService for stops, lines, threads and
 * vehicles as RxJava 1 Singles. Each fetch method opens a session inside Single.fromEmitter,
 * passes the listener's result or error to the emitter, and links unsubscription to
 * session.cancel(). Results and errors are delivered on the Android main thread through observeOn.
 * A stop result is converted into the app's Hotspot model, and a vehicle result goes through
 * createVehicle.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.GeoObjectSession
import com.yandex.mapkit.transport.masstransit.LineInfo
import com.yandex.mapkit.transport.masstransit.LineSession
import com.yandex.mapkit.transport.masstransit.MasstransitInfoService
import com.yandex.mapkit.transport.masstransit.ThreadInfo
import com.yandex.mapkit.transport.masstransit.ThreadSession
import com.yandex.mapkit.transport.masstransit.VehicleSession
import com.yandex.mapkit.transport.masstransit.Vehicle as MasstransitVehicle
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.extensions.mapkit.toException
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.createVehicle
import ru.yandex.yandexbus.inhouse.utils.geoobject.position
import ru.yandex.yandexbus.inhouse.utils.geoobject.stopMetadata
import rx.Single
import rx.android.schedulers.AndroidSchedulers

/**
 * The injected infoService is the only field, and each fetch opens its own session, so separate
 * requests share no mutable state here.
 */
class MasstransitServiceImp(private val infoService: MasstransitInfoService) : MasstransitService {

    companion object {

        // Reported when a stop lookup returns an object without stop metadata
        private val emptyError = object : Error {
            override fun isValid(): Boolean = false
        }

        /**
         * Returns the single shared placeholder, so every empty stop result wraps the same Error
         * instance.
         */
        fun getEmptyError(): Error = emptyError

        private fun convertHotspot(geoObject: GeoObject): Hotspot? {
            // Returns null when the object has no stop metadata, and fetchHotspot turns that null
            // into a MasstransitError.
            val stopMetadata = geoObject.stopMetadata() ?: return null
            val stop = stopMetadata.stop

            val hotspot = Hotspot(stop.id)
            hotspot.name = stop.name
            hotspot.point = geoObject.position()

            val linesAtStop = stopMetadata.linesAtStop
            // The sequence is lazy and walks the lines in order, flattening each line's raw
            // vehicle types and dropping those that fromRaw cannot map. It stops at the first type
            // that maps. For example, if the first line's types all map to null and the second
            // line's first type maps, the stop takes that second line's type. With no lines, or no
            // recognised type, it falls back to UNKNOWN.
            val type = linesAtStop.asSequence()
                    .map { it.line.vehicleTypes }
                    .flatten()
                    .mapNotNull(VehicleType.Companion::fromRaw)
                    .firstOrNull() ?: VehicleType.UNKNOWN

            hotspot.type = Hotspot.convertToHotspotType(type)
            // Every line at the stop becomes one Vehicle entry, in the same order as linesAtStop.
            hotspot.transport = linesAtStop.map(::createVehicle)

            return hotspot
        }
    }

    /**
     * The exception message joins the runtime class's simple name of the wrapped Error, a colon
     * and the detail text. Only the constructor that takes an Error is public. As an inner class
     * it needs an enclosing service instance.
     */
    inner class MasstransitError private constructor(detailMessage: String, private val error: Error) :
            Exception(error::class.java.simpleName + ": " + detailMessage) {

        constructor(error: Error) : this("Masstransit service error", error)
    }

    override fun fetchHotspot(stopId: String): Single<Hotspot> {
        // fromEmitter runs this block once per subscription, so each subscriber starts its own
        // stop request.
        return Single.fromEmitter<Hotspot> { emitter ->
            val session = infoService.stop(
                    stopId,
                    object : GeoObjectSession.GeoObjectListener {
                        override fun onGeoObjectResult(obj: GeoObject) {
                            val hotspot = convertHotspot(obj)
                            if (hotspot != null) {
                                emitter.onSuccess(hotspot)
                            } else {
                                // A stop without stop metadata is reported as an error rather than
                                // as an empty success.
                                emitter.onError(MasstransitError(getEmptyError()))
                            }
                        }

                        override fun onGeoObjectError(error: Error) {
                            // The MapKit Error is turned into a Throwable with toException before
                            // it reaches subscribers.
                            emitter.onError(error.toException())
                        }
                    }
            )
            // Unsubscribing before a response arrives cancels the pending MapKit session.
            emitter.setCancellation { session.cancel() }
        }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun fetchLineInfo(lineId: String): Single<LineInfo> {
        return Single.fromEmitter<LineInfo> { emitter ->
            val session = infoService.line(
                    lineId,
                    object : LineSession.LineListener {
                        override fun onLineResponse(lineInfo: LineInfo) {
                            emitter.onSuccess(lineInfo)
                        }

                        override fun onLineError(error: Error) {
                            emitter.onError(error.toException())
                        }
                    })
            // As in fetchHotspot, unsubscribing cancels the line session.
            emitter.setCancellation { session.cancel() }
        }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun fetchThreadInfo(threadId: String): Single<ThreadInfo> {
        return Single.fromEmitter<ThreadInfo> { emitter ->
            val session = infoService.thread(
                    threadId,
                    object : ThreadSession.ThreadListener {
                        override fun onThreadResponse(threadInfo: ThreadInfo) {
                            emitter.onSuccess(threadInfo)
                        }

                        override fun onThreadError(error: Error) {
                            emitter.onError(error.toException())
                        }
                    })
            // As in fetchHotspot, unsubscribing cancels the thread session.
            emitter.setCancellation { session.cancel() }
        }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun fetchVehicle(vehicleId: String): Single<Vehicle> {
        return Single.fromEmitter<Vehicle> { emitter ->
            val session = infoService.vehicle(
                    vehicleId,
                    object : VehicleSession.VehicleListener {
                        override fun onVehicleResponse(vehicleData: MasstransitVehicle) {
                            // The raw MapKit vehicle is mapped to the app's Vehicle model before
                            // it is emitted.
                            val vehicle = createVehicle(vehicleData)
                            emitter.onSuccess(vehicle)
                        }

                        override fun onVehicleError(error: Error) {
                            emitter.onError(error.toException())
                        }
                    }
            )
            // As in fetchHotspot, unsubscribing cancels the vehicle session.
            emitter.setCancellation { session.cancel() }
        }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
