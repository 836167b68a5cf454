/*
 * Turns the user's current position into a route address. It waits for a location via
 * takeFirstNotNull, keeps its point, and hands that point to the resolver on the main thread.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import com.yandex.mapkit.geometry.Point
import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.inhouse.extensions.takeFirstNotNull
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.utils.Duration
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import timber.log.Timber

class UserLocationUseCase(private val locationService: LocationService,
                          private val routePointResolver: RoutePointResolver) {
    /**
     * The two-second timeout covers only the wait for a location, not the address resolution after
     * it. On expiry the error is logged and still passed to the subscriber, since doOnError does
     * not consume it.
     */
    fun findUserLocationAddress() =
            locationService.observeLocations()
            .takeFirstNotNull()
            .toSingle()
            .map(Func1<UserLocation, Point> { it.position })
            .timeout(timeout.value, timeout.unit)
            .doOnError(Action1<Throwable> { Timber.e(it, "Cannot resolve user position") })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(Func1 { point: Point -> routePointResolver.resolveAddress(point) })

    private companion object {
        private val timeout = Duration(2, TimeUnit.SECONDS)

    }
}
