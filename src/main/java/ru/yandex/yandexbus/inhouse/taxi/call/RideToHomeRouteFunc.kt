/*
 * Chooses which estimate to request for a (location, home place) pair and tags the resulting ride
 * with a destination type; the interactor casts the returned value to Single.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.mapkit.pointToString

import timber.log.Timber

internal class RideToHomeRouteFunc(private val interactor: CallTaxiActionInteractor) : (Any) -> Any {

    override fun invoke(destinationPair: Any): Any {
        // Unchecked cast: the input must be the Pair<Point, Place?> built by the interactor or
        // RideToHomeLocationFunc.
        val (location, destination) = destinationPair as Pair<Point, Place?>
        Timber.d("Location: ${pointToString(location)}, place: $destination")
        // No saved home: request a ride without a destination but still tag it HOME.
        return if (destination == null) {
            interactor.requestRide(location)
                    .map(HomeRideFunc())
        } else if (CallTaxiActionInteractor.isWithinTaxiRange(location, destination.position)) {
            interactor.requestRideTo(location, destination)
                    .map(
                            HomeRideFromPlaceFunc()
                    )
        } else {
            // Home too near or too far, for example a distance of 200, falls back to an open ride
            // tagged ANYWHERE.
            interactor.requestRide(location)
                    .map(
                            AnywhereRideFunc()
                    )
        }
    }



}
