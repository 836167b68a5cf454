/*
 * Turns a loaded home place into an Observable of (position, place) pairs taken from the user's
 * location stream, skipping null locations. It is returned as Any, so callers cast it back to
 * Observable.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.filterNotNull

import rx.functions.Func1

import timber.log.Timber

internal class RideToHomePlaceFunc(private val interactor: CallTaxiActionInteractor) : Func1<Place, Any> {
    override fun call(place: Place): Any {
        Timber.d("Place loaded")
        return interactor.locationService.observeLocations()
                .filterNotNull()
                .map(RideToHomeLocationFunc(place))
    }
}
