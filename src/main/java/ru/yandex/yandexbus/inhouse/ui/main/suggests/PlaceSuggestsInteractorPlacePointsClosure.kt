/*
 * Maps one emitted list of saved places to a stream of PlacePoint lists, used by
 * PlaceSuggestsInteractor.placePoints through switchMap. The route-bearing list arrives once
 * placePointsWithRoute succeeds.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.ui.main.suggests.PlaceSuggestsInteractor.PlacePoint

import rx.Observable
import rx.functions.Func1

import timber.log.Timber

internal class PlaceSuggestsInteractorPlacePointsClosure(
    private val interactor: PlaceSuggestsInteractor,
    private val location: UserLocation
) : Func1<List<Place>, Observable<List<PlacePoint>>> {

    override fun call(places: List<Place>): Observable<List<PlacePoint>> {
        Timber.d("received places: %s", places)
        // An empty list yields a single empty emission and skips route lookups entirely.
        if (places.isEmpty()) {
            return Observable.just(emptyList())
        }
        val placePointsWithRoute = interactor.placePointsWithRoute(location, places)
        // Routeless copies for the first emission, built from the same places as the later routed
        // list.
        val placePoints = places.map { PlaceSuggestsInteractor.toPlacePoint(it, null) }
        return placePointsWithRoute.doOnSuccess { Timber.d("received places with route: %s", it) }
            .toObservable()
            // places without routes are emitted first, places with routes follow
            .startWith(placePoints)
    }
}
